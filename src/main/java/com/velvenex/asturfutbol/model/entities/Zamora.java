/*
 * Holds one row of the goalkeeper ranking exactly as supplied. Nothing is computed from goals,
 * minutes or matches. The fields are public and also have getters, so they can be read or changed
 * directly.
 */
package com.velvenex.asturfutbol.model.entities;

/**
 * Representa una entrada de la clasificación Zamora (goles encajados por portero).
 *
 */
public class Zamora {
    public long         posicion;
    public long         playerId;
    public String       nombre;
    public String       playerImageURL;
    public String       teamName;
    public String       teamImageURL;
    public String       playerClass;
    /**
     * Together with minutos_jugados and partidos, these are raw totals stored as given.
     */
    public long         goles_encajados;
    public long         minutos_jugados;
    public long         partidos;
    /**
     * A boxed Double, so it can be null. Unboxing the result of getCoeficiente into a double would
     * then throw NullPointerException.
     */
    public Double       coeficiente;


    /**
     * player_id is stored in playerId, goles in goles_encajados, minutos in minutos_jugados and
     * cociente in coeficiente. No checks are made on any value.
     */
    public Zamora(long posicion, long player_id, String nombre, String playerImageURL, String teamName, String teamImageURL, String playerClass, long goles, long minutos, long partidos, Double cociente) {
        this.posicion = posicion;
        this.playerId = player_id;
        this.nombre = nombre;
        this.playerImageURL = playerImageURL;
        this.teamName = teamName;
        this.teamImageURL = teamImageURL;
        this.playerClass = playerClass;
        this.goles_encajados = goles;
        this.minutos_jugados = minutos;
        this.partidos = partidos;
        this.coeficiente = cociente;
    }

    /**
     * posicion is taken from the constructor, not derived from the other figures.
     */
    public long getPosicion() {
        return posicion;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPlayerImageURL() {
        return playerImageURL;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamImageURL() {
        return teamImageURL;
    }

    public String getPlayerClass() {
        return playerClass;
    }

    public long getGoles_encajados() {
        return goles_encajados;
    }

    public long getMinutos_jugados() {
        return minutos_jugados;
    }

    public long getPartidos() {
        return partidos;
    }

    public Double getCoeficiente() {
        return coeficiente;
    }
}
