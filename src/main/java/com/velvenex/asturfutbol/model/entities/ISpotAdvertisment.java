/*
 * Mutable advertisement entry holding an image, a name and a target URL, each of which can be set
 * after construction.
 */
package com.velvenex.asturfutbol.model.entities;

public class ISpotAdvertisment {

    private String adImage;
    private String adName;
    private String adURL;

    public ISpotAdvertisment(String adImage, String adName, String adURL) {
        this.adImage = adImage;
        this.adName = adName;
        this.adURL = adURL;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Returns the ad URL despite the getter's name; its setter is setAdURL.
     */
    public String getURLName() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }
}
