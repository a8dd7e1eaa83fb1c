package com.velvenex.asturfutbol.view.fragments.twitter;

import android.content.Intent;

import com.velvenex.asturfutbol.view.fragments.FragmentView;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

/**
 * Operations the presenter uses to render the Twitter screen. In cambiarBtnSequir, true shows the
 * follow label and false the unfollow label.
 */
public interface TwitterFragmentView extends FragmentView {
    /**
     * Método para cambiar estado del contenido del login
     * @param b        // True para visable y false para invisible
     */
    void visibleContentLogin(boolean b);

    /**
     * Método para asignar el callback del login
     * @param callbackTwitter      // CallBack de twitter
     */
    void setLoginButtonCallBack(Callback<TwitterSession> callbackTwitter);

    /**
     * Método para cargar los datos del usuario al entrar de sus tweets
     * @param user            // Objeto del usuario
     */
    void cargarDatosUsuario(User user);

    /**
     * Método que cambia el estado del boton de sequir y dejar de sequir
     * @param b   // Activar o desactivar boton
     */
    void cambiarBtnSequir(boolean b);

    /**
     * Método para mostrar un error
     */
    void mostrarError(String error);

    /**
     * Must hand the result to the login button so its login callback fires.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
