/*
 * Shows the Twitter account named by ConstantPrivadas.HAST_TWITTER: a list of its tweets, a
 * compose shortcut, the account's name, follower count and picture, a follow/unfollow button and a
 * login panel. It is the passive view of a view–presenter pair. onViewCreated binds the views and
 * then hands control to the presenter, which calls back into the view methods below. The follow
 * button's label carries the follow state, because a click sends that label back to the presenter.
 * setPresenter must run before the view is created.
 */
package com.velvenex.asturfutbol.view.fragments.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.twitter.ConstantTwitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import es.dmoral.toasty.Toasty;

public class TwitterFragment extends Fragment implements TwitterFragmentView {
    @BindView(R.id.tweetFragmentSendTweet)
    TextView sentTweet;

    @BindView(R.id.twitter_login_button)
    TwitterLoginButton loginButton;

    @BindView(R.id.listViewTwitter)
    ListView twitterListView;

    @BindView(R.id.contentTwitterLogin)
    LinearLayout linearLayoutLogin;

    @BindView(R.id.textHastagTwitter)
    TextView textHastag;

    @BindView(R.id.textFollowTwitter)
    TextView textFollow;

    @BindView(R.id.imgBtnSeguir)
    TextView textBtnFollow;

    @BindView(R.id.imgTwitterSeguir)
    ImageView imgTwitter;

    @BindDrawable(R.drawable.btn_seguir_twitter)
    Drawable btnColorSeguir;

    @BindDrawable(R.drawable.btn_dejar_twitter)
    Drawable btnColorDejar;

    /**
     * Host activity, used as the context for the timeline adapter, the tweet composer, Glide and
     * the error toasts. It is null before onAttach, after onDetach, and whenever the context is
     * not an Activity.
     */
    private Activity act;

    private TwitterFragmentPresenterFacade presenterFacade;

    public TwitterFragment() {
        // Required empty public constructor
    }

    /**
     * Método para asignar el presentador
     * @param presenterFacade            Presentador del fragment
     */
    public void setPresenter(TwitterFragmentPresenterFacade presenterFacade) {
        this.presenterFacade=presenterFacade;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.act =(Activity) context;
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        this.act =null;
    }

    /**
     * Método que infla el layout correspondiente al fragment y lo asigna
     * @param inflater           Inflador
     * @param container          Contenedor
     * @param savedInstanceState Bundle
     * @return View inflada
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       return inflater.inflate(R.layout.fragment_twitter, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // Binding must come first because both presenter calls below reach into bound fields:
        // initialized() toggles linearLayoutLogin, and loginBtnCallback() sets the callback on
        // loginButton.
        ButterKnife.bind(this,view);
        presenterFacade.initialized();
        presenterFacade.loginBtnCallback();
        UserTimeline userTimeline = new UserTimeline.Builder()
                .screenName(ConstantPrivadas.HAST_TWITTER)
                .build();

        final TweetTimelineListAdapter adapter = new TweetTimelineListAdapter.Builder(act)
                .setTimeline(userTimeline)
                .build();

        twitterListView.setAdapter(adapter);

        sentTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the composer with a mention already typed; a screen name X gives the text
                // "@X".
                TweetComposer.Builder builder = new TweetComposer.Builder(act)
                        .text("@"+ConstantPrivadas.HAST_TWITTER);
                builder.show();
            }
        });

        textBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current label. The presenter follows when the label equals
                // ConstantTwitter.SEGUIR and unfollows otherwise, so the label set in
                // cambiarBtnSequir must match the real follow state.
                presenterFacade.onClickFollow(textBtnFollow.getText().toString());
            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login button handles the result before the presenter is re-initialised, so a session
        // it completes can be found when initialized() reads the active session.
        loginButton.onActivityResult(requestCode, resultCode, data);
        Log.e("twitter","result");
        // Only request code 140 together with RESULT_OK reloads the account data; any other result
        // goes only to the login button.
        if (requestCode==140 && resultCode== Activity.RESULT_OK){
            presenterFacade.initialized();
        }
    }

    @Override
    public void visibleContentLogin(boolean b) {
        if (b){
            linearLayoutLogin.setVisibility(View.VISIBLE);
        }else {
            linearLayoutLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoginButtonCallBack(Callback<TwitterSession> callback) {
        loginButton.setCallback(callback);
    }

    @Override
    public void cargarDatosUsuario(User user) {
        textHastag.setText(user.name);
        // followersCount 120 gives "120 Seguidores".
        textFollow.setText(user.followersCount+" Seguidores");
       // Every "normal" in the HTTPS picture URL becomes "bigger", so a URL ending _normal.jpg
       // ends in _bigger.jpg. Glide loads it as a bitmap into imgTwitter.
       Glide.with(act).load(user.profileImageUrlHttps.replace("normal", "bigger")).asBitmap().into(imgTwitter);
    }

    @Override
    public void cambiarBtnSequir(boolean b) {
        Log.e("entra","cambiar"+b);
        // The button appears once the follow state arrives. true offers to follow, with the SEGUIR
        // label and the follow background; false shows DEJAR_SEGUIR with the other background.
        textBtnFollow.setVisibility(View.VISIBLE);
        if(b){
            textBtnFollow.setText(ConstantTwitter.SEGUIR);
            textBtnFollow.setBackground(btnColorSeguir);
        }else{
            textBtnFollow.setText(ConstantTwitter.DEJAR_SEGUIR);
            textBtnFollow.setBackground(btnColorDejar);
        }
    }

    @Override
    public void mostrarError(String error) {
        // Needs act, so this works only while the fragment is attached.
        Toasty.error(act,error,Toast.LENGTH_SHORT,true).show();
    }

    @Override
    public void showLoading(boolean show) {

    }
}
