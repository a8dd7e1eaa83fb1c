/*
 * Shows a rotating logo while it loads the app's initial data, then opens the home screen once a
 * 3-second minimum has passed, the data has arrived and the activity is in the foreground. The
 * animation loops through its own end listener. The timers, the data callback, onResume and the
 * skip button each call startIntentToMain, which proceeds only when the ended, isFinishTime,
 * isLoadData and isRun flags all allow it, so whichever of those events comes last triggers
 * navigation. Along the way it clears Glide caches at most every ten days, registers the device
 * token through the REST repository until that succeeds, resets saved preferences when the season
 * changes, and forwards link or notification extras to the home screen. A load failure shows a
 * dialog whose confirm button requests the data again.
 */
package com.velvenex.asturfutbol.view.activity.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.gson.RestDatosIniciales;
import com.velvenex.asturfutbol.model.interfaces.ISpotAddUserListener;
import com.velvenex.asturfutbol.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity implements RESTDatosInicialesListener,
        LoadingErrorSweetListener, ISpotAddUserListener {

    /**
     * Set once navigation to the home screen starts, so any later timer, callback or resume that
     * reaches startIntentToMain does nothing.
     */
    private boolean ended = false;
    /**
     * When true, the connectivity error dialog uses the mandatory description instead of the
     * normal one.
     */
    private boolean initialLoad = false;

    @BindView(R.id.skip_video_button)
    Button skipVideoView;

    @BindView(R.id.imgSplashLogo)
    ImageView imgSplashLogo;

    /**
     * Passed as the error code of the connectivity dialog and handed back to retryPressed and
     * cancelPressed.
     */
    private static int SEASON = 23;
    public static int COMPETITIONS = 20;
    private DataModelRepository dataModelRepository;
    private ObjectAnimator anim;
    private SharedPreferences preferences;
    private String nodeExtra;
    private String urlExtra;
    private Bundle notificacion;
    /**
     * Becomes true when the 3-second minimum display time set up in onCreate has passed.
     */
    private boolean isFinishTime = false;
    /**
     * Becomes true once the initial data has been received; navigation cannot happen before then.
     */
    private boolean isLoadData = false;
    /**
     * While true, each finished rotation schedules the next one. It is cleared before anim.end()
     * so that ending the animation does not restart it.
     */
    private boolean isAnimation = true;

    private Handler handler = new Handler();

    /**
     * Fallback posted 7 seconds after each onStart. It still goes through startIntentToMain, so it
     * only navigates if the other conditions hold as well; the skip button removes it.
     */
    private Runnable delayedIntentRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ended) {
                startIntentToMain();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestFeature must come before setContentView, because the platform rejects it once
        // content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // Starts as running with no data yet; onResume sets isRun again and uses isDataOk to
        // decide whether to fetch.
        isRun = true;
        isDataOk = false;
        // One 1000 ms turn of the logo around its vertical axis, from 0 to 360 degrees. The
        // listener repeats it 500 ms after it ends, giving one turn every 1.5 seconds.
        anim = ObjectAnimator.ofFloat(imgSplashLogo, "rotationY", 0.0f, 360f);
        anim.setDuration(1000);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("animation", "Start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The check is needed because anim.end() in onPause, onStop and startIntentToMain
                // also fires this callback; each of those clears isAnimation first.
                if (isAnimation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            anim.start();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("animation", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("animation", "repeat");
            }
        });
        anim.start();

        // Minimum display time: after 3000 ms this marks the time as elapsed and tries to
        // navigate, which only succeeds if the data has already arrived and the activity is
        // running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isFinishTime = true;
                startIntentToMain();
            }
        }, 3000);


        //Glide caché cleaner
        Calendar before = Calendar.getInstance();
        // Holds the earliest time the caches may be cleared again; the default of 0 makes the
        // first launch always clear them.
        Long aLong = preferences.getLong("cacheGlide", 0);
        if (before.getTimeInMillis() >= aLong) {
            AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    // Glide's disk cache clear must not run on the main thread, hence
                    // doInBackground; its memory clear must, hence after execute below.
                    Glide.get(SplashActivity.this).clearDiskCache();
                    return null;
                }
            };
            task.execute();
            Glide.get(SplashActivity.this).clearMemory();
            SharedPreferences.Editor editor = preferences.edit();
            // Schedules the next clearing 10 days from now. For example, clearing on day 1 stores
            // day 11, and launches before then skip this block.
            before.add(Calendar.DAY_OF_YEAR, 10);
            editor.putLong("cacheGlide", before.getTimeInMillis());
            editor.apply();
        }

        // Only iSpotAddUserRetrieved writes this key, so registration is attempted on each launch
        // until one attempt succeeds.
        if (preferences.getString("ispot16/04/2019", null) == null) {
            //Recuperar el token para hacer seguimiento de dicho usuario
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            Log.e("Llama al ispot", "token recibido");
                            String token = instanceIdResult.getToken();
                            // The result comes back to this activity through iSpotAddUserRetrieved
                            // or iSpotAddUserRetrieveFailed.
                            RESTModelRepository.getInstance().addUserToIspot(token, SplashActivity.this);
                        }
                    });
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on every onStart, so a stop and restart adds another 7-second fallback; once
        // ended is true, these do nothing.
        handler.postDelayed(delayedIntentRunnable, 7000);

    }

    /**
     * isRun is true between onResume and onPause and gates both navigation and the error dialog.
     * isDataOk records that the data arrived, so a later onResume can navigate without fetching
     * again.
     */
    boolean isRun = true;
    boolean isDataOk = false;

    @Override
    public void onResume() {
        super.onResume();

        isRun = true;
        isAnimation = true;
        if (!anim.isStarted()) {
            anim.start();
        }
        // If the data came in while the activity was paused, navigation is tried now; otherwise
        // the data is requested with this activity as the listener.
        if (isDataOk) {
            startIntentToMain();
        } else {
            isDataOk = false;
            dataModelRepository = RESTModelRepository.getInstance();
            dataModelRepository.getDatosIniciales(this);
        }

        //Comprobar si hemos llegado a este punto desde una notificacion PUSH
        //Comprobar si hemos llegamos a la app desde un link
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("url")) {
                urlExtra = getIntent().getExtras().getString("url");
            }

            //Comprobar si hemos llegamos a la app desde un link
            if (getIntent().getExtras().containsKey("node")) {
                nodeExtra = getIntent().getExtras().getString("node");
            }

            // When a notification type is present, the whole extras bundle is kept and copied into
            // the home intent.
            if (getIntent().getExtras().containsKey("notification_type")) {
                notificacion = getIntent().getExtras();
            }


            // Arriving from a link or notification tries to advance at once, like the skip button,
            // but navigation still waits for the timer and the data.
            if (urlExtra != null || nodeExtra != null) {
                //Avanzar igualmente que "saltar" la imagen
                skipVideoButtonPressed();
            }

        }
    }

    @OnClick(R.id.skip_video_button)
    public void skipVideoButtonPressed() {
        // With the 7-second fallback removed, the 3-second timer and the data callback remain to
        // trigger navigation if the conditions are not yet met.
        handler.removeCallbacks(delayedIntentRunnable);
        startIntentToMain();
    }

    @Override
    public void onPause() {
        // isAnimation is set false before anim.end() so the end listener schedules no further
        // turn. isRun is set false so no navigation or error dialog happens until onResume.
        isAnimation = false;
        anim.end();
        dataModelRepository.destroyDatosIniciales();
        isRun = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        anim.end();
        isRun = false;
        isAnimation = false;
        super.onStop();
    }

    public void startIntentToMain() {
        Log.e("intent", "isRun:" + isRun);
        Log.e("intent", "isRun:" + isRun);
        // All four conditions must hold. For example, data arriving at 1 second waits for the
        // 3-second timer, while a timer that fires before the data waits for
        // datosInicialesRetrieved.
        if (!ended && isFinishTime && isLoadData && isRun) {
            isAnimation = false;
            anim.end();
            // Set before startActivity so that any call arriving afterwards is ignored.
            ended = true;
            Intent intent = new Intent(this, HomeActivity.class);
            if (urlExtra != null) {
                intent.putExtra("url", urlExtra);
            }
            if (nodeExtra != null) {
                intent.putExtra("node", nodeExtra);
            }
            if (notificacion != null) {
                intent.putExtras(notificacion);
            }
            startActivity(intent);
            // Cleared after the home screen is started so that these extras are not forwarded
            // again.
            urlExtra = null;
            nodeExtra = null;
            finish();
        }
    }

    @Override
    public void datosInicialesRetrieved(RestDatosIniciales datosIniciales) {
        // The stored season defaults to the empty string, so the first non-empty season received
        // always counts as a change.
        String tempOld = preferences.getString("temporada", "");
        // A new season invalidates the saved competition, club, team and player preferences. If
        // any of these lists is non-empty, all four are removed by putting null, and
        // ConstantHelper.isShowMsgTemporada asks for a warning.
        if (!datosIniciales.temporada.equalsIgnoreCase(tempOld)) {

            SharedPreferences.Editor editor = preferences.edit();
            boolean hayPreferencias = ConstantHelper.readCompeticionPreferences(preferences).size() > 0
                    || ConstantHelper.readClubPreferences(preferences).size() > 0
                    || ConstantHelper.readEquipoPreferences(preferences).size() > 0
                    || ConstantHelper.readPlayerPreferences(preferences).size() > 0;

            if (hayPreferencias) {

                editor.putString("playersPreferences", null);
                editor.putString("clubsPreferences", null);
                editor.putString("competitionsPreferences", null);
                editor.putString("teamsPreferences", null);
                //Generar un alerta de juagar sobre seguro
                ConstantHelper.isShowMsgTemporada = true;

            }
            //Actualizar la temporada en las preferences
            editor.putString("temporada", datosIniciales.temporada);
            editor.apply();
            editor.commit();
        }
        // Both flags are set even while the activity is paused; if isRun is false, onResume picks
        // up isDataOk and navigates then.
        isLoadData = true;
        isDataOk = true;
        Log.e("comp ok", "isRun:" + isRun);
        if (isRun) {
            startIntentToMain();
        }

    }

    @Override
    public void datosInicialesRetrieveFailed(String errorMessage) {
        // No dialog is shown while the activity is paused or finishing.
        if (isRun && !isFinishing()) {
            showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, initialLoad ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr, SEASON);
        }
    }

    public void showErrorWithTitleAndSubtitle(final LoadingErrorSweetListener listener, final int title, final int subTitle, final int errorCode) {
        // Posted to the UI thread, so this method can be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(title))
                        .setContentText(getString(subTitle))
                        .setConfirmText(getString(R.string.yes))
                        .setCancelText(getString(R.string.no))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                if (listener != null) {
                                    listener.retryPressed(errorCode);
                                }
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                if (listener != null) {
                                    listener.cancelPressed(errorCode);
                                }
                                sDialog.dismissWithAnimation();
                                moveTaskToBack(true);
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void retryPressed(int errorCode) {
        // Requests the initial data again; success or another failure comes back through the same
        // callbacks.
        dataModelRepository.getDatosIniciales(this);

    }

    /**
     * Nothing to do here; the dialog's cancel handler already moves the task to the background.
     */
    @Override
    public void cancelPressed(int errorCode) {

    }

    @Override
    public void iSpotAddUserRetrieved(String idUser) {
        // Stores the registration flag so later launches skip the registration call.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ispot16/04/2019", "registrado");
        editor.apply();

    }

    /**
     * The registration key stays unset, so the next launch tries again.
     */
    @Override
    public void iSpotAddUserRetrieveFailed(String error) {

    }
}
