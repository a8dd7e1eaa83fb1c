package com.velvenex.asturfutbol.model.entities.gson;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * {
 * datos: [
 * {
 * id_nodo: 10000002,
 * titulo: "Comienza en el Estadio French la semifinal copera Caudal-Vetusta",
 * fecha: "2014-04-13",
 * cuerpo: "Base64 String",
 * tema: null,
 * imagen: "http://news.example/sites/default/files/2014/04/sample.jpg",
 * temas: [ ],
 * archivos: [
 * {
 * filename: "sample-300x168.jpg",
 * url: "http://news.example/sites/default/files/2014/04/sample-300x168.jpg",
 * filemime: "image/jpeg",
 * filesize: "63155",
 * attributes: [ ]
 * },
 * {},
 * ...
 * ]
 * }
 * ]
 * }
 */
public class RESTNew extends RESTBaseObject {

    //don't delete this object (attribute) name. It should have same name as in GSON Object
    public List<New> datos;


    public class New {

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public long   id_nodo;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String titulo;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String fecha;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String cuerpo;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public String imagen;

        //don't delete this object(attribute) name. It should have same name as in GSON Object
        public List<RESTFile> archivos;



        public New(){}

        //get valid date with new format
        public String getFecha() {
            // Turns "2014-04-13" into "13/04/2014"; text that does not parse gives "". Expects
            // fecha to be non-null.
            SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat formatOutput = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String date = "";
            try {
                Date newDate = formatInput.parse(this.fecha);
                return formatOutput.format(newDate);
            } catch (ParseException e) {
                return date;
            }
        }

        //return the body after decoding text from base64
        public String getCuerpo() {
            try {
                // UTF-8 is always available on Android, so the empty-string fallback is not
                // expected to run. cuerpo must be valid Base64.
                byte[] cuerpoBytes = Base64.decode(this.cuerpo, Base64.DEFAULT);
                return new String(cuerpoBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
    }
}
