/*
 * Binds ranking rows for players with position, player and team names and images, goals conceded,
 * minutes and matches played, class and a coefficient. getZamora converts a row into the
 * model-layer Zamora entity.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import java.util.List;

public class RESTZamora extends RESTBaseObject {

    public List<Zamora> datos;

    @SuppressWarnings("unused")
    public class Zamora {
        public long posicion;
        public long playerId;
        public String nombre;
        public String playerImageURL;
        public String teamName;
        public String teamImageURL;
        public long goles_encajados;
        public long minutos_jugados;
        public long partidos;
        public String playerClass;
        /**
         * This is a boxed Double, so it is null when the JSON omits it, and it is passed on
         * unchanged.
         */
        public Double coeficiente;

        /**
         * Arguments follow the constructor's order rather than the field order here: playerClass
         * comes before goles_encajados, minutos_jugados and partidos.
         */
        public com.velvenex.asturfutbol.model.entities.Zamora getZamora() {
            return new com.velvenex.asturfutbol.model.entities.Zamora(posicion, playerId, nombre, playerImageURL, teamName,
                    teamImageURL, playerClass, goles_encajados, minutos_jugados, partidos, coeficiente);
        }
    }

}
