/*
 * Collects the titles of non-direct ad items from a JSON "imagenes" array, sorting id_tipo 11 into
 * almostSquareAds and 10 into lowBannerAds and ignoring other types. Only each item's "titulo"
 * string is kept. A fully parsed reply is cached in SharedPreferences under
 * NON_DIRECT_AVERTISMENTS, and on any parse failure the lists are reset and rebuilt from that
 * cached reply.
 */
package com.velvenex.asturfutbol.model.entities;

import android.content.SharedPreferences;

import com.velvenex.asturfutbol.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ISpotNonDirectAdvertisments {
    /**
     * Preference key for both the write after a good parse and the read in the fallback; every
     * instance uses the same fixed value.
     */
    public String NON_DIRECT_AVERTISMENTS = "NON_DIRECT_AVERTISMENTS";
    public List<String> almostSquareAds;
    public List<String> lowBannerAds;

    public ISpotNonDirectAdvertisments(JSONObject json) {
        try {

            JSONArray imageList = json.getJSONArray("imagenes");
            for (int i=0;i<imageList.length();i++){
                JSONObject image = imageList.getJSONObject(i);
                int tipo = image.getInt("id_tipo");
                if(tipo==11){ //almost square
                    if(almostSquareAds==null) almostSquareAds = new ArrayList<>();
                    almostSquareAds.add(image.getString("titulo"));
                }else if(tipo ==10){ //low banner
                    if(lowBannerAds==null) lowBannerAds = new ArrayList<>();
                    lowBannerAds.add(image.getString("titulo"));
                }
            }
            // Reached only when every item has parsed, so a bad reply leaves the cached copy
            // untouched.
            SharedPreferences sPref = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), 0);
            sPref.edit().putString(NON_DIRECT_AVERTISMENTS, json.toString()).apply();

        }catch (Exception e){
            e.printStackTrace();
            // Reset so that titles from the failed reply are not mixed with the cached ones.
            almostSquareAds = null;
            lowBannerAds = null;
            try{
                SharedPreferences sPref = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), 0);
                String js = sPref.getString(NON_DIRECT_AVERTISMENTS, "");
                JSONObject jsonEdited = new JSONObject(js);
                JSONArray imageList = jsonEdited.getJSONArray("imagenes");
                    for (int i=0;i<imageList.length();i++){
                        JSONObject image = imageList.getJSONObject(i);
                        int tipo = image.getInt("id_tipo");
                        if(tipo==11){ //almost square
                            if(almostSquareAds==null) almostSquareAds = new ArrayList<>();
                            almostSquareAds.add(image.getString("titulo"));
                        }else if(tipo ==10){ //low banner
                            if(lowBannerAds==null) lowBannerAds = new ArrayList<>();
                            lowBannerAds.add(image.getString("titulo"));
                        }
                    }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    /**
     * Besides needing a non-empty list, the first title must be non-null and non-empty. A list
     * whose first entry is "" reports false even if later titles are filled.
     */
    public boolean hasAlmostSquareAds(){
        return almostSquareAds!=null && almostSquareAds.size() > 0 && almostSquareAds.get(0)!=null && almostSquareAds.get(0).length()>0 ;
    }

    public boolean hasLowBannerAds(){
        return lowBannerAds!=null && lowBannerAds.size() > 0 && lowBannerAds.get(0)!=null && lowBannerAds.get(0).length()>0;
    }
}
