package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.entities.ResultsMatch;

import java.util.Date;
import java.util.List;

/**
 * RESTMatchesPerDay
 * Object with result from RESTHandler
 */
public class RESTMatchesPerDay extends RESTBaseObject {

    //don't delete this object (attribute) name. It should have same name as in GSON Object
    public List<RESTMatchesPerDay.Match> datos;


    /**
     * Datos object inside
     * Generic Object with Response.
     * Contain essential info.
     */
    public class Match {

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public  long                     id_partido;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public  long                     id_local;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public  long                     id_visitante;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public  long                     id_estadio;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public String nombre_local;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public String nombre_visitante;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public int resultado_local;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public int resultado_visitante;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public String estado_partido;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public int acta_subida;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public String url_escudo_local;

        //don't delete this object (attribute) name. It should have same name as in GSON Object
        public String url_escudo_visitante;

        //don't delete this Attribute (attribute) name. It should have same name as in GSON Object.
        public Date fecha;


        /**
         * Empty constructor for Gson, which fills the fields by their JSON names.
         */
        public Match(){}

        /**
         * Generate a ResultsMatch object.
         *
         * @return ResultsMatch object.
         */
        public ResultsMatch getMatch(){
            // acta_subida becomes true only when it equals 1; 0 or any other value gives false.
            // fecha stays null if the JSON has none.
            ResultsMatch match = new ResultsMatch(this.id_partido,this.id_local,
                    this.id_visitante,this.fecha,this.estado_partido,this.nombre_local,
                    this.nombre_visitante,this.acta_subida==1,this.resultado_local,this.resultado_visitante,
                    this.url_escudo_local,this.url_escudo_visitante);
            return match;
        }
    }
}
