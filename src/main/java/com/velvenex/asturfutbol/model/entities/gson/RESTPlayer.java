/*
 * Models a player detail response: one Player with profile fields plus lists of per-competition
 * statistics, sanctions and team links. Several getters reshape stored values instead of returning
 * them: the name loses HTML through ConstantHelper.stripHtml, the birth date becomes an age
 * string, sanction dates are reformatted and the yellow-card count is adjusted for double yellows.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.ConstantHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RESTPlayer extends RESTBaseObject
{

    public class Sancion
    {
        private String fecha;
        private String articulo;
        private String castigo;
        private String motivo;

        /**
         * Parses fecha with the pattern yyyy-MM-dd HH:mm:ss and prints it again as dd/MM/yyyy. Any
         * exception, including a null fecha or text that does not fit the pattern, is swallowed
         * and the stored string is returned unchanged. Both formats are created on each call, so
         * no SimpleDateFormat instance is shared between callers.
         */
        public String getFecha() {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" , new Locale("Es_es"));

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy" , new Locale("Es_es"));
            try {
                return dateFormat2.format(dateFormat.parse(fecha));
            } catch (Exception e) {}
            return this.fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public String getArticulo() {
            return articulo;
        }

        public void setArticulo(String articulo) {
            this.articulo = articulo;
        }

        public String getCastigo() {
            return castigo;
        }

        public void setCastigo(String castigo) {
            this.castigo = castigo;
        }

        public String getMotivo() {
            return motivo;
        }

        public void setMotivo(String motivo) {
            this.motivo = motivo;
        }
    }

    public class Estadisticas
    {
        private String nombre_competicion;
        private long goles;
        private long amarillas;
        private long dobles_amarillas;
        private long rojas;

        public String getNombre_competicion() {
            return nombre_competicion;
        }

        public long getGoles() {
            return goles;
        }

        /**
         * Subtracts two yellows for each double yellow from the stored count. Example: amarillas 5
         * and dobles_amarillas 1 give 5 - 2 = 3.
         */
        public long getAmarillas() {
            return amarillas - (2 * dobles_amarillas);
        }

        public long getDoble_amarillas() {
            return dobles_amarillas;
        }

        public long getRojas() {
            return rojas;
        }
    }

    public class TeamPlayer {
        private long id_equipo;
        private String nombre_equipo;
        private String foto_equipo;
        private int equipo_principal;

        public long getId_equipo() {
            return id_equipo;
        }

        public String getNombre_equipo() {
            return nombre_equipo;
        }

        public String getFoto_equipo() {
            return foto_equipo;
        }

        public int getEquipo_principal() {
            return equipo_principal;
        }
    }

    public class Player
    {
        private long id;
        private String nombre;
        private String apodo;
        private String altura_jugador;
        private String peso_jugador;
        private String url_foto;
        private String fecha_nacimiento;
        private String clase;
        private List<Estadisticas> estadisticas;
        private List<Sancion> sanciones;
        private List<TeamPlayer> datos_equipos;

        /**
         * Strips HTML from the stored name on every call; the stored value itself stays as it is.
         */
        public String getNombre() { return ConstantHelper.stripHtml(nombre);}

        /**
         * Returns an age, not a date: the yyyy-MM-dd birth date is parsed in the default locale,
         * and the result of ConstantHelper.getDiffYears between it and the current time is
         * returned as text. Null, empty or unparseable input gives an empty string.
         */
        public String getFecha_nacimiento() {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            if (this.fecha_nacimiento != null && !this.fecha_nacimiento.equals(""))
            {
                try {
                    return "" + ConstantHelper.getDiffYears(dateFormat.parse(this.fecha_nacimiento), new Date());
                } catch (ParseException e) {
                    return "";
                }
            }
            return "";

        }

        /**
         * Null becomes an empty string, unlike the getters below, which return the stored value as
         * it is.
         */
        public String getApodo() {
            return this.apodo == null ? "" : this.apodo;
        }
        public String getAltura_jugador() {return altura_jugador;}
        public String getPeso_jugador() {
            return peso_jugador;
        }
        public String getUrlPlayer() {
            return url_foto;
        }
        public void setUrlPlayer(String url) {this.url_foto = url;};
        public long getId() {return id;}
        public String getClase() {return clase;}
        public List<Estadisticas> getEstadisticas() {return estadisticas;}
        public List<Sancion> getSanciones() {return sanciones;}
        public List<TeamPlayer> getDatos_equipos() {return datos_equipos;}
    }


    private Player datos;

    public Player getDatos() {
        return datos;
    }

    public void setDatos(Player datos) {
        this.datos = datos;
    }
}
