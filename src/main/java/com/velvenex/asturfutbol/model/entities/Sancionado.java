/*
 * Holds one sanction record: the article, penalty, reason and licence type, plus the sanctioned
 * player's id, name and image and the team's id, name and image. The constructor sets all ten
 * fields in a fixed order. Each field then has a plain getter and setter that store and return
 * values unchanged, with no validation or conversion. The object is mutable, so a shared instance
 * reflects any later setter call.
 */
package com.velvenex.asturfutbol.model.entities;

public class Sancionado {

    private String articulo;
    private String castigo;
    private String motivo;
    private String tipoLicencia;
    private long idJugador;
    private String nombreJugador;
    private String imagenJugador;
    private String nombreEquipo;
    private String imagenEquipo;
    private long idEquipo;

    /**
     * Arguments follow the field order: the sanction text fields, then the player's id, name and
     * image, then the team's name, image and id, with idEquipo last. Note that the two long ids
     * sit at different positions, so a swapped call still compiles.
     */
    public Sancionado(String articulo, String castigo, String motivo, String tipoLicencia, long idJugador, String nombreJugador, String imagenJugador, String nombreEquipo, String imagenEquipo, long idEquipo) {
        this.articulo = articulo;
        this.castigo = castigo;
        this.motivo = motivo;
        this.tipoLicencia = tipoLicencia;
        this.idJugador = idJugador;
        this.nombreJugador = nombreJugador;
        this.imagenJugador = imagenJugador;
        this.nombreEquipo = nombreEquipo;
        this.imagenEquipo = imagenEquipo;
        this.idEquipo = idEquipo;
    }

    /**
     * Returns the article exactly as stored.
     */
    public String getArticulo() { return articulo; }

    public void setArticulo(String articulo) {this.articulo = articulo;}

    public String getCastigo() {
        return castigo;
    }

    public void setCastigo(String castigo) {
        this.castigo = castigo;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getTipoLicencia() {
        return tipoLicencia;
    }

    public void setTipoLicencia(String tipoLicencia) {
        this.tipoLicencia = tipoLicencia;
    }

    /**
     * Player id stored as long; nothing here checks that it is positive or that it matches
     * idEquipo's team.
     */
    public long getIdJugador() { return idJugador; }

    public void setIdJugador(long idJugador) { this.idJugador = idJugador; }

    public String getNombreJugador() {
        return nombreJugador;
    }

    public void setNombreJugador(String nombreJugador) {
        this.nombreJugador = nombreJugador;
    }

    public String getImagenJugador() {
        return imagenJugador;
    }

    public void setImagenJugador(String imagenJugador) {
        this.imagenJugador = imagenJugador;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public void setNombreEquipo(String nombreEquipo) {
        this.nombreEquipo = nombreEquipo;
    }

    public String getImagenEquipo() {
        return imagenEquipo;
    }

    public void setImagenEquipo(String imagenEquipo) {
        this.imagenEquipo = imagenEquipo;
    }

    /**
     * Team id is the last constructor argument, after the team image.
     */
    public long getIdEquipo() { return idEquipo; }

    public void setIdEquipo(long idEquipo) { this.idEquipo = idEquipo; }
}
