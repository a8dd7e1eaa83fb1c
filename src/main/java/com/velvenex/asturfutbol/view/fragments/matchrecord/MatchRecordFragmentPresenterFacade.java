/*
 * Declares the actions the match-record view can ask of its presenter: selecting player rows,
 * switching between line-up and incidents, refreshing each list, reporting errors, and opening or
 * viewing the report.
 */
package com.velvenex.asturfutbol.view.fragments.matchrecord;

import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface MatchRecordFragmentPresenterFacade extends FragmentPresenterFacade {

  void selectPlayerData(MatchRecordIncident playerRecord);
  void selectPlayerData(LineUpRow playerLine);
  void lineUpOrMatchSelected(boolean byLineUp);
  void refreshLineUpContents();
  void refreshMatchRecordContents();
  void errorDetected(int errorCode);

  void onClickActa();
  void onClickVerActa();
}
