/*
 * Drives the Twitter screen. It checks for an active Twitter session, fetches the account's
 * profile and follow state through MyTwitterApiClient, and turns each asynchronous result into a
 * call on TwitterFragmentView. The session and the API client are held as static state in
 * ConstantTwitter, not in this object, and both initialized() and the login callback replace them.
 * Requests pass this presenter as the TwitterUserListener: each OK method updates the view and
 * each KO method shows the error message. The paused flag is set by resumed() and paused() and
 * only gates loading updates.
 */
package com.velvenex.asturfutbol.view.fragments.twitter;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.interfaces.TwitterUserListener;
import com.velvenex.asturfutbol.model.twitter.ConstantTwitter;
import com.velvenex.asturfutbol.model.twitter.Friendships;
import com.velvenex.asturfutbol.model.twitter.MyTwitterApiClient;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.util.List;

public class TwitterFragmentPresenter implements TwitterFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener, TwitterUserListener {

    private ParentPresenter parentPresenter;
    private TwitterFragmentView twitterFragmentView;
    public boolean paused = false;

    public TwitterFragmentPresenter(TwitterFragmentView twitterFragmentView){
        this.twitterFragmentView =twitterFragmentView;
    }

    public void setParentPresenter(ParentPresenter parentPresenter){
        this.parentPresenter =parentPresenter;
    }

    /**
     * Método encargado de actualizar el estado de cargando
     *
     * @param loading Si está cargando o no
     */
    private void changeLoadingStatus(boolean loading) {
        // Loading changes are dropped while paused or when there is no view.
        if (!paused && twitterFragmentView!=null) {
            twitterFragmentView.showLoading(loading);
        }
    }

    @Override
    public void initialized() {
        if(parentPresenter !=null){
            // Registers this presenter with the parent as the current fragment, under the id 11.
            parentPresenter.setCurFrag(11,this);
        }
        if (twitterFragmentView!=null) {
            // The active session is read fresh on every call. If it is null, nobody is logged in,
            // so the login panel is shown and no request is sent.
            ConstantTwitter.setSession((TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession());
            if (ConstantTwitter.getSession() != null) {
                ConstantTwitter.setRestTwitter(new MyTwitterApiClient(ConstantTwitter.getSession()));
                // Both requests take this presenter as their listener and answer through
                // twitterUserDataOK/KO and twitterIsFollowOK/KO. The login panel is hidden at
                // once, without waiting for them.
                ConstantTwitter.getRestTwitter().getUserData(this,ConstantPrivadas.HAST_TWITTER);
                ConstantTwitter.getRestTwitter().getIsFollow(this,ConstantPrivadas.HAST_TWITTER);
                twitterFragmentView.visibleContentLogin(false);
            } else {
                twitterFragmentView.visibleContentLogin(true);
            }
        }
    }

    @Override
    public void resumed() {
        paused = false;
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void onClickFollow(String text) {
        // The label decides the action: exactly ConstantTwitter.SEGUIR follows, and any other text
        // unfollows.
        if(text.equals(ConstantTwitter.SEGUIR)){
            ConstantTwitter.getRestTwitter().setFollowCreate(this,ConstantPrivadas.HAST_TWITTER);
        }else{
            ConstantTwitter.getRestTwitter().setFollowDestroy(this,ConstantPrivadas.HAST_TWITTER);
        }
    }

    @Override
    public void loginBtnCallback() {
        twitterFragmentView.setLoginButtonCallBack(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // A successful login hides the panel and rebuilds the client from the new active
                // session. Profile and follow state are fetched later, when initialized() runs
                // again after the fragment receives a result with request code 140.
                twitterFragmentView.visibleContentLogin(false);
                ConstantTwitter.setSession((TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession());
                ConstantTwitter.setRestTwitter(new MyTwitterApiClient(ConstantTwitter.getSession()));
            }
            @Override
            public void failure(TwitterException exception) {
                twitterFragmentView.visibleContentLogin(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(twitterFragmentView!=null){
            twitterFragmentView.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void cancelPressed(int type) {
        // Cancel hides the loading state and asks the parent to load fragment 0 through
        // loadNewFragmentButtonPressed.
        changeLoadingStatus(false);
        if (parentPresenter!=null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }
    @Override
    public void showParentLoading(boolean show) {}
    @Override
    public void helpPressed() {}
    @Override
    public void closeHelpPressed() {}
    @Override
    public void reCheckContents() {}
    @Override
    public void hideLowBarAnimationFinished() {}

    @Override
    public void retryPressed(int mode) {

    }

    @Override
    public void twitterUserDataOK(User user) {
        twitterFragmentView.cargarDatosUsuario(user);
    }

    @Override
    public void twitterUserDataKO(String message) {
        twitterFragmentView.mostrarError(message);
    }

    @Override
    public void twitterFollowOK(JsonObject jsonObject) {
        // Only a "following" field that is present and true switches the button to unfollow. A
        // missing or false field leaves the button unchanged.
        if(jsonObject.get("following")!=null) {
            if (jsonObject.get("following").getAsBoolean()) {
                twitterFragmentView.cambiarBtnSequir(false);
            }
        }
    }

    @Override
    public void twitterFollowKO(String message) {
        twitterFragmentView.mostrarError(message);
    }

    @Override
    public void twitterUnFollowOK(JsonObject jsonObject) {
        if(jsonObject.get("following")!=null) {
            if (jsonObject.get("following").getAsBoolean()) {
                twitterFragmentView.cambiarBtnSequir(true);
            }
        }
    }

    @Override
    public void twitterUnFollowKO(String message) {
        twitterFragmentView.mostrarError(message);
    }

    @Override
    public void twitterIsFollowOK(List<Friendships> friendships) {
        // Starts by offering to follow and switches to unfollow if any entry's connections contain
        // "following". Connections [following] give false, and an empty list keeps true.
        boolean send = true;
        for (Friendships friend:friendships){
            if(friend.getConnections().contains("following")){
                send = false;
            }
        }
        twitterFragmentView.cambiarBtnSequir(send);
    }

    @Override
    public void twitterIsFollowKO(String message) {
        twitterFragmentView.mostrarError(message);
    }
}
