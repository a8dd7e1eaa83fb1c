/*
 * Wraps one stadium record whose fields are all strings, including capacity and coordinates, and
 * exposes them through plain getters with no conversion.
 */
package com.velvenex.asturfutbol.model.entities.gson;

public class RESTStadium extends RESTBaseObject
{


    public class Stadium {
        private String nombre;
        private String direccion;
        private String localidad;
        private String codigo_postal;
        private String provincia;
        private String tipo_superficie;
        private String modalidades;
        /**
         * Capacity is kept as text, so any numeric comparison needs parsing first.
         */
        private String aforo;
        /**
         * Coordinates stay as text; any numeric use needs parsing by the caller, and a null or
         * malformed value is not guarded here.
         */
        private String longitud;
        private String latitud;
        private String url_imagen_estadio;
        /**
         * Kept apart from longitud and latitud; nothing here derives one from the others.
         */
        private String google_maps;
        private String tipo_luz;

        public String getNombre() {
            return nombre;
        }

        public String getDireccion() {
            return direccion;
        }

        public String getLocalidad() {
            return localidad;
        }

        public String getCodigo_postal() {
            return codigo_postal;
        }

        public String getProvincia() {
            return provincia;
        }

        public String getTipo_superficie() {
            return tipo_superficie;
        }

        public String getModalidades() {
            return modalidades;
        }

        public String getAforo() {
            return aforo;
        }

        public String getLongitud() {
            return longitud;
        }

        public String getLatitud() {
            return latitud;
        }

        public String getUrl_imagen_estadio() {
            return url_imagen_estadio;
        }

        public String getGoogle_maps() {
            return google_maps;
        }

        public String getTipo_luz() {
            return tipo_luz;
        }
    }

    /**
     * getDatos returns whatever is stored, which may be null; no default Stadium is created.
     */
    private Stadium datos;

    public Stadium getDatos() {
        return datos;
    }

    public void setDatos(Stadium datos) {
        this.datos = datos;
    }

}
