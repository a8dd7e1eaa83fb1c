/*
 * Holds a list of phases, each pairing an id and a name with a RESTGroup, and sends every
 * per-group query or update to the group of the phase whose id matches. Callers pick a phase by
 * list position through the index methods, then pass phase and group ids to the id-based methods.
 * Getters stop at the first phase with that id and a non-null group, while setters visit every
 * such phase. When nothing matches, lookups fall back to false, -1, null or an empty string.
 */
package com.velvenex.asturfutbol.model.entities.gson;

import com.velvenex.asturfutbol.model.entities.FavouriteEntity;

import java.util.ArrayList;
import java.util.List;

public class RESTPhase extends RESTBaseObject
{

    /**
     * One phase entry; its group may be null, and every id-based method in the outer class skips
     * entries whose group is null.
     */
    public class Pha
    {
        public long id;
        public String nombre;
        public RESTGroup group;


        Pha(long id, String nombre, RESTGroup grupos)
        {
            this.id = id;
            this.nombre = nombre;
            this.group = grupos;
        }
    }

    /**
     * Entries in list order; a position here is the index taken by the index methods and matches
     * the order of getItemsForListView.
     */
    public List<Pha> datos;

    /**
     * Builds a list with exactly one phase, taking its id and name from the favourite and a
     * RESTGroup built from the same favourite, so a phase made this way always starts with a group
     * attached.
     */
    RESTPhase(FavouriteEntity favouriteEntity)
    {
        this.datos = new ArrayList<RESTPhase.Pha>();

        RESTGroup group = new RESTGroup(favouriteEntity);

        datos.add(new Pha(favouriteEntity.getPhaseID(),favouriteEntity.getPhaseName(), group));
    }


