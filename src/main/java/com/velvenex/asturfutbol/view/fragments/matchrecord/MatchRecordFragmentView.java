/*
 * Declares what the presenter can tell the match-record view to do: fill the header, the line-up
 * list and the incidents list, reset adapters, switch panels, show loading indicators and show the
 * report HTML or its modal states.
 */
package com.velvenex.asturfutbol.view.fragments.matchrecord;

import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface MatchRecordFragmentView extends FragmentView {

    /**
     * These three values are the arguments to mostrarCargarndo: loading spinner, alert, or hide
     * the modal.
     */
    int SHOWLOADING = 0;
    int SHOWALERT = 1;
    int HIDEMODAL = 2;

    void setInitialInfoFromMatchResult(SpringSystem springSystem,
                                               ResultsMatch
                                                   collapsedMatchRecord);

    void setItemsForLineUpListView(List<LineUpRow> lineUp);

    void setItemsForIncidentsListView(List<MatchRecordIncident> matchRecordIncidents);



    void resetAdapter(boolean forLineUpAdapter);
    void selectSegmentedControl(int selectId);
    void showLineUpPanel(boolean showLineUpPanel, boolean animated);
    /**
     * The first argument chooses the line-up panel when true and the incidents panel when false.
     */
    void showLoading(boolean alineacionBoolean, boolean shouldShowLoading);

    void txtActaRecived(String html);

    void mostrarCargarndo(int type);
}
