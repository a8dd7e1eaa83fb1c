/*
 * Collects one player's per-match event markers: three card text slots, a goal count and an
 * own-goal flag. It starts with empty strings, zero goals and no own goal, so callers can read it
 * before setting anything. getNumGolesResutl combines the count and the flag into one display
 * string.
 */
package com.velvenex.asturfutbol.model.entities;

public  class PlayerEvents {

    private  String amarilla;
    private  String dobleAmarilla;
    private  String roja;

    private  boolean enPropia;
    private  int numGoles;

    public PlayerEvents() {
        this.amarilla = "";
        this.dobleAmarilla = "";
        this.roja = "";
        this.numGoles = 0;
        this.enPropia = false;

    }
    
    public String getAmarilla() {
        return amarilla;
    }
    
    public void setAmarilla(String amarilla) {
        this.amarilla = amarilla;
    }
    
    public String getDobleAmarilla() {
        return dobleAmarilla;
    }
    
    public void setDobleAmarilla(String dobleAmarilla) {
        this.dobleAmarilla = dobleAmarilla;
    }
    
    public int getNumGoles() {
        return numGoles;
    }
    
    /**
     * Zero goals gives an empty string. Otherwise the count is written as text, with "*" appended
     * when enPropia is set; for example, 2 goals with enPropia gives "2*".
     */
    public String getNumGolesResutl(){
        String gol = "";
        if(this.numGoles !=0){
            gol = gol +this.numGoles;
            if(enPropia){
                gol = gol+ "*";
            }
            return gol;
        }
        else {
            return "";
        }
    }
    
    public void setNumGoles(int numGoles) {
        this.numGoles = numGoles;
    }
    
    public String getRoja() {
        return roja;
    }
    
    public void setRoja(String roja) {
        this.roja = roja;
    }
    
    public boolean isEnPropia() {
        return enPropia;
    }
    
    public void setEnPropia(boolean enPropia) {
        this.enPropia = enPropia;
    }
}