    /**
     * Collects names in list order, so item i of the result names the phase at index i.
     */
    public List<String> getItemsForListView()
    {
        List<String> items = new ArrayList<>();

        for (RESTPhase.Pha phase : datos){
            items.add(phase.nombre);
        }
        return items;
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0..size-1; neither this
     * method nor the two id getters below check the index first.
     */
    String getNameFromIndex(int index){
        String name = datos.get(index).nombre;
        return name;
    }

    long getIDFromIndex(int index)
    {
        return datos.get(index).id;
    }

    /**
     * Returns the same phase id as getIDFromIndex.
     */
    public long getCIDFromIndex(int index)
    {
        return this.datos.get(index).id;
    }

    /**
     * True only when the entry at index exists and its group holds a non-empty datos list.
     * Example: with two phases, index 2 fails the size test and gives false; index -1 is rejected
     * before any list access.
     */
    boolean hasGroupsForIndex(int index)
    {
        if (this.datos == null || index == -1) return false;
        return (this.datos.size() > index
                && this.datos.size() > 0
                && this.datos.get(index) != null
                && this.datos.get(index).group != null
                && this.datos.get(index).group.datos != null
                && this.datos.get(index).group.datos.size() > 0);
    }

    /**
     * Replaces the group of the entry at index, which must already exist; after this, id-based
     * lookups for that phase reach the new group.
     */
    void setGroupsForPhase(RESTGroup group, int index)
    {
        this.datos.get(index).group = group;
    }

    /**
     * Returns false both when no phase with this id has a group and when the group itself answers
     * false, so the caller cannot tell the two cases apart.
     */
    boolean lastMatchDayForPhaseAndGroupIsKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.lastMatchDayForGroupIsKnown(groupID);
                }
        }
        return false;
    }

    boolean totalDaysForPhaseAndGroupIsKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.totalDaysForGroupIsKnown(groupID);
                }
        }
        return false;
    }

    /**
     * -1 means no phase with this id has a group; otherwise the group's value is returned
     * unchanged.
     */
    int getTotalDaysForPhaseAndGroup(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getTotalDaysForGroup(groupID);
                }
        }
        return -1;
    }

    /**
     * Unlike the getters, the loop does not return on a match, so every phase with this id and a
     * group is updated; with no match the call does nothing. The setters below follow the same
     * pattern.
     */
    void setTotalDaysForPhaseAndGroup(long phaseID, long groupID, int totalDays)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setTotalDaysForGroup(groupID, totalDays);
                }
        }
    }

    void setLastMatchDayForPhaseAndGroup(long phaseID, long groupID, int matchDays)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setLastMatchDayForGroup(groupID, matchDays);
                }
        }
    }

    /**
     * day is handed to the group as it is; this class applies no range check to it.
     */
    void setMatchesPerDayForPhaseAndGroup(long phaseID, long groupID, int day, RESTMatchesPerDay matches)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setMatchesPerDayForGroup(groupID, day, matches);
                }
        }
    }

    int getLastDayForPhaseAndGroup(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getLastDayForGroup(groupID);
                }
        }
        return -1;
    }

    boolean listOfMatchesForPhaseGroupAndDayAreAlreadyKnown(long phaseID, long groupID, int selectedDay)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.listOfMatchesForGroupAndDayAreAlreadyKnown(groupID, selectedDay);
                }
        }
        return false;
    }

    /**
     * Returns null when no phase with this id has a group, as well as whatever the group returns
     * for an unknown day.
     */
    RESTMatchesPerDay getListOfMatchesForPhaseGroupAndDay(long phaseID, long groupID, int selectedDay)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getListOfMatchesForGroupAndDay(groupID, selectedDay);
                }
        }
        return null;
    }

    /**
     * Formats the competition name followed by the group name in parentheses, turning either null
     * into an empty string. Example: a null competition and group name A give " (A)", while an
     * unmatched phase gives "" with no parentheses at all.
     */
    String getNameForPhaseAndGroup(String competitionName, long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
            {
                if (pha.id == phaseID && pha.group != null)
                {
                    // getNameForGroup is called twice, once for the null test and once for the
                    // value that is printed.
                    return String.format("%s (%s)"
                            , competitionName == null ? "" : competitionName
                            , pha.group.getNameForGroup(groupID) == null ? "" : pha.group.getNameForGroup(groupID)
                    );
                }
            }
        }
        return "";
    }

    /**
     * Forwards to the group of each matching phase; what is cleared for the group and day is
     * decided by RESTGroup.
     */
    void clearMatchesData(long phaseId, long groupId, int day)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
            {
                if (pha.id == phaseId && pha.group != null)
                    pha.group.clearMatchesData(groupId, day);
            }
        }
    }

    /**
     * The classification, calendar, scorer, zamora and admonition lookups below share this shape:
     * false or null when no phase with the id has a group, otherwise the group's own answer.
     */
    boolean classificationForSelectedGroupIsAlreadyKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.classificationForSelectedGroupIsAlreadyKnown(groupID);
                }
        }
        return false;
    }

    RESTClassification getClassificationForPhaseAndGroup(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getClassificationForGroup(groupID);
                }
        }
        return null;
    }

    /**
     * When the phase is absent or has no group, the classification passed in is dropped without
     * any signal to the caller.
     */
    void setClassificationForCompetitionPhaseAndGroup(long phaseID, long groupID, RESTClassification classification){

        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setClassificationForCompetitionGroup(groupID, classification);
                }
        }
    }

    boolean calendarForSelectedGroupIsAlreadyKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.calendarForSelectedGroupIsAlreadyKnown(groupID);
                }
        }
        return false;
    }

    RESTCalendar getCalendarForPhaseAndGroup(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getCalendarForGroup(groupID);
                }
        }
        return null;
    }

    void setCalendarForCompetitionPhaseAndGroup(long phaseID, long groupID, RESTCalendar restCalendar){

        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setCalendarForCompetitionGroup(groupID, restCalendar);
                }
        }
    }

    boolean scorersForSelectedGroupAreAlreadyKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.scorersForSelectedGroupAreAlreadyKnown(groupID);
                }
        }
        return false;
    }

    boolean zamoraForSelectedGroupAreAlreadyKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.zamoraForSelectedGroupAreAlreadyKnown(groupID);
                }
        }
        return false;
    }


    boolean admonitionsForSelectedGroupAreAlreadyKnown(long phaseID, long groupID)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.admonitionsForSelectedGroupAreAlreadyKnown(groupID);
                }
        }
        return false;
    }


    RESTScorer getScorersForPhaseAndGroup(long phaseID, long groupID){
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getScorersForGroup(groupID);
                }
        }
        return null;
    }

    RESTZamora getZamoraForPhaseAndGroup(long phaseID, long groupID){
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getZamoraForGroup(groupID);
                }
        }
        return null;
    }

    RESTAdmonition getAdmonitionsForPhaseAndGroup(long phaseID, long groupID){
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    return pha.group.getAdmonitionsForGroup(groupID);
                }
        }
        return null;
    }

    void setAdmonitionsForPhaseAndGroup(long phaseID, long groupID, RESTAdmonition admonitions)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setAdmonitionsForGroup(groupID, admonitions);
                }
        }
    }

    void setScorersForPhaseAndGroup(long phaseID, long groupID, RESTScorer scorers)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setScorersForGroup(groupID, scorers);
                }
        }
    }

    void setZamoraForPhaseAndGroup(long phaseID, long groupID, RESTZamora zamora)
    {
        if (this.datos != null)
        {
            for (Pha pha : this.datos)
                if (pha.id == phaseID && pha.group != null){
                    pha.group.setZamorasForGroup(groupID, zamora);
                }
        }
    }

}
