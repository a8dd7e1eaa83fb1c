package com.velvenex.asturfutbol.view.fragments.twitter;

import android.content.Intent;

import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;

public interface TwitterFragmentPresenterFacade extends FragmentPresenterFacade {
    /**
     * Método para indicar que se ha clicado en el boton del twitter de seguir
     * @param text // Text del boton
     */
    void onClickFollow(String text);

    /**
     * Método para asignar el callback del boton de login de twitter
     */
    void loginBtnCallback();

    /**
     * Passes an activity result on to the view. The call is ignored once the view is null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
