/*
 * Holds a single match result for display. It stores the IDs, names, badge URLs and scores of the
 * home and away sides, plus a competition label. It is immutable after construction and only
 * exposes getters.
 */
package com.velvenex.asturfutbol.model.entities;

/**
 * Representa un partido del equipo/jugador que tiene una clasificación.
 *
 */
public class Trajectory {
    /**
     * Kept apart from equipoLocalID and equipoVisitanteID. The class never compares them, so
     * callers decide which side this team played.
     */
    private long     equipoID;
    private long     equipoLocalID;
    private long     equipoVisitanteID;
    /**
     * Stored as text exactly as given, with no parsing or validation.
     */
    private String   fecha;
    private int      resultadoLocal;
    private int      resultadoVisitante;
    private String   urlEquipoLocal;
    private String   urlEquipoVisitante;
    private String   nombreEquipoLocal;
    private String   nombreEquipoVisitante;
    /**
     * Filled from the constructor parameter named competicion.
     */
    private String   nombreCompFaseGrupo;
    private long     idPartido;

    /**
     * The parameters do not follow the field order. Team names come before the competition label
     * and date, and the match ID comes last, so callers must keep this sequence.
     */
    public Trajectory(long equipoID, long equipoLocalID, long equipoVisitanteID, String nomEquipoLocal, String nomEquipoVisitante, String competicion, String fecha, int resultadoLocal, int resultadoVisitante, String urlEquipoLocal, String urlEquipoVisitante,long idPartido) {
        this.equipoID = equipoID;
        this.equipoLocalID = equipoLocalID;
        this.equipoVisitanteID = equipoVisitanteID;
        this.nombreEquipoLocal = nomEquipoLocal;
        this.nombreEquipoVisitante = nomEquipoVisitante;
        this.nombreCompFaseGrupo = competicion;
        this.fecha = fecha;
        this.resultadoLocal = resultadoLocal;
        this.resultadoVisitante = resultadoVisitante;
        this.urlEquipoLocal = urlEquipoLocal;
        this.urlEquipoVisitante = urlEquipoVisitante;
        this.idPartido = idPartido;
    }

    public String getNombreEquipoLocal() {
        return nombreEquipoLocal;
    }

    public String getNombreEquipoVisitante() {
        return nombreEquipoVisitante;
    }

    public String getURLEquipoLocal() {
        return urlEquipoLocal;
    }

    public String getURLEquipoVisitante() {
        return urlEquipoVisitante;
    }

    public String getNombreCompFaseGrupo() {
        return nombreCompFaseGrupo;
    }

    public String getFecha() {
        return fecha;
    }

    public long getEquipoID() {
        return equipoID;
    }

    public long getEquipoLocalID() {
        return equipoLocalID;
    }

    public long getEquipoVisitanteID() {
        return equipoVisitanteID;
    }

    public int getResultadoLocal() {
        return resultadoLocal;
    }

    public int getResultadoVisitante() {
        return resultadoVisitante;
    }

    public long getIdPartido() {
        return idPartido;
    }
}
