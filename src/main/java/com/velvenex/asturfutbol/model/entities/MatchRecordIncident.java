/*
 * Models one match incident, such as a card, goal or substitution, plus the side it belongs to and
 * the texts, images and player data used to show it. The first constructor classifies raw incident
 * and period strings into numeric codes and an image name. The second constructor copies
 * already-classified values one for one. The no-argument constructor leaves every field at its
 * Java default. The setters let callers add comments, visitor-side data, substitution data and
 * player data afterwards.
 */
package com.velvenex.asturfutbol.model.entities;

import java.util.Locale;

public class MatchRecordIncident {

    /**
     * Stays 0 unless it is set by the full constructor or by setIncidenciaID; the classifying
     * constructor does not assign it.
     */
    private int incidenciaID;

    /**
     * Filled by both constructors; it is separate from incidenciaPlayerID, which only
     * setIncidenciaPlayerID changes.
     */
    private long incidenciaJugadorID;
    private String incidenciaComentarioLocal;
    private String incidenciaComentarioVisitante;
    private String incidenciaTexto;
    private String incidenciaTextoVisitante;
    private String incidenciaImage;
    private String incidenciaImageVisitante;
    private int incidenciaMinuto;
    private int incidenciaParte;
    private boolean incidenciaLocal;
    private boolean incidenciaVisitante;
    private boolean showMinutes;
    /**
     * Code assigned by the classifying constructor: 0 unknown, 1 card, 2 goal, 3 substitution.
     */
    private int incidenciaTipo;
    private long incidenciaCambioID;
    private String incidenciaCambioNombre;
    private String incidenciaCambioUrl;
    private String incidenciaPlayerNombre;
    private String incidenciaPlayerUrl;
    
    /**
     * Starts at 0 and is written only through setIncidenciaPlayerID.
     */
    private long incidenciaPlayerID;

    /**
     * Derives incidenciaTipo, incidenciaImage and incidenciaParte from free-text inputs and copies
     * the rest. A null tipoIncidencia or parte throws NullPointerException at the toLowerCase
     * calls.
     */
    public MatchRecordIncident(String tipoIncidencia, int minuto, String parte, String textIncidencia, boolean local, long incPlayerId) {
        // Every test below compares against lowercase literals, so the input is lowercased first,
        // using the device's default locale.
        String incId = tipoIncidencia.toLowerCase(Locale.getDefault());

        // This is a substring test and runs before the exact-match tests. For example, "Tarjeta
        // Amarilla" becomes "tarjeta amarilla", which contains "tarj" and then "amar", so it gets
        // type 1 with yellowcard.png. Any other card text gets redcard.png.
        if(incId.contains("tarj")){
            this.incidenciaTipo = 1; // tarjeta
            if(incId.contains("amar")){
                this.incidenciaImage = "yellowcard.png";
            }
            else this.incidenciaImage = "redcard.png";
        }
        else if(incId.equals("gol")){
            // Exact equality, so only the text "gol" in any letter case reaches this branch; "gol
            // en propia" falls through to type 0.
            this.incidenciaTipo = 2; // gol
            this.incidenciaImage = "goal";
        }
        else if(incId.equals("sustitución")){
            // The literal includes the accented "ó", so "sustitucion" without the accent does not
            // match and ends up as type 0.
            this.incidenciaTipo = 3; // sustitucion
            this.incidenciaImage = "substitution.png";
        }
        else{
            // Unrecognised types get an empty image name, not null.
            this.incidenciaTipo = 0; // tipo desconocido
            this.incidenciaImage = "";
        }


        this.incidenciaMinuto = minuto;

        // "primera parte" contains "prim" and gives 1, and "segunda" gives 2. Any other text,
        // including an empty string, gives 3.
        if(parte.toLowerCase(Locale.getDefault()).contains("prim")){
            this.incidenciaParte = 1;
        }
        else if(parte.toLowerCase(Locale.getDefault()).contains("seg")){
            this.incidenciaParte = 2;
        }
        else this. incidenciaParte = 3;

        // Only the local flag is set here; incidenciaVisitante stays false until
        // setIncidenciaVisitante is called.
        this.incidenciaLocal = local;

        this.incidenciaTexto = textIncidencia;

        this.incidenciaJugadorID = incPlayerId;
        
        // Incidents built from raw strings default to showing the minute, while the no-argument
        // constructor leaves showMinutes false.
        this.showMinutes = true;
    }

    /**
     * Copies already-decoded values without validation. The int player id is widened to long, and
     * the substitution and player name/URL fields stay unset.
     */
    public MatchRecordIncident(int incidenciaID, int incidenciaJugadorID, String incidenciaComentarioLocal, String incidenciaComentarioVisitante, String incidenciaTexto, String incidenciaTextoVisitante, String incidenciaImage, String incidenciaImageVisitante, int incidenciaMinuto, int incidenciaParte, boolean incidenciaLocal, boolean incidenciaVisitante, boolean showMinutes, int incidenciaTipo) {
        this.incidenciaID = incidenciaID;
        this.incidenciaJugadorID = incidenciaJugadorID;
        this.incidenciaComentarioLocal = incidenciaComentarioLocal;
        this.incidenciaComentarioVisitante = incidenciaComentarioVisitante;
        this.incidenciaTexto = incidenciaTexto;
        this.incidenciaTextoVisitante = incidenciaTextoVisitante;
        this.incidenciaImage = incidenciaImage;
        this.incidenciaImageVisitante = incidenciaImageVisitante;
        this.incidenciaMinuto = incidenciaMinuto;
        this.incidenciaParte = incidenciaParte;
        this.incidenciaLocal = incidenciaLocal;
        this.incidenciaVisitante = incidenciaVisitante;
        this.showMinutes = showMinutes;
        this.incidenciaTipo = incidenciaTipo;
    }
    public MatchRecordIncident(){}

