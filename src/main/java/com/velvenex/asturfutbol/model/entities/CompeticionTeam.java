/*
 * Links a competition name to the group, phase and competition IDs that a team plays in.
 */
package com.velvenex.asturfutbol.model.entities;

public class CompeticionTeam {
    private String nombreCompeticion;
    private long idGrupo;
    private long idFase;
    private long idCompeticion;

    /**
     * After the name, the arguments are the group, phase and competition IDs, the reverse of the
     * getter order.
     */
    public CompeticionTeam(String nombreCompeticion, long group_who_play_on, long phase_who_play_on, long getcompetition_who_play_on) {
        this.nombreCompeticion = nombreCompeticion;
        this.idGrupo = group_who_play_on;
        this.idFase = phase_who_play_on;
        this.idCompeticion = getcompetition_who_play_on;
    }

    public String getNombreCompeticion() {
        return nombreCompeticion;
    }

    public long getIdGrupo() {
        return idGrupo;
    }

    public long getIdFase() {
        return idFase;
    }

    public long getIdCompeticion() {
        return idCompeticion;
    }
}
