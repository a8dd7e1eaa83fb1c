/*
 * Holds one player's entry in a match line-up. Identity, photo, class, team, shirt number,
 * starting flag and goalkeeper and captain markers are set at construction. A display type and
 * per-player events can be set afterwards.
 */
package com.velvenex.asturfutbol.model.entities;

public class LineUpRow {
    private String jugadorName;
    private long jugadorID;
    private String jugadorPhotoURL;
    private String jugadorClase;
    private long equipoID;
    private int jugadorDorsal;
    private boolean isTitular;
    /**
     * Null until setEvents is called, so getEvents may return null.
     */
    private PlayerEvents events;
    /**
     * Defaults to 2, since the constructor never sets it; only setTipo changes it.
     */
    private int tipo = 2;
    /**
     * Goalkeeper and captain markers are int values stored exactly as passed; the constructor
     * always overwrites these initial zeros.
     */
    private int portero = 0;
    private int capitan = 0;

    public LineUpRow(long jugadorID, String jugadorName, String jugadorPhoto, String clase, long equipoID, int jugadorDorsal, boolean isTitular, int portero, int capitan){
        this.jugadorName=jugadorName;
        this.jugadorID = jugadorID;
        this.jugadorPhotoURL = jugadorPhoto;
        this.jugadorClase = clase;
        this.equipoID = equipoID;
        this.jugadorDorsal = jugadorDorsal;
        this.isTitular = isTitular;
        this.portero = portero;
        this.capitan = capitan;
    }

    public void setTipo(int tipo){
        this.tipo = tipo;
    }

    public int getTipo(){
        return tipo;
    }

    public String getJugadorName(){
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

    public int getJugadorDorsal(){
        return jugadorDorsal;
    }

    public boolean getJugadorTitular(){
        return isTitular;
    }

    public int getCapitan(){
        return capitan;
    }

    /**
     * The shirt number is the only constructor value that can change afterwards.
     */
    public void setDorsal(int dorsal){
        this.jugadorDorsal = dorsal;
    }

    public int getPortero(){
        return portero;
    }

    public PlayerEvents getEvents(){
        return events;
    }

    public void setEvents(PlayerEvents events){
        this.events = events;
    }
}
