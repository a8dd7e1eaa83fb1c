/*
 * Per-player disciplinary tally for a player and team, built from raw card counts. The constructor
 * turns the incoming yellow count into single yellows by removing the ones that made up double
 * bookings, and derives a combined total from the result. Everything is read back through getters.
 */
package com.velvenex.asturfutbol.model.entities;

public class Amonestacion {

    private long idJugador;
    private String nombreJugador;
    private String imagenJugador;

    private long idEquipo;
    private String nombreEquipo;

    private int totalAmonestaciones;
    private int totalAmarillas;
    private int totalRojas;
    private int doblesAmonestaciones;

    public Amonestacion(long idJugador, String nombreJugador, String imagenJugador, long idEquipo, String nombreEquipo, int totalPartidos, int amarillas, int rojas, int dobles) {
        this.idJugador = idJugador;
        this.nombreJugador = nombreJugador;
        this.imagenJugador = imagenJugador;

        this.idEquipo = idEquipo;
        this.nombreEquipo = nombreEquipo;

        // Each double booking accounts for two yellows, so they are subtracted: 5 yellows with 1
        // double gives 3 single yellows.
        amarillas = amarillas - (dobles*2);

        // With 3 single yellows, 1 double and 1 red the total is 5, counting each double booking
        // once.
        this.totalAmonestaciones = amarillas + dobles + rojas;
        this.totalAmarillas = amarillas;
        this.totalRojas = rojas;
        this.doblesAmonestaciones = dobles;
    }

    public long getIdJugador() {
        return idJugador;
    }

    public String getNombreJugador() {
        return nombreJugador;
    }

    public String getImagenJugador() {
        return imagenJugador;
    }

    public long getIdEquipo() {
        return idEquipo;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public int getTotalAmonestaciones() {
        return totalAmonestaciones;
    }

    public int getTotalAmarillas() {
        return totalAmarillas;
    }

    public int getTotalRojas() {
        return totalRojas;
    }

    public int getDoblesAmonestaciones() {
        return doblesAmonestaciones;
    }
}
