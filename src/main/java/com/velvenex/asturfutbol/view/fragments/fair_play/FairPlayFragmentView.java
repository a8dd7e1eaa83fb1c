/*
 * Calls the fair-play presenter makes on its fragment: show the group title and replace the list
 * of fair-play rows.
 */
package com.velvenex.asturfutbol.view.fragments.fair_play;

import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface FairPlayFragmentView extends FragmentView{
    void setNameOfGroup(String name);
    void setItemsForFairListView(List<RESTFairPlay.FairPlay> list);
}
