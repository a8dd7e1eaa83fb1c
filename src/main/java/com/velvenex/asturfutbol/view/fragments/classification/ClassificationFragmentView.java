/*
 * Contract the classification presenter uses to push table rows, the group name, an empty state
 * and adapter resets to the screen.
 */
package com.velvenex.asturfutbol.view.fragments.classification;

import com.velvenex.asturfutbol.model.entities.Classification;
import com.velvenex.asturfutbol.view.fragments.FragmentView;

import java.util.List;

public interface ClassificationFragmentView extends FragmentView {
    void setItemsForClassificationsListView(List<Classification> classification);
    void setNameOfGroup(String name);
    void noData();

    void resetAdapter();
}
