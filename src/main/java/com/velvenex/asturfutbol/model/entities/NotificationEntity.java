/*
 * Gson target for a team notification subscription: a team's name, id and image URL, plus phase,
 * competition and group ids and names as separate string lists. Each field is bound to its JSON
 * key by @SerializedName, so renaming a field is safe but changing an annotation value breaks
 * parsing. The class exposes only getters; the team name is converted from HTML to plain text on
 * every read, and all other values are returned as received.
 */
package com.velvenex.asturfutbol.model.entities;

import android.os.Build;
import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationEntity {
    @SerializedName("team_name")
    private String nameTeam;

    @SerializedName("team_id")
    private String idTeam;

    @SerializedName("team_url_image")
    private String urlImgTeam;

    /**
     * Ids and names for phases, competitions and groups arrive as separate lists with no pairing
     * enforced here.
     */
    @SerializedName("fase_ids")
    private List<String> idsFase;


    @SerializedName("fase_nombres")
    private List<String> listNombreFase;

    @SerializedName("competicion_ids")
    private List<String> idsCompeticion;

    @SerializedName("competicion_nombres")
    private List<String> listNombreCompeticion;

    @SerializedName("grupo_ids")
    private List<String> idsGrupo;

    @SerializedName("grupo_nombres")
    private List<String> listNombreGrupo;

    /**
     * Not cached: each call runs Html.fromHtml again, using the flag overload on API 24 and above.
     */
    public String getNameTeam() {

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            return Html.fromHtml(nameTeam, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        else return Html.fromHtml(nameTeam).toString();

    }

    public String getIdTeam() {
        return idTeam;
    }

    public String getUrlImgTeam() {
        return urlImgTeam;
    }

    public List<String> getIdsFase() {
        return idsFase;
    }

    public List<String> getListNombreFase() {
        return listNombreFase;
    }

    public List<String> getIdsCompeticion() {
        return idsCompeticion;
    }

    public List<String> getListNombreCompeticion() {
        return listNombreCompeticion;
    }

    public List<String> getIdsGrupo() {
        return idsGrupo;
    }

    public List<String> getListNombreGrupo() {
        return listNombreGrupo;
    }
}
