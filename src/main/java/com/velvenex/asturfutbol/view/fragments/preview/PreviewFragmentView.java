/*
 * Calls the preview presenter makes to update its screen: the help overlay, the match data, the
 * weather and the stadium detail modal.
 */
package com.velvenex.asturfutbol.view.fragments.preview;

import com.velvenex.asturfutbol.model.entities.MatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherAemetItem;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherItem;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface PreviewFragmentView extends FragmentView {

    void helpPressed();

    void closeHelpFromPresenter();

    /**
     * Gets the preview's fields in one call, with the logo strings as passed to previewReceived
     * and fecha as the preview's calendar string.
     */
    void previewDataReceived(String nombreEqLocal, String nombreEqVis, String homeTeamLogo,
                             String awayTeamLogo, String fecha, List<MatchPreview.Referee> referees,
                             double latitude, double longitude, MatchPreview.Stadium estadio,
                             String gogleMaps, String imagenEstadio);

    /**
     * Two overloads: the AEMET request result goes to the RESTWeatherAemetItem version.
     */
    void showWeather(RESTWeatherItem weatherObject);
    void showWeather(RESTWeatherAemetItem weatherForecast);

    void closeModalEstadio();

    /**
     * Opened before the stadium request; either showDatosModalEstadio fills it or
     * closeModalEstadio closes it.
     */
    void showModalEstadio();

    void showDatosModalEstadio(RESTStadium.Stadium stadiumInfo);
}
