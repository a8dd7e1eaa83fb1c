/*
 * Binds a response carrying a list of VideoYoutube entries.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.VideoYoutube;

import java.util.List;

public class RESTVideosYoutube extends RESTBaseObject {
    public List<VideoYoutube> videos;
}
