/*
 * Holds one scorer ranking entry: the scorer's name, id and photo URL, the team's name and id, the
 * goal count and the position. All values are set once in the constructor and exposed only through
 * getters, so an instance cannot change afterwards.
 */
package com.velvenex.asturfutbol.model.entities;

public class Scorer  {

    private String goleadorName;
    private String equipoName;
    private long goleadorID;
    private long equipoID;
    private int numeroDeGoles;
    private String goleadorURL;
    private int posicion;

    public Scorer(String goleadorName, String equipoName, long goleadorID, long equipoID, int numeroDeGoles, String goleadorURL, int posicion) {
        this.goleadorName = goleadorName;
        this.equipoName = equipoName;
        this.goleadorID = goleadorID;
        this.equipoID = equipoID;
        this.numeroDeGoles = numeroDeGoles;
        this.goleadorURL = goleadorURL;
        this.posicion = posicion;
    }

    /**
     * Getter names differ from field names: this returns goleadorName, getFotoURL returns
     * goleadorURL, and getEquipID returns equipoID.
     */
    public String getNombreGoleador() {
        return goleadorName;
    }

    public String getNombreEquipo() {
        return equipoName;
    }

    public long getGoleadorID() {
        return goleadorID;
    }

    public long getEquipID() {
        return equipoID;
    }

    public int getNumeroDeGoles() {
        return numeroDeGoles;
    }

    public String getFotoURL() {
        return goleadorURL;
    }

    /**
     * Returns the position passed to the constructor; nothing here computes it from numeroDeGoles.
     */
    public int getPosicion() {return posicion;}
}
