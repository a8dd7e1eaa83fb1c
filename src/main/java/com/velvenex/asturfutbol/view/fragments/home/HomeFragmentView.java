/*
 * Display calls the home presenter makes on its fragment: advert slider content or failure,
 * favourite competitions, teams and players, the competitions dialog for a team, the two icon grid
 * layouts and the video list.
 */
package com.velvenex.asturfutbol.view.fragments.home;

import com.velvenex.asturfutbol.model.VideoYoutube;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotAdvertisment;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface HomeFragmentView extends FragmentView {
    void sliderAdvertismentsLoaded(List<ISpotAdvertisment> sliderAdvertisments);
    void sliderAdvertismentsLoadFailed(String error);
    void cleanAdvertismentsSlider();

    void cargarDatosCompeticion(List<FavouriteEntity> itemsCompetition);
    void cargarDatosTeam(List<RESTTeamsFind.Equipo> itemsTeams);
    void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> itemsPlayer);
    void onClickContentSelGrupo();
    void mostrarModalCompeticiones(RESTTeamsFind.Equipo equipo);

    void inicializarIconosSix();
    /**
     * ids holds the visible icon identifiers in ascending stored position; contador is passed
     * equal to their count.
     */
    void inicializarIconosBotonera(List<String> ids, int contador);

    void setListNoticias(List<VideoYoutube> videos);
}
