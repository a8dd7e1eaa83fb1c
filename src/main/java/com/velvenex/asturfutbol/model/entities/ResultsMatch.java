/*
 * Holds one match result row: match and team ids, kickoff date, status, names, scores, crest URLs
 * and a flag for whether match records exist. The constructor strips HTML from the status and team
 * names through ConstantHelper.stripHtml, so the getters return those already cleaned. The crest
 * getters turn null into an empty string, and getMatchDate turns the date into short display text.
 */
package com.velvenex.asturfutbol.model.entities;

import com.velvenex.asturfutbol.model.ConstantHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultsMatch {

    private long partidoID;
    private long eqLocalID;
    private long eqVisID;
    private Date partidoFecha;
    private String estadoPartido;
    /**
     * Read through hasActa() rather than a get-prefixed getter.
     */
    private boolean hasActa;
    private String eqLocalNombre;
    private String eqVisNombre;
    private int eqLocalResultado;
    private int eqVisResultado;
    private String eqLocalEscudoURL;
    private String eqVisEscudoURL;

    public ResultsMatch(long partidoID, long eqLocalID, long eqVisID, Date partidoFecha, String estadoPartido, String eqLocalNombre, String eqVisNombre, boolean hasActa, int eqLocalResultado, int eqVisResultado, String eqLocalEscudoURL, String eqVisEscudoURL) {
        this.partidoID = partidoID;
        this.eqLocalID = eqLocalID;
        this.eqVisID = eqVisID;
        this.partidoFecha = partidoFecha;
        // The status and both team names are cleaned once here; the crest URLs and ids are stored
        // as given.
        this.estadoPartido = ConstantHelper.stripHtml(estadoPartido);
        this.eqLocalNombre = ConstantHelper.stripHtml(eqLocalNombre);
        this.eqVisNombre = ConstantHelper.stripHtml(eqVisNombre);
        this.hasActa = hasActa;
        this.eqLocalResultado = eqLocalResultado;
        this.eqVisResultado = eqVisResultado;
        this.eqLocalEscudoURL = eqLocalEscudoURL;
        this.eqVisEscudoURL = eqVisEscudoURL;
    }

    public long getPartidoID() {
        return partidoID;
    }

    public long getEqLocalID() {
        return eqLocalID;
    }

    public long getEqVisID() {
        return eqVisID;
    }

    public Date getPartidoFecha() {
        return partidoFecha;
    }

    public String getEstadoPartido() {
        return estadoPartido;
    }

    public String getEqLocalNombre() {
        return eqLocalNombre;
    }

    public String getEqVisNombre() {
        return eqVisNombre;
    }

    public boolean hasActa() {
        return hasActa;
    }

    public int getEqLocalResultado() {
        return eqLocalResultado;
    }

    public int getEqVisResultado() {
        return eqVisResultado;
    }

    public String getEqLocalEscudoURL() {
        // A null URL becomes "", so callers get an empty string instead of null.
        return (eqLocalEscudoURL == null) ? "" :  eqLocalEscudoURL;
    }

    public String getEqVisEscudoURL() {
        return  (eqVisEscudoURL == null) ? "" : eqVisEscudoURL;
    }

    /**
     * Formats as day/month and 24-hour time in the default locale, without the year. Any exception
     * while formatting, for example with no date set, yields "".
     */
    public String getMatchDate(){
        SimpleDateFormat format = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
        String date = "";
        try{
            date = format.format(getPartidoFecha());
            return date;
        }
        catch(Exception e){
            return "";
        }
    }
}
