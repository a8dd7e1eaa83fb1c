package com.velvenex.asturfutbol.model.entities.Isquad;

import com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject;

import java.util.List;

/**
 * {@link com.velvenex.asturfutbol.model.entities.gson.RESTBaseObject}
 * con las licencias (fichas) del afiliado. Gson fills it from the response and the presenter
 * stores it back as JSON, so the field names are the JSON keys.
 */
public class LicenciasResponse extends RESTBaseObject {

    /**
     * Filled from the "licencias" key; null when the key is missing.
     */
    private List<Licencia> licencias;

    public List<Licencia> getLicencias() {
        return licencias;
    }

    /**
     * One licence: its card id, the path of its PDF, and the club and category it belongs to.
     * Non-static inner class, like ResponseLogin.Usuario.
     */
    public class Licencia {

        private String IDFicha;
        /**
         * Path of the licence PDF; ConstantHelper.getUrlLicencia puts it into the full URL.
         */
        private String urlCompleta;
        private String nombreEquipo;
        private String nombreCategoria;
        /**
         * Crest image of the club.
         */
        private String URLClub;

        public String getIDFicha() {
            return IDFicha;
        }

        public String getUrlCompleta() {
            return urlCompleta;
        }

        public String getNombreEquipo() {
            return nombreEquipo;
        }

        public String getNombreCategoria() {
            return nombreCategoria;
        }

        public String getURLClub() {
            return URLClub;
        }
    }
}
