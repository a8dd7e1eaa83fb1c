/*
 * Holds a list of top scorers and turns each one into the model-layer Scorer entity.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import android.text.Html;

import java.util.List;

public class RESTScorer extends RESTBaseObject
{

    public class Scorer
    {
        public long id_jugador;
        public String nombre_jugador;
        public long id_equipo;
        public String nombre_equipo;
        public int goles;
        public String url_foto;
        public int posicion;

        public Scorer() {
        }

        /**
         * Player and team names go through Html.fromHtml and become plain strings with
         * String.valueOf; ids, goals, photo URL and position pass through unchanged.
         */
        public com.velvenex.asturfutbol.model.entities.Scorer getScorer() {
            return new com.velvenex.asturfutbol.model.entities.Scorer(
                    String.valueOf(Html.fromHtml(this.nombre_jugador))
                    , String.valueOf(Html.fromHtml(this.nombre_equipo))
                    , this.id_jugador
                    , this.id_equipo
                    , this.goles
                    , this.url_foto
                    , this.posicion
            );
        }
    }

    public List<Scorer> datos;

}
