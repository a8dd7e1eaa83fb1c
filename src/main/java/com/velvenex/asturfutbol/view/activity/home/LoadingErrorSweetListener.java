/*
 * Receives cancel or retry choices from an error prompt, each carrying a request code.
 */
package com.velvenex.asturfutbol.view.activity.home;

public interface LoadingErrorSweetListener {


    void cancelPressed(int requestCode);
    void retryPressed(int requestCode);

}