    @Override
    public String toString() {
        // The booleans are printed as 1 or 0. The substitution fields and the incidenciaPlayer
        // fields are not part of the string.
        int local = (incidenciaLocal) ? 1 : 0;
        int vis = (incidenciaVisitante) ? 1 : 0;
        int showMin = (showMinutes)? 1: 0;

            return "ID: " + incidenciaID + " JugadorID: " + incidenciaJugadorID + " comentarioLocal: " + incidenciaComentarioLocal + " comentarioVis: " + incidenciaComentarioVisitante + " textLocal: " + incidenciaTexto + " textVis: " + incidenciaTextoVisitante + " image: " + incidenciaImage + " imageVis: " + incidenciaImageVisitante + " minuto: " + incidenciaMinuto +
                " parte: " + incidenciaParte + " local: " + local + " vis: " + vis + " showminutes: " + showMin + " tipo: " + incidenciaTipo;
    }

    public int getIncidenciaID() {
        return incidenciaID;
    }

    public long getIncidenciaJugadorID() {
        return incidenciaJugadorID;
    }

    public String getIncidenciaComentarioLocal() {
        return incidenciaComentarioLocal;
    }

    public String getIncidenciaComentarioVisitante() {
        return incidenciaComentarioVisitante;
    }

    public String getIncidenciaTexto() {
        return incidenciaTexto;
    }

    public String getIncidenciaTextoVisitante() {
        return incidenciaTextoVisitante;
    }

    public String getIncidenciaImage() {
        return incidenciaImage;
    }

    public String getIncidenciaImageVisitante() {
        return incidenciaImageVisitante;
    }

    public int getIncidenciaMinuto() {
        return incidenciaMinuto;
    }

    public int getIncidenciaParte() {
        return incidenciaParte;
    }

    public int getIncidenciaTipo() {
        return incidenciaTipo;
    }

    public boolean getIncidenciaLocal() {
        return incidenciaLocal;
    }

    public boolean getIncidenciaVisitante() {
        return incidenciaVisitante;
    }

    public boolean getShowMinutes() {
        return showMinutes;
    }

    public void setIncidenciaComentarioLocal(String incidenciaComentarioLocal) {
        this.incidenciaComentarioLocal = incidenciaComentarioLocal;
    }

    public void setIncidenciaComentarioVisitante(String incidenciaComentarioVisitante) {
        this.incidenciaComentarioVisitante = incidenciaComentarioVisitante;
    }

    public void setIncidenciaTexto(String incidenciaTexto) {
        this.incidenciaTexto = incidenciaTexto;
    }

    public void setIncidenciaTextoVisitante(String incidenciaTextoVisitante) {
        this.incidenciaTextoVisitante = incidenciaTextoVisitante;
    }

    public void setIncidenciaImage(String incidenciaImage) {
        this.incidenciaImage = incidenciaImage;
    }

    public void setIncidenciaImageVisitante(String incidenciaImageVisitante) {
        this.incidenciaImageVisitante = incidenciaImageVisitante;
    }

    public void setIncidenciaID(int incidenciaID) {
        this.incidenciaID = incidenciaID;
    }

    /**
     * Sets the flag to true only; once it is set, no method in this class can clear it.
     */
    public void setIncidenciaVisitante() {
        this.incidenciaVisitante = true;
    }

    public void setShowMinutes(boolean showMinutes) {
        this.showMinutes = showMinutes;
    }

    public long getIncidenciaCambioID() {
        return incidenciaCambioID;
    }

    public void setIncidenciaCambioID(long incidenciaCambioID) {
        this.incidenciaCambioID = incidenciaCambioID;
    }

    public String getIncidenciaCambioNombre() {
        return incidenciaCambioNombre;
    }

    public void setIncidenciaCambioNombre(String incidenciaCambioNombre) {
        this.incidenciaCambioNombre = incidenciaCambioNombre;
    }

    public String getIncidenciaCambioUrl() {
        return incidenciaCambioUrl;
    }

    public void setIncidenciaCambioUrl(String incidenciaCambioUrl) {
        this.incidenciaCambioUrl = incidenciaCambioUrl;
    }

    public long getIncidenciaPlayerID() {
        return incidenciaPlayerID;
    }

    public void setIncidenciaPlayerID(long incidenciaPlayerID) {
        this.incidenciaPlayerID = incidenciaPlayerID;
    }

    public String getIncidenciaPlayerNombre() {
        return incidenciaPlayerNombre;
    }

    public void setIncidenciaPlayerNombre(String incidenciaPlayerNombre) {
        this.incidenciaPlayerNombre = incidenciaPlayerNombre;
    }

    public String getIncidenciaPlayerUrl() {
        return incidenciaPlayerUrl;
    }

    public void setIncidenciaPlayerUrl(String incidenciaPlayerUrl) {
        this.incidenciaPlayerUrl = incidenciaPlayerUrl;
    }
}
