/*
 * Binds a team's match history, where each row holds the match id, the home and away teams with
 * names and crests, both scores, the competition name and a date string. getFecha turns that
 * string into a short display form.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RESTTrajectory extends RESTBaseObject {

    public List<Trajectory> datos;

    @SuppressWarnings("unused")
    public class Trajectory {
        public long id_partido;
        public long id_local;
        public String nombre_local;
        public String escudo_local;
        public long id_visitante;
        public String nombre_visitante;
        public String escudo_visitante;
        public int resultado_local;
        public int resultado_visitante;
        public String nombre_competicion;
        /**
         * Expected in the form "yyyy-MM-dd HH:mm:ss"; getFecha depends on that layout.
         */
        public String fecha;

        /**
         * Parses fecha with the input pattern and re-formats it without the year. A time of
         * exactly 00:00:00 gives "dd/MM" and any other time gives "dd/MM HH:mm".
         */
        public String getFecha() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat goodDateTimeFormatter = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
            SimpleDateFormat goodDateFormatter = new SimpleDateFormat("dd/MM", Locale.getDefault());
            try {
                // A midnight time is treated as no known time, so only day and month are shown.
                if (fecha.contains("00:00:00")) {
                    return goodDateFormatter.format(formatter.parse(fecha));
                } else {
                    return goodDateTimeFormatter.format(formatter.parse(fecha));
                }
            } catch (ParseException e) {
                // Text that does not match the input pattern is logged and returned as "".
                e.printStackTrace();
                return "";
            }
        }
    }

}
