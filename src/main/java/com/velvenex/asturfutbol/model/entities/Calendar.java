/*
 * Describes one scheduled match: its date, its matchday number and the total number of matchdays,
 * and the home and away teams' IDs, names and URLs, all fixed at construction. Because the class
 * is named Calendar, code in this package that uses the bare name gets this class rather than
 * java.util.Calendar.
 */
package com.velvenex.asturfutbol.model.entities;

import java.util.Date;

public class Calendar {

    private Date partidoDate;

    private long equipoLocalID;
    private long equipoVisID;

    private int jornada;
    private int totalJornadas;
    private String equipoLocalName;
    private String equipoVisName;

    private String urlLocal;
    private String urlVisitante;

    /**
     * Parameters run date, matchday, home ID, away ID, home name, away name, total matchdays, home
     * URL, away URL. This is not the field order, so check positions when calling.
     */
    public Calendar(Date partidoDate, int jornada, long eqLocal, long eqVisitante, String eqLocalName, String eqVisName, int totalJornadas, String urlLocal, String urlVisitante) {

        this.partidoDate = partidoDate;
        this.equipoLocalID = eqLocal;
        this.equipoVisID = eqVisitante;

        this.jornada = jornada;

        this.totalJornadas = totalJornadas;
        this.equipoLocalName = eqLocalName;
        this.equipoVisName = eqVisName;

        this.urlLocal = urlLocal;
        this.urlVisitante = urlVisitante;
    }

    public Date getPartidoDate() {
        return partidoDate;
    }

    public long getEqLocalID() {
        return equipoLocalID;
    }

    public long getEqVisitanteID() {
        return equipoVisID;
    }

    public int getJornada() {
        return jornada;
    }

    public int getTotalJornadas() { return totalJornadas; }

    public String getEqLocalName() {
        return equipoLocalName;
    }

    public String getEqVisName() {
        return equipoVisName;
    }

    public String getUrlLocal() {
        return urlLocal;
    }

    public String getUrlVisitante() {
        return urlVisitante;
    }
}
