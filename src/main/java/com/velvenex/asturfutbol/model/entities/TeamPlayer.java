/*
 * Holds one player's row for a team and match. The constructor sets every field except tipo.
 * Afterwards, only dorsal, es_jugador and tipo can change.
 */
package com.velvenex.asturfutbol.model.entities;

/**
 * Representa la información de un jugador de nuestra app.
 */

public class TeamPlayer {
    private long jugadorID;
    private String jugadorName;
    private int jugadorDorsal;
    private String jugadorPhotoURL;
    private long equipoID;
    private String jugadorClase;
    /**
     * Ties the player to one match, so the same person appears as separate objects for different
     * matches.
     */
    private long partidoID;

    private boolean isTitular;
    private int es_jugador;
    /**
     * The constructor does not set this, so it stays 0 until setTipo is called.
     */
    private int tipo;

    public TeamPlayer(long jugadorID, String jugadorName, String jugadorPhotoURL, String jugadorClase, long equipoID,
                      int dorsal, long partidoID, boolean isTitular, int esjugador) {
        this.jugadorName = jugadorName;
        this.jugadorID = jugadorID;
        this.jugadorPhotoURL = jugadorPhotoURL;
        this.jugadorClase = jugadorClase;
        this.equipoID = equipoID;
        this.jugadorDorsal = dorsal;
        this.partidoID = partidoID;
        this.isTitular = isTitular;
        this.es_jugador = esjugador;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getTipo() {
        return tipo;
    }

    public String getJugadorName() {
        return jugadorName;
    }

    public long getJugadorID() {
        return jugadorID;
    }

    public String getJugadorPhoto() {
        return jugadorPhotoURL;
    }

    public String getJugadorClase() {
        return jugadorClase;
    }

    public long getEquipoID() {
        return equipoID;
    }

    public int getJugadorDorsal() {
        return jugadorDorsal;
    }

    public long getPartidoID() {
        return partidoID;
    }

    public boolean getJugadorTitular() {
        return isTitular;
    }

    /**
     * The number can be changed after construction, for example to reassign a shirt for one match.
     */
    public void setDorsal(int dorsal) {
        jugadorDorsal = dorsal;
    }

    public int getEs_jugador() {
        return es_jugador;
    }

    public void setEs_jugador(int es_jugador) {
        this.es_jugador = es_jugador;
    }
}
