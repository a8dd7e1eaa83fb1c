/*
 * Turns an ad-server JSON reply into six lists of ISpotAdvertisment, one per placement. The
 * reply's "imagenes" array holds items tagged by a numeric "id_tipo". The last fully parsed reply
 * is cached in the app's SharedPreferences under DIRECT_AVERTISMENTS. When the given JSON fails to
 * parse, the constructor throws away what it built and rebuilds the lists from that cached copy,
 * so callers still see the previous ads. previousResponse builds an instance from the cache alone,
 * and callers check the has* methods before reading a list, since a list stays null when no item
 * of its type arrived.
 */
package com.velvenex.asturfutbol.model.entities;

import android.content.SharedPreferences;

import com.velvenex.asturfutbol.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ISpotDirectAdvertisments {
    /**
     * Preference key used by the write in the constructor and by the reads in previousResponse and
     * the fallback path; changing it orphans the cached reply.
     */
    public static String DIRECT_AVERTISMENTS = "DIRECT_AVERTISMENTS";
    /**
     * Each list is created only when the first item of its type is seen, so null means none
     * arrived; id_tipo 1 to 6 map in field order, from circularImages to fullScreenImages.
     */
    public List<ISpotAdvertisment> circularImages;
    public List<ISpotAdvertisment> sliderImages;
    public List<ISpotAdvertisment> horizontalLowImages;
    public List<ISpotAdvertisment> splashSquareImages;
    public List<ISpotAdvertisment> splashRectangularImages;
    public List<ISpotAdvertisment> fullScreenImages;

    /**
     * Rebuilds the ads from the cached reply only. If nothing is cached or the cached text is not
     * a JSON object, new JSONObject throws and null is returned; on success the constructor writes
     * the same text back to the cache.
     */
    public static ISpotDirectAdvertisments previousResponse(){
        try{
            SharedPreferences sPref = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), 0);
            String js = sPref.getString(DIRECT_AVERTISMENTS, "");
            ISpotDirectAdvertisments directAvertisments = new ISpotDirectAdvertisments(new JSONObject(js));
            return directAvertisments;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public ISpotDirectAdvertisments(JSONObject json) {
        try {

            // A missing "imagenes" array or "id_tipo", or any item lacking "img", "titulo" or
            // "enlace", throws and jumps to the fallback below, abandoning the whole reply rather
            // than just that item.
            JSONArray imageList = json.getJSONArray("imagenes");
            for (int i=0;i<imageList.length();i++){
                JSONObject image = imageList.getJSONObject(i);
                // Items whose id_tipo is outside 1 to 6 are skipped without error.
                int tipo = image.getInt("id_tipo");
                if(tipo==1){ //circleimages
                    if(circularImages==null) circularImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    circularImages.add(ad);
                }else if(tipo ==2){ //sliderImages
                    if(sliderImages==null) sliderImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    sliderImages.add(ad);
                }else if(tipo ==3){ //horizontal low
                    if(horizontalLowImages==null) horizontalLowImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    horizontalLowImages.add(ad);
                }else if(tipo ==4){ //splash
                    if(splashSquareImages==null) splashSquareImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    splashSquareImages.add(ad);
                }else if(tipo ==5){ //splash
                    if(splashRectangularImages==null) splashRectangularImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    splashRectangularImages.add(ad);
                }else if(tipo ==6){ //fullscreen
                    if(fullScreenImages==null) fullScreenImages = new ArrayList<>();
                    ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                    fullScreenImages.add(ad);
                }
            }
            // The reply is cached only after every item has parsed, so a malformed reply never
            // overwrites the last good one.
            if(!json.toString().equals("")){
                SharedPreferences sPref = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), 0);
                sPref.edit().putString(DIRECT_AVERTISMENTS, json.toString()).apply();
            }
        }catch (Exception e){
            e.printStackTrace();
            // Clears lists partly filled from the bad reply, so the cache replay below starts
            // empty and does not mix the two sources.
            circularImages = sliderImages = horizontalLowImages = splashSquareImages = splashRectangularImages = fullScreenImages = null;
            try{
                SharedPreferences sPref = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), 0);
                // Applies the same per-type mapping to the cached text; if this also fails, the
                // lists keep whatever was added before that failure, possibly all null.
                String js = sPref.getString(DIRECT_AVERTISMENTS, "");
                JSONObject jsonEdited = new JSONObject(js);
                JSONArray imageList = jsonEdited.getJSONArray("imagenes");
                for (int i=0;i<imageList.length();i++){
                    JSONObject image = imageList.getJSONObject(i);
                    int tipo = image.getInt("id_tipo");
                    if(tipo==1){ //circleimages
                        if(circularImages==null) circularImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        circularImages.add(ad);
                    }else if(tipo ==2){ //sliderImages
                        if(sliderImages==null) sliderImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        sliderImages.add(ad);
                    }else if(tipo ==3){ //horizontal low
                        if(horizontalLowImages==null) horizontalLowImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        horizontalLowImages.add(ad);
                    }else if(tipo ==4){ //splash
                        if(splashSquareImages==null) splashSquareImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        splashSquareImages.add(ad);
                    }else if(tipo ==5){ //splash
                        if(splashRectangularImages==null) splashRectangularImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        splashRectangularImages.add(ad);
                    }else if(tipo ==6){ //fullscreen
                        if(fullScreenImages==null) fullScreenImages = new ArrayList<>();
                        ISpotAdvertisment ad = new ISpotAdvertisment(image.getString("img"), image.getString("titulo"), image.getString("enlace"));
                        fullScreenImages.add(ad);
                    }
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * Each has* check treats a null list and an empty one the same way; the lists are public, so
     * the size test covers a caller emptying one.
     */
    public boolean hasCircularImages(){
        return circularImages!=null && circularImages.size() > 0;
    }

    public boolean hasSliderImage(){
        return sliderImages!=null && sliderImages.size() > 0;
    }

    public boolean hasHorizontalLowImages(){
        return horizontalLowImages!=null && horizontalLowImages.size() > 0;
    }

    public boolean haSSplashSquareImages(){
        return splashSquareImages!=null && splashSquareImages.size() > 0;
    }

    public boolean hasSplashRectangularImages() {
        return splashRectangularImages!=null && splashRectangularImages.size() > 0;
    }

    public boolean hasFullscreenImages() {
        return fullScreenImages!=null && fullScreenImages.size() > 0;
    }
}
