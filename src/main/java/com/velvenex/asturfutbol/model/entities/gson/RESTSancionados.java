/*
 * Models a sanctions listing as a list of resolutions, each with a date and teams, where each team
 * carries its sanctioned players. Sancionado.getSancionado flattens one player into the
 * model-layer Sancionado entity, but the team name, crest URL and team id are stored on Equipos,
 * so code that walks the Resolucion, Equipos and Sancionado nesting must pass them in.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.ConstantHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RESTSancionados extends RESTBaseObject
{

    /**
     * Player record as received; its getters return stored values without HTML stripping, which
     * only getSancionado applies.
     */
    public class Sancionado
    {
        private String articulo;
        private String castigo;
        private String motivo;
        private String tipo_licencia;
        private long id_jugador;
        private String nombre_jugador;
        private String url_foto_jugador;

        /**
         * Runs motivo, the player name and the team name through ConstantHelper.stripHtml, while
         * articulo, castigo, tipo_licencia, the ids and both URLs go in unchanged, in the argument
         * order the entity constructor takes.
         */
        public com.velvenex.asturfutbol.model.entities.Sancionado getSancionado(String nombre_equipo, String escudoUrl, long idEquipo)
        {
            return new com.velvenex.asturfutbol.model.entities.Sancionado(this.articulo, this.castigo, ConstantHelper.stripHtml(this.motivo)
            ,this.tipo_licencia, this.id_jugador, ConstantHelper.stripHtml(this.nombre_jugador), this.url_foto_jugador, ConstantHelper.stripHtml(nombre_equipo), escudoUrl, idEquipo);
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

        public String getTipo_licencia() {
            return tipo_licencia;
        }

        public void setTipo_licencia(String tipo_licencia) {
            this.tipo_licencia = tipo_licencia;
        }

        public long getId_jugador() {
            return id_jugador;
        }

        public void setId_jugador(long id_jugador) {
            this.id_jugador = id_jugador;
        }

        public String getNombre_jugador() {
            return nombre_jugador;
        }

        public void setNombre_jugador(String nombre_jugador) {
            this.nombre_jugador = nombre_jugador;
        }

        public String getUrl_foto_jugador() {
            return url_foto_jugador;
        }

        public void setUrl_foto_jugador(String url_foto_jugador) {
            this.url_foto_jugador = url_foto_jugador;
        }
    }

    /**
     * Team block whose id_equipo, nombre and url_foto_escudo are the values to hand to
     * getSancionado for each entry of sancionados.
     */
    public class Equipos
    {
        private long id_equipo;
        private String nombre;
        private String url_foto_escudo;
        private List<Sancionado> sancionados;

        public long getId_equipo() {
            return id_equipo;
        }

        public void setId_equipo(long id_equipo) {
            this.id_equipo = id_equipo;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getUrl_foto_escudo() {
            return url_foto_escudo;
        }

        public void setUrl_foto_escudo(String url_foto_escudo) {
            this.url_foto_escudo = url_foto_escudo;
        }

        public List<Sancionado> getSancionados() {
            return sancionados;
        }

        public void setSancionados(List<Sancionado> sancionados) {
            this.sancionados = sancionados;
        }
    }

    public class Resolucion
    {
        private String fecha;
        private List<Equipos> equipos;

        /**
         * Uses the same reformatting as the player sanction date: yyyy-MM-dd HH:mm:ss becomes
         * dd/MM/yyyy, and any parse failure, including a null fecha, returns the stored fecha.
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

        public List<Equipos> getEquipos() {
            return equipos;
        }

        public void setEquipos(List<Equipos> equipos) {
            this.equipos = equipos;
        }
    }

    /**
     * Resolutions in the order received; nothing here sorts them by date.
     */
    public List<Resolucion> datos;

}
