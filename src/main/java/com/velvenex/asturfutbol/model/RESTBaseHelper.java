/*
 * Caches football competition data in memory and tracks which competition, phase, group, match
 * day, team and match are selected, keyed by numeric IDs. Most of its ...ForSelectedGroup methods
 * pass the three selected IDs to the shared competitions tree, so a selection must be set, through
 * selectCompetitionEntityFromIndexes or setCompetitionsFaseGrupo, before they are used. Callers
 * are expected to ask an ...AlreadyKnown check first, read the cached value when it holds, and
 * otherwise store a fetched result with the matching set... method. A second part stores
 * favourites, the push id and the public flag as values in the app-wide SharedPreferences file
 * named after the package, and opens slider adverts in a browser intent.
 */
package com.velvenex.asturfutbol.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotAdvertisment;
import com.velvenex.asturfutbol.model.entities.ISpotClientData;
import com.velvenex.asturfutbol.model.entities.ISpotDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTAdmonition;
import com.velvenex.asturfutbol.model.entities.gson.RESTAmonestacion;
import com.velvenex.asturfutbol.model.entities.gson.RESTCalendar;
import com.velvenex.asturfutbol.model.entities.gson.RESTClassification;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTFechaJornada;
import com.velvenex.asturfutbol.model.entities.gson.RESTGroup;
import com.velvenex.asturfutbol.model.entities.gson.RESTLineUp;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchRecord;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.asturfutbol.model.entities.gson.RESTPhase;
import com.velvenex.asturfutbol.model.entities.gson.RESTSancionados;
import com.velvenex.asturfutbol.model.entities.gson.RESTScorer;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeam;
import com.velvenex.asturfutbol.model.entities.gson.RESTZamora;
import com.velvenex.asturfutbol.model.entities.gson.RestDatosIniciales;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;
import com.velvenex.asturfutbol.view.activity.home.HomePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RESTBaseHelper {


    public RestDatosIniciales datosIniciales;

    ISpotDirectAdvertisments directAdvertisments;
    ISpotNonDirectAdvertisments nonDirectAdvertisments;
    ISpotClientData clientData;

    public int numEquipos;

    public Team equipo;

    public List<TeamClassification> estadisticasTeam;

    public RESTCompetition competitions = new RESTCompetition();

    public ArrayList<VideoYoutube> listVideos = new ArrayList<>();

    private Map<Long, RESTAmonestacion> amonestacionMap = new HashMap<>();

    private Map<Long, List<RESTSancionados.Resolucion>> sancionadosGrupo = new HashMap<>();

    String currentSeason;

    /**
     * Each selected ID starts at -1, meaning nothing is selected yet; lookups made with -1 simply
     * match no entry.
     */
    long selectedCompetitionID = -1;
    long selectedPhaseID = -1;
    long selectedGroupID = -1;
    int selectedMatchDay = -1;
    long selectedTeamID = -1;
    long selectedMatchID = -1;
    /**
     * The per-match, per-team and per-group maps below are not created in this class, so they must
     * be assigned elsewhere before their setters can store anything.
     */
    Map<Long, RESTMatchRecord> matchRecords;
    Map<Long, RESTLineUp> lineUps;
    Map<Long, RESTTeam> teams;
    Map<Long, List<RESTFechaJornada.FechaJornada>> fechasJornada;

    /**
     * Team ID to crest URL, rebuilt from only the most recent matches-per-day list passed through
     * updateUrlsTeams.
     */
    Map<Long, String> urlsTeam;

    //region SELECTED COMPETITION

    boolean checkIfCompetitionIndexIsValid(int indexOfCompetitionInList){
        // Example: with 3 competitions loaded, indexes 0 to 2 are valid and both -1 and 3 give
        // false.
        return indexOfCompetitionInList >= 0 && indexOfCompetitionInList < competitions.datos.size();
    }

    /**
     * Returns true only when a competition with this ID has a non-empty phase list; a competition
     * that is present but whose phases are not yet loaded counts as unknown, so its phases still
     * have to be fetched.
     */
    boolean checkIfCompetitionWithIDIsAlreadyKnown(long cid){
        boolean retorno = false;

        for(RESTCompetition.Comp compSelected: competitions.datos){
            if(compSelected.id == cid){
                // The loop does not stop at the first match, so if the ID appears twice, any copy
                // with phases makes the result true.
                if(compSelected.phases != null && compSelected.phases.datos != null && compSelected.phases.datos.size() > 0) {
                    retorno = true;
                }
            }
        }

        return retorno;

    }

    /**
     * Same test one level deeper: true only when competition cid contains phase pid and that phase
     * already has at least one group.
     */
    boolean alreadyHasGroupsForCompetitionAndPhaseIDs(long cid, long pid){
        boolean retorno = false;

        for(RESTCompetition.Comp compSelected: competitions.datos){
            if(compSelected.id == cid){
                if(compSelected.phases != null && compSelected.phases.datos != null && compSelected.phases.datos.size() > 0) {
                    for(RESTPhase.Pha phaseSelected: compSelected.phases.datos) {
                        if(phaseSelected.id == pid){
                            if(phaseSelected.group != null && phaseSelected.group.datos != null && phaseSelected.group.datos.size() > 0) {
                                retorno = true;
                            }
                        }
                    }
                }
            }
        }

        return retorno;

    }
    //endregion

    //region SELECTED PHASE
    boolean alreadyHasPhasesForCompetition(int indexOfPhaseInList){
        return competitions.hasPhasesForIndex(indexOfPhaseInList);
    }

    /**
     * Assumes the competition at competitionIndex already has its phases object and list loaded,
     * since the phase bound is read from it directly.
     */
    boolean checkIfPhasesIndexIsValid(int competitionIndex, int phaseIndex){
        return competitionIndex >= 0 && competitionIndex < competitions.datos.size() &&
                phaseIndex >= 0 && phaseIndex < competitions.datos.get(competitionIndex).phases.datos.size();
    }

    long getCompetitionIDFromIndex(int indexOfCompetitionInList){
        return competitions.getCIDFromIndex(indexOfCompetitionInList);
    }

    /**
     * Turns list positions from the UI into IDs for competition, phase and group, in that order.
     */
    public void selectCompetitionEntityFromIndexes(int competitionIndex, int phaseIndex, int groupIndex, HomePresenterFacade homePresenterFacade){
        try {
            this.selectedCompetitionID = competitions.getCIDFromIndex(competitionIndex);
            // If this or the next lookup throws, the IDs assigned before it keep their new values
            // while the later ones keep their old ones, so the selection can be partly updated.
            this.selectedPhaseID = competitions.datos.get(competitionIndex).phases.getCIDFromIndex(phaseIndex);
            this.selectedGroupID = competitions.datos.get(competitionIndex).phases.datos.get(phaseIndex).group.getCIDFromIndex(groupIndex);
        }catch (Exception exception){
            exception.printStackTrace();
            if(homePresenterFacade != null) {
                // The canonical names must match exactly, so only a HomePresenter itself, not a
                // subclass or another facade, gets the toast; all other callers see only the
                // printed stack trace.
                if (homePresenterFacade.getClass().getCanonicalName().equals(HomePresenter.class.getCanonicalName())) {
                    ((HomePresenter) homePresenterFacade).toastMessage("Disculpe las molestias, ha habido un error de concordancia de datos. Por favor vuelva a intentarlo y si el error persiste, cierre la aplicación y vuelva a abrirla. Gracias");
                }
            }
        }
    }

    long getPhaseIDFromIndex(int competitionIndex, int phaseIndex){
        return competitions.datos.get(competitionIndex).phases.datos.get(phaseIndex).id;
    }

    boolean lastMastDayForSelectedGroupIsAlreadyKnown(){
        return competitions.lastMatchDayForCompetitionPhaseAndGroupIsKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    int getLastDayForSelectedGroup(){
        return competitions.getLastMatchDayForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    boolean totalDaysForSelectedGroupIsAlreadyKnown(){
        return competitions.totalDaysForCompetitionPhaseAndGroupIsKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    int getTotalDaysForSelectedGroup(){
        return competitions.getTotalMatchDaysForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    boolean fechasJornadaForSelectedGroupIsAlreadyKnown(){
        // A group counts as known only when its entry exists and is non-null; storing null for a
        // group leaves it unknown.
        return this.fechasJornada != null && !this.fechasJornada.isEmpty() && this.fechasJornada.get(this.selectedGroupID) != null;
    }

    List<RESTFechaJornada.FechaJornada> getFechasJornadaForSelectedGroup(){
        return this.fechasJornada.get(this.selectedGroupID);
    }

    boolean sancionadosForSelectedGroupIsAlreadyKnown(){
        return this.sancionadosGrupo != null && !this.sancionadosGrupo.isEmpty() && this.sancionadosGrupo.get(this.selectedGroupID) != null;
    }

    List<RESTSancionados.Resolucion> getSancionadosForSelectedGroup(){
        return this.sancionadosGrupo.get(this.selectedGroupID);
    }

    /**
     * Replaces any list already stored for gid, because HashMap.put overwrites the old value.
     */
    void setSancionadosForGroup(long gid, List<RESTSancionados.Resolucion> sancionadosGroup){
        try {
            this.sancionadosGrupo.put(gid, sancionadosGroup);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void removeSancionados(long gid) {
        if (sancionadosGrupo.containsKey(gid)){
            sancionadosGrupo.remove(gid);
        }
    }

    /**
     * Needs fechasJornada to be assigned first; otherwise the NullPointerException is caught and
     * printed and the dates are not stored.
     */
    void setFechasJornadaForGroup(long gid, List<RESTFechaJornada.FechaJornada> fechasGroup){
        try {
            this.fechasJornada.put(gid, fechasGroup);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    void setLastMatchDayForCompetitionPhaseAndGroup(long cid, long pid, long gid, int lastDayFromList){
        try {
            competitions.setLastMatchDayForCompetitonPhaseAndGroup(cid, pid, gid, lastDayFromList);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    void setTotalDaysForCompetitionPhaseAndGroup(long cid, long pid, long gid, int totalMatchesFromList){
        try {
            competitions.setTotalDaysForCompetitonPhaseAndGroup(cid, pid, gid, totalMatchesFromList);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }



    void setNumberOfTeamsForSelectedTeam(int numberOfTeams){

    }

    /**
     * The crest map is rebuilt from this list before the list is stored in the competition tree,
     * so crests always follow the last list handled.
     */
    void setMatchesPerDayForCompetitionPhaseAndGroup(long cid, long pid, long gid, int position, RESTMatchesPerDay matchesPerDay){
        try {
            updateUrlsTeams(matchesPerDay);
            competitions.setMatchesPerDayForCompetitonPhaseAndGroup(cid, pid, gid, position, matchesPerDay);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    boolean listOfMatchesForSelectedGroupAndDayIsAlreadyKnown(int dayRequested){
        return competitions.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID, dayRequested);
    }

    /**
     * Writes the selection and whether the day is cached to the Crashlytics log before reading,
     * which gives context for any crash that follows.
     */
    RESTMatchesPerDay getListOfMatchesForSelectedGroupAndDay(int dayRequested){
        FirebaseCrashlytics.getInstance().log("getListOfMatchesForSelectedGroupAndDay1--CID: " + this.selectedCompetitionID + " FASE: " + this.selectedPhaseID + " GROUP: " + this.selectedGroupID + " DAY: " + dayRequested);
        FirebaseCrashlytics.getInstance().log("getListOfMatchesForSelectedGroupAndDay2--" + (competitions.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID, dayRequested) ? "HAS" : "NOT HAS"));
        RESTMatchesPerDay retorno = competitions.getListOfMatchesForCompetitionPhaseGroupAndDay(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID, dayRequested);
        // updateUrlsTeams reads retorno.datos, so the lookup must return a non-null list here;
        // check listOfMatchesForSelectedGroupAndDayIsAlreadyKnown first.
        this.updateUrlsTeams(retorno);
        return retorno;
    }
    /**
     * A fresh map is created on each call, so crests from earlier lists are dropped; a team that
     * appears twice keeps the URL of its last match.
     */
    private void updateUrlsTeams( RESTMatchesPerDay matchesPerDay){
        Log.e("entra en update",""+matchesPerDay.datos.size());
        this.urlsTeam=new HashMap<>();
        for (RESTMatchesPerDay.Match match: matchesPerDay.datos){
            this.urlsTeam.put(match.id_local,match.url_escudo_local);
            this.urlsTeam.put(match.id_visitante,match.url_escudo_visitante);
        }
        Log.e("urlsTeam",this.urlsTeam.size()+" num");
    }

    boolean classificationForSelectedGroupIsAlreadyKnown(){
        return competitions.classificationForSelectedGroupIsAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    RESTClassification getClassificationForSelectedGroup(){
        return competitions.getClassificationForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    void setClassificationForCompetitionPhaseAndGroup(long cid, long pid, long gid,  RESTClassification classification){
        try {
            competitions.setClassificationForCompetitionPhaseAndGroup(cid, pid, gid, classification);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    boolean calendarForSelectedGroupIsAlreadyKnown(){
        return competitions.calendarForSelectedGroupIsAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    RESTCalendar getCalendarForSelectedGroup(){
        return competitions.getCalendarForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    /**
     * The parameter is named classification but holds the calendar, which is stored in the
     * calendar slot of the competition tree.
     */
    void setCalendarForCompetitionPhaseAndGroup(long cid, long pid, long gid,  RESTCalendar classification){
        try {
            competitions.setCalendarForCompetitionPhaseAndGroup(cid, pid, gid, classification);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    boolean scorersForSelectedGroupAreAlreadyKnown(){
        return competitions.scorersForSelectedGroupAreAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    boolean zamoraForSelectedGroupAreAlreadyKnown(){
        return competitions.zamoraForSelectedGroupAreAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    boolean admonitionsForSelectedGroupAreAlreadyKnown(){
        return competitions.admonitionsForSelectedGroupAreAlreadyKnown(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    RESTScorer getScorersForSelectedGroup(){
        return competitions.getScorersForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    RESTZamora getZamoraForSelectedGroup(){
        return competitions.getZamoraForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    RESTAdmonition getAdmonitionsForSelectedGroup(){
        return competitions.getAdmonitionsForCompetitionPhaseAndGroup(this.selectedCompetitionID, this.selectedPhaseID, this.selectedGroupID);
    }

    void setAdmonitionsForCompetitionPhaseAndGroup(long ciod, long pid, long gid, RESTAdmonition admonition){
        try {
            competitions.setAdmonitionForCompetitionPhaseAndGroup(ciod, pid, gid, admonition);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    void setScorersForCompetitionPhaseAndGroup(long cid, long pid, long gid, RESTScorer scorer){
        try {
            competitions.setScorersForCompetitionPhaseAndGroup(cid, pid, gid, scorer);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    void setZamoraForCompetitionPhaseAndGroup(long cid, long pid, long gid, RESTZamora zamora){
        try {
            competitions.setZamoraForCompetitionPhaseAndGroup(cid, pid, gid, zamora);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    //endregion

    // 5: match record, 15: line-up, 17: team, 18: team trajectory, 19: team statistics; any other code is group data
    public void clearDataForSelectedGroup(int requestCode){
        // Group-level codes clear data under the selected competition, phase and group, while the
        // listed codes act on selectedMatchID or selectedTeamID instead, so the right selection
        // must be set before calling.
        if(requestCode != 5 && requestCode != 15 && requestCode != 18 && requestCode != 19 && requestCode != 17){
            competitions.clearData(selectedCompetitionID,selectedPhaseID,selectedGroupID, requestCode);
        }else if(requestCode == 5){
            if(this.matchRecords != null && this.matchRecords.containsKey(this.selectedMatchID)){
                matchRecords.remove(this.selectedMatchID);
            }
        }else if(requestCode == 15){
            if(this.lineUps != null && this.lineUps.containsKey(this.selectedMatchID)){
                lineUps.remove(this.selectedMatchID);
            }
        }else if(requestCode == 17){
            if(this.teams != null && this.teams.containsKey(this.selectedTeamID)){
                teams.remove(this.selectedTeamID);
            }
        }else if(requestCode == 18){
            if(this.teams != null && this.teams.containsKey(this.selectedTeamID)){
                // Code 18 keeps the team entry and only drops its trajectory, which differs from
                // code 17, where the whole team is removed.
                teams.get(this.selectedTeamID).removeTrajectory();
            }
        }else{
            if(this.teams != null && this.teams.containsKey(this.selectedTeamID)){
                teams.get(this.selectedTeamID).removeStatistics();
            }
        }
    }

    public String getTextForCompetitionWithIndex(int indexOfCompetitionInList){
        return competitions.getNameFromIndex(indexOfCompetitionInList);
    }

    long getIDForCompetitionWithIndex(int indexOfCompetitionInList){
        return competitions.getIDFromIndex(indexOfCompetitionInList);
    }

    public String getTextForPhaseFromCompetition(int competitionIndex, int indexOfPhaseInList){
        return competitions.getNameForPhase(competitionIndex, indexOfPhaseInList);
    }

    long getIDForPhaseFromCompetition(int competitionIndex, int indexOfPhaseInList){
        return competitions.getIDForPhase(competitionIndex, indexOfPhaseInList);
    }

    public String getTextForGroupFromCometitionAndPhase(int competitionIndex, int indexOfPhaseInList,int indexOfGroupInList){
        return competitions.getNameForGroup(competitionIndex, indexOfPhaseInList, indexOfGroupInList);
    }

    public long getIDForGroupFromIndexes(int competitionIndex, int indexOfPhaseInList,int indexOfGroupInList){
        return competitions.getIDForGroupFromIndexes(competitionIndex, indexOfPhaseInList, indexOfGroupInList);
    }

    public int getSizeOfPhasesForCompetition(int indexOfCompetitionInList){
        // Returns 0 rather than throwing when the competition has no phases loaded yet.
        return competitions.hasPhasesForIndex(indexOfCompetitionInList) ? competitions.datos.get(indexOfCompetitionInList).phases.datos.size() : 0;
    }

    public int getSizeOfGroupsForCompetitionAndPhase(int indexOfCompetitionInList, int indexOfPhaseInList){
        return competitions.hasGroupsForCompetitionAndPhase(indexOfCompetitionInList, indexOfPhaseInList) ? competitions.datos.get(indexOfCompetitionInList).phases.datos.get(indexOfPhaseInList).group.datos.size() : 0;
    }

    /**
     * Favourites are kept as one JSON array string under the key gruposFavoritos; a missing key,
     * or a stored value that parses to null, gives an empty list rather than null.
     */
    public List<FavouriteEntity> readFavouriteEntities(){
        List<FavouriteEntity> retorno = new ArrayList<>();

        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

        if(sp.contains("gruposFavoritos")) {
            String jsonFL = sp.getString("gruposFavoritos", null);
            Gson gson = new Gson();

            FavouriteEntity[] favouriteEntitiesArray = gson.fromJson(jsonFL, FavouriteEntity[].class);

            retorno = new ArrayList<>();

            if(favouriteEntitiesArray != null){
                retorno.addAll(Arrays.asList(favouriteEntitiesArray));
            }

        }
        return retorno;
    }

    /**
     * Writes the whole list again each time, so callers pass the full updated list and not just
     * the items that changed.
     */
    public void updateFavourites(List<FavouriteEntity> favourites){

        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        Gson gson = new Gson();
        String jsonFL = gson.toJson(favourites);
        editor.putString("gruposFavoritos", jsonFL);
        editor.apply();
        editor.commit();

    }

    //region PUSH ID

    public boolean isNotification(){
        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        return sp.contains("push_id");
    }

    public void setPushId(String push_id){
        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("push_id", push_id);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns an empty string when no push id is stored.
     */
    public String getPushId(){
        String retorno = "";

        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

        if(sp.contains("push_id")) {
            retorno = sp.getString("push_id", null);
        }


        return retorno;
    }

    /**
     * Also removes notificationGroup, so deleting the push id clears the stored notification group
     * with it.
     */
    public void deletePushId(){
        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        editor.remove("push_id");
        editor.remove("notificationGroup");
        editor.apply();
        editor.commit();

    }

    //endregion

    //region IS PUBLIC

    public boolean isPublic(){
        boolean retorno = true;
        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

        if(sp.contains(ConstantHelper.IS_PUBLIC)) {
            retorno = sp.getBoolean(ConstantHelper.IS_PUBLIC, true);
        }else{
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(ConstantHelper.IS_PUBLIC, true);
            editor.apply();
        }
        return retorno;
    }

    public void setPublic(boolean isPublic){
        SharedPreferences sp = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(ConstantHelper.IS_PUBLIC, isPublic);
        editor.apply();
    }

    //endregion


    public void sliderAdvertismentPressed(String adName, Activity activity){
        try{
            if(directAdvertisments != null) {
                if (directAdvertisments.hasSliderImage()) {
                    for (ISpotAdvertisment spotAdvertisment : directAdvertisments.sliderImages) {
                        // A null adName matches nothing, so no intent is started; an exception
                        // from parsing or starting the intent is caught and printed.
                        if (adName != null && spotAdvertisment.getAdName().equals(adName)) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(spotAdvertisment.getURLName()));
                            activity.startActivity(i);
                            break;
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public String getNameForSelectedGroup() {
        return  competitions.getNameForCompetitionPhaseAndGroup(selectedCompetitionID,selectedPhaseID,selectedGroupID);
    }

    public RESTAmonestacion getAmonestacion(long gid) {
        return amonestacionMap.get(gid);
    }

    public void setAmonestacion(long gid, RESTAmonestacion rest) {
        amonestacionMap.put(gid,rest);
    }

    public void removeAmonestacion(long gid) {
        if (amonestacionMap.containsKey(gid)){
            amonestacionMap.remove(gid);
        }
    }

    /**
     * Sets the three IDs directly, with no check that they exist in competitions; the index-based
     * selection instead throws and toasts on a bad index.
     */
    public void setCompetitionsFaseGrupo(long selectedCompetitionID, long selectedPhaseID, long selectedGroupID){
        this.selectedCompetitionID= selectedCompetitionID;
        this.selectedPhaseID=selectedPhaseID;
        this.selectedGroupID=selectedGroupID;
    }

    /**
     * Linear search over the loaded competitions; returns null when the selected ID is not among
     * them, including the initial -1.
     */
    public RESTCompetition.Comp getCompeticionSelec(){
        for (RESTCompetition.Comp comp: competitions.datos){
            if (comp.id==selectedCompetitionID){
                return comp;
            }
        }
        return null;
    }

    /**
     * Expects comp to be non-null and to have its phases loaded, so check the result of
     * getCompeticionSelec before passing it here; returns null when no phase has selectedPhaseID.
     */
    public RESTPhase.Pha getPhaseSelected(RESTCompetition.Comp comp){
        for (RESTPhase.Pha phase: comp.phases.datos){
            if (phase.id==selectedPhaseID){
                return phase;
            }
        }
        return null;
    }

    /**
     * Last step of the getCompeticionSelec, getPhaseSelected, getGroupSelected chain; needs the
     * phase's group list loaded and returns null when no group has selectedGroupID.
     */
    public RESTGroup.Gr getGroupSelected(RESTPhase.Pha phase){
        for (RESTGroup.Gr group: phase.group.datos){
            if (group.id==selectedGroupID){
                return group;
            }
        }
        return null;
    }

}
