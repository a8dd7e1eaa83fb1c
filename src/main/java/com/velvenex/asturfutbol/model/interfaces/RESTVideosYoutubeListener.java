package com.velvenex.asturfutbol.model.interfaces;

import com.velvenex.asturfutbol.model.VideoYoutube;

import java.util.List;

/**
 * Interfaz del los callback de recuperación de videos de YouTube.
 *
 */
public interface RESTVideosYoutubeListener {
    /**
     * Callback OK de recuperación de videos de YouTube.
     *
     * @param videosYoutubes lista de videos de YouTube
     */
    void videoRetrieved(List<VideoYoutube> videosYoutubes);

    /**
     * Callback KO de recuperación de videos de YouTube.
     *
     * @param errorMessage error de la recuperación
     */
    void videoRetrievedFailed(String errorMessage);
}
