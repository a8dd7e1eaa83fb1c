/*
 * Status view contract with no methods of its own beyond FragmentView.
 */
package com.velvenex.asturfutbol.view.fragments.status;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface StatusFragmentView  extends FragmentView {
}
