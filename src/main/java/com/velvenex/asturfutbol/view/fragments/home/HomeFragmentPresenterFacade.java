/*
 * Presenter calls the home fragment makes: grid and banner taps, favourites loading, player, team
 * and competition selection, and building of the icon grid.
 */
package com.velvenex.asturfutbol.view.fragments.home;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface HomeFragmentPresenterFacade extends FragmentPresenterFacade {
    void cellAtIndexPreseed(int index);
    void pressedAdvertismentBannerWithTitle(String name);
    void postRunnable();

    void cargarDatosCompeticion();
    void cargarDatosTeam();
    void cargarDatosPlayer();
    void selectedPlayer(RESTPlayerFind.TeamPlayer teamPlayer);
    /**
     * The implementation treats these as team, group, phase and competition ids, in that order.
     */
    void teamSelected(long equipoId, long fastId1,long fastId2, long fastId3);

    void teamSelectedMoreCompetition(RESTTeamsFind.Equipo equipo);
    void selectedCompetition(FavouriteEntity competition);
    void inicializarBotoneraIcon();
}
