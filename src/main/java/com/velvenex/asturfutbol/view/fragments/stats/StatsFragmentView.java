/*
 * Lists what the presenter may ask of the statistics screen: fill each segment's list, show the
 * group name, reset an adapter, toggle the MiSquad panel or a loading indicator, and show the
 * no-goalkeeper state. Option arguments take the facade's segment codes.
 */
package com.velvenex.asturfutbol.view.fragments.stats;

import com.velvenex.asturfutbol.model.entities.Amonestacion;
import com.velvenex.asturfutbol.model.entities.Scorer;
import com.velvenex.asturfutbol.model.entities.Zamora;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface StatsFragmentView extends FragmentView {

    void setItemsForScorersListView(List<Scorer> mapScorers);
    void setNameOfGroup(String nameForSelectedGroup);
    void setItemsForAdmonitionsListView(List<Amonestacion> map);
    void resetAdapter(int opcionSelected);
    void showMiSquad(boolean show);
    void showLoading(int option, boolean show);
    void setItemsForPorterosListView(List<Zamora> porterosList);
    void cambiarRecycler(int type);
    void showNotZamora();
}
