/*
 * Declares the calls the statistics view makes to its presenter, together with the segment codes.
 * The presenter matches SCOR, ADMO, RES and POR with ==, so they must stay distinct.
 */
package com.velvenex.asturfutbol.view.fragments.stats;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface StatsFragmentPresenterFacade extends FragmentPresenterFacade {

    /**
     * SCOR, ADMO and POR double as error-dialog section numbers in retryPressed and cancelPressed.
     */
    int SCOR = 1;
    int ADMO = 2;
    int RES = 4;
    int PLAYER = 3;
    int POR = 5;


    void segmentBtnPressed(int buttonSelected);
    void miSquadOptionPressed();
    void admonitionSelected(int i);
    void teamSelected(long idTeam);
    void refreshContentsForListView(int selectedSegmentOption);
    boolean isPublic();
    void openInfoPorteros();
    String getUrlEquipo(long idTeam);

    void selectPlayerData(long playerId);
}
