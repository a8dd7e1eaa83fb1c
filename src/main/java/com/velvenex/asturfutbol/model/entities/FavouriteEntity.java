/*
 * Stores a favourite as competition, phase and group IDs plus a combined name. When that name uses
 * the "###" separator, it is split into competition, phase and group parts. The IDs arrive as long
 * and are narrowed to int. When the separator is absent, the three part names stay null and only
 * the combined name is available.
 */
package com.velvenex.asturfutbol.model.entities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FavouriteEntity {
    private int faseID;
    private int competicionID;
    private int grupoID;
    private String grupoName;

    private String gName;
    private String pName;
    private String cName;

    public FavouriteEntity(long getCompetition_who_play_on, long phase_who_play_on, long group_who_play_on, String grupo_name) {
        this.competicionID = (int) getCompetition_who_play_on;
        this.faseID = (int) phase_who_play_on;
        this.grupoID = (int) group_who_play_on;
        this.grupoName = grupo_name;

        // Name is "competition###phase###group"
        if(this.grupoName.contains("###")) {
            try {
                // Logs the IDs and name to Crashlytics; a failure here is caught, so the split
                // below still runs.
                FirebaseCrashlytics.getInstance().log("FAVOURITE CREATED: " + this.grupoName + " WITH IDS: " + getCompetition_who_play_on + " " + phase_who_play_on + " " + group_who_play_on);
            } catch(Exception e) {
                e.printStackTrace();
            }

            String[] data = grupo_name.split("###");
            cName = data[0];
            pName = data[1];
            gName = data[2];
        }
    }

    public String getCompetitionName() { return cName; }
    public String getPhaseName() { return pName; }
    public String getGroupName() { return gName; }

    public int getCompetitionID() {
        return competicionID;
    }

    public int getPhaseID() {
        return faseID;
    }

    public int getGroupID() {
        return grupoID;
    }

    public String getGroupPhaseCompetitionName() {
        return grupoName;
    }
}
