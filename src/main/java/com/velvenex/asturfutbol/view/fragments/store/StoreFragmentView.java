/*
 * Store view contract with no methods of its own beyond FragmentView.
 */
package com.velvenex.asturfutbol.view.fragments.store;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface StoreFragmentView  extends FragmentView {
}
