/*
 * One row of a league standings table for a team: position, points, matches played, drawn and
 * lost, goals for and against, crest URL, an evolution value and a streak string. Wins are not
 * passed in but are derived from the other match counts. The streak string is parsed into integers
 * each time it is requested.
 */
package com.velvenex.asturfutbol.model.entities;

import java.util.ArrayList;
import java.util.List;

public class Classification {

    private String equipoNombre;
    private long equipoID;

    private int posicion;
    private int puntos;

    private int jugados;
    private int ganados;
    private int empatados;
    private int perdidos;

    private int golesAFavor;
    private int golesEnContra;

    private String urlEscudo;

    private int evolucion;

    private String racha;


    public Classification(long equipoID, String equipoNombre, int posicion, int puntos, int jugados, int empatados, int perdidos, int golesAFavor, int golesEnContra, String urlEscudo, int evolucion, String racha) {
        this.equipoNombre = equipoNombre;
        this.equipoID = equipoID;
        this.posicion = posicion;
        this.puntos = puntos;
        this.jugados = jugados;
        this.empatados = empatados;
        this.perdidos = perdidos;
        // Wins are what is left of matches played after losses and draws: 10 played, 2 lost and 3
        // drawn gives 5 won.
        this.ganados = jugados - perdidos - empatados;
        this.golesAFavor = golesAFavor;
        this.golesEnContra = golesEnContra;
        this.urlEscudo = urlEscudo;
        this.evolucion = evolucion;
        this.racha = racha;
    }

    public String getNombreEquipo() {
        return equipoNombre;
    }

    public long getEquipoID() {
        return equipoID;
    }

    public int getPosicion() {
        return posicion;
    }

    public int getPuntos() {
        return puntos;
    }

    public int getJugados() {
        return jugados;
    }

    public int getGanados() { return ganados;}

    public int getEmpatados() {return empatados;}

    public int getPerdidos() {
        return perdidos;
    }

    public int getGolesAFavor() {
        return golesAFavor;
    }

    public int getGolesEnContra() {
        return golesEnContra;
    }

    /**
     * Returns the same field as getNombreEquipo.
     */
    public String getEquipoNombre() {
        return equipoNombre;
    }

    public String getUrlEscudo() {
        return urlEscudo;
    }

    /**
     * Builds a new list on every call, so changes to the returned list do not affect this object.
     */
    public List<Integer> getRacha() {
        List<Integer> rachas = new ArrayList<>();

        // Comma-separated values; entries that are not numbers are skipped
        for(String s: racha.split(",")) {
            try {
                // parseInt does not trim, so "1, 0,2" yields [1, 2] because " 0" fails and is
                // dropped.
                rachas.add(Integer.parseInt(s));
            } catch(Exception e){}
        }
        return rachas;
    }

    public int getEvolucion() {
        return evolucion;
    }
}
