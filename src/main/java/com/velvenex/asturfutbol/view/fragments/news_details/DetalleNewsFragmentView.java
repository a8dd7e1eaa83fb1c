/*
 * Adds to FragmentView the callback that delivers the article's HTML body.
 */
package com.velvenex.asturfutbol.view.fragments.news_details;

import com.velvenex.asturfutbol.view.fragments.FragmentView;

public interface DetalleNewsFragmentView extends FragmentView {

    void setContentTextWebView(String cadenaHTML);
}
