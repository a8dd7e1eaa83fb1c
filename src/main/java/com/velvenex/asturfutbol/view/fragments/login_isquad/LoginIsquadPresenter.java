/*
 * Presenter for the login screen. It passes the credentials to the shared REST repository, stores
 * the success payload as JSON under "usuarioLogin" in preferences, and notifies the view. The last
 * credentials are kept so that Retry in the parent's error dialog repeats the same request. While
 * paused, the loading view is left alone and any failure is held back: loginFailed sets a flag,
 * and resumed() turns it into a fresh loginFailed(null), so the error appears only once the screen
 * is active again.
 */
package com.velvenex.asturfutbol.view.fragments.login_isquad;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;
import com.velvenex.asturfutbol.model.interfaces.RESTLoginMiSquadListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class LoginIsquadPresenter implements LoginIsquadPresenterFecade, ChildPresenter, LoadingErrorSweetListener,
        RESTLoginMiSquadListener {

    private LoginIsquadView loginIsquadView;
    private ParentPresenter parentPresenter;
    private DataModelRepository dataModelRepository;

    private SharedPreferences preferences;
    public boolean paused = false;
    /**
     * Set by loginFailed while paused, then cleared by resumed() just before it reports the
     * failure.
     */
    private boolean loginFailedWhilePaused = false;


    public LoginIsquadPresenter(LoginIsquadView loginIsquadView) {
        this.loginIsquadView = loginIsquadView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            // Registers this presenter with the parent as its current child under the value 27,
            // only when a parent has been set.
            parentPresenter.setCurFrag(27, this);
        }

        // loginReceived writes to preferences, so it must be assigned here or in resumed() before
        // any login reply arrives.
        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

    }

    @Override
    public void resumed() {
        paused = false;

        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

        if (loginFailedWhilePaused) {
            loginFailedWhilePaused = false;
            loginFailed(null);
        }
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    /**
     * The last credentials sent, reused by retryPressed.
     */
    private String usurio = "";
    private String password = "";

    @Override
    public void loginIsquad(String usuario, String password) {
        usurio = usuario;
        this.password = password;
        showParentLoading(true);
        // The answer arrives on loginReceived or loginFailed.
        dataModelRepository.loginMiSquad(usuario, password, this);
    }

    @Override
    public void loginReceived(ResponseLogin loginResponse) {
        showParentLoading(false);
        // Only the payload from getResponse() is stored, not the whole response object.
        String json = new Gson().toJson(loginResponse.getResponse());

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("usuarioLogin", json);
        editor.apply();
        loginIsquadView.loginRecived(loginResponse);
    }

    @Override
    public void loginFailed(String error) {
        showParentLoading(false);
        // While paused the failure is kept and reported on resume; without a parent only the
        // loading view is hidden.
        if (paused)
            loginFailedWhilePaused = true;
        else if (parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_login_isquad, 0);
    }

    @Override
    public void showParentLoading(boolean loading) {
        if (!paused) {
            if (loginIsquadView != null) {
                loginIsquadView.showLoading(loading);
            }
        }
    }

    @Override
    public void retryPressed(int errorcode) {
        // Retries with the stored credentials whatever the error code, and does not show the
        // loading view again.
        dataModelRepository.loginMiSquad(usurio, password, this);
    }

    @Override
    public void cancelPressed(int errorcode) {
        // Cancel only hides the loading view, and the login screen stays open.
        showParentLoading(false);
    }
}
