/*
 * Lets the presenter drive the notification screen. It receives the four saved lists, shows
 * success toasts, closes the group selection panel and opens a team's competitions modal.
 */
package com.velvenex.asturfutbol.view.fragments.notificaciones;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface NotificacionFragmentView extends FragmentView {

    void showToastySuccess(String message);

    void cargarDatosClub(List<RESTClubFind.Club> data);

    void cargarDatosTeam(List<RESTTeamsFind.Equipo> data);

    void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> data);

    void cargarDatosCompeticion(List<FavouriteEntity> data);

    /**
     * The presenter calls this after a team's group is chosen, and the panel's close icon calls it
     * too.
     */
    void onClickContentSelGrupo();

    void mostrarModalCompeticiones(RESTTeamsFind.Equipo equipo);
}
