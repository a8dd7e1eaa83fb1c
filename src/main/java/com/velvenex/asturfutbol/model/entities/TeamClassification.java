package com.velvenex.asturfutbol.model.entities;

/**
 * One round of a team's season: results so far, goals, points and position after that round.
 * Immutable; the team statistics graphs and texts read it.
 */
public class TeamClassification {

    private int equipoID;
    private int grupoID;
    private int jornada;
    private int ganados;
    private int empatados;
    private int perdidos;
    private int golesFavor;
    private int golesContra;
    private int puntos;
    private int posicion;

    /**
     * All arguments are int, so callers must keep this order: team and group ids (the team screen
     * passes 0 for both), round, won, drawn, lost, goals for, goals against, points and position.
     */
    public TeamClassification(int equipoID, int grupoID, int jornada, int ganados, int empatados, int perdidos, int golesFavor, int golesContra, int puntos, int posicion) {
        this.equipoID = equipoID;
        this.grupoID = grupoID;
        this.jornada = jornada;
        this.ganados = ganados;
        this.empatados = empatados;
        this.perdidos = perdidos;
        this.golesFavor = golesFavor;
        this.golesContra = golesContra;
        this.puntos = puntos;
        this.posicion = posicion;
    }

    public int getGanados() {
        return ganados;
    }

    public int getEmpatados() {
        return empatados;
    }

    public int getPerdidos() {
        return perdidos;
    }

    public int getGolesFavor() {
        return golesFavor;
    }

    public int getGolesContra() {
        return golesContra;
    }

    public int getPuntos() {
        return puntos;
    }

    public int getPosicion() {
        return posicion;
    }
}
