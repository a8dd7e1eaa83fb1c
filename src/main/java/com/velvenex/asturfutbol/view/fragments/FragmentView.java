/*
 * A view that can show or hide its loading state on request.
 */
package com.velvenex.asturfutbol.view.fragments;

public interface FragmentView {

    void showLoading(boolean show);
}
