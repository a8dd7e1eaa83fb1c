/*
 * Drives the general settings screen: it reads and flips the stored home layout, registers or
 * unregisters the device for push notifications through the REST repository, and reports results
 * to the view and the parent presenter. The fragment calls initialized once its view exists, then
 * resumed and paused with its lifecycle; the paused flag gates loading updates, error dialogs and
 * navigation. Repository results arrive through the RESTRegisterForPush callbacks, and retries
 * from the error dialog return through retryPressed with the error code used when the dialog was
 * raised.
 */
package com.velvenex.asturfutbol.view.fragments.settingsGeneral;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

public class SettingsGeneralFragmentPresenter implements SettingsGeneralFragmentPresenterFacade,
        ChildPresenter, RESTRegisterForPush, LoadingErrorSweetListener {

    private DataModelRepository dataModelRepository;
    private SettingsGeneralFragmentView settingsFragmentView;
    private ParentPresenter parentPresenter;

    /**
     * Preferences file named after the package; loaded in initialized, or lazily in
     * changeTypeHome.
     */
    private SharedPreferences preferences;

    /**
     * True between paused and resumed.
     */
    private boolean paused = false;

    public SettingsGeneralFragmentPresenter (SettingsGeneralFragmentView settingsFragmentView) {

        this.settingsFragmentView = settingsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter (ParentPresenter parentPresenter) {

        this.parentPresenter = parentPresenter;
    }

    /**
     * Loading changes are dropped while paused or when there is no view.
     */
    private void changeLoadingStatus(boolean showLoading) {

        if (!paused) {

            if (settingsFragmentView != null) {

                settingsFragmentView.showLoading(showLoading);
            }
        }
    }

    @Override
    public void initialized () {

        if (parentPresenter != null){

            // Registers this presenter with the parent as the current child under index 26.
            parentPresenter.setCurFrag(26,this);
        }

        preferences = Application.getInstance().getSharedPreferences(Application.getInstance()
                .getPackageName(), Context.MODE_PRIVATE);

        // A missing key reads as 1; any stored value other than 1 or 2 is shown as layout 2.
        if(preferences.getInt("tipoHome", 1) == 1) {

            settingsFragmentView.inicialiceBtnTypeHome(1);
        }else if (preferences.getInt("tipoHome", 1) == 2){

            settingsFragmentView.inicialiceBtnTypeHome(2);
        }else{

            settingsFragmentView.inicialiceBtnTypeHome(2);
        }
    }

    @Override
    public void resumed () {

        paused = false;
        changeLoadingStatus(false);
    }

    @Override
    public void paused () {

        paused = true;
    }

    @Override
    public boolean isNotification() {

        return dataModelRepository.isNotification();
    }

    @Override
    public void changeTypeHome(){

        if (preferences == null) {

            preferences = Application.getInstance().getSharedPreferences(Application.getInstance()
                    .getPackageName(), Context.MODE_PRIVATE);
        }


        SharedPreferences.Editor editor = preferences.edit();

        int typeHome;
        // Flips 1 to 2 and 2 to 1, and resets any other value to 2; for example, a missing key
        // reads as 1, so the first call stores 2 and shows the other layout.
        if (preferences.getInt("tipoHome", 1) == 1){

            editor.putInt("tipoHome", 2);
            typeHome = 2;
        }else if (preferences.getInt("tipoHome", 1) == 2){

            editor.putInt("tipoHome", 1);
            typeHome = 1;
        }else{

            editor.putInt("tipoHome", 2);
            typeHome = 2;
        }

        editor.apply();

        settingsFragmentView.inicialiceBtnTypeHome(typeHome);
    }

    @Override
    public void registerForPush () {

        changeLoadingStatus(true);

        // Sends the current Firebase instance token with fixed device and platform labels; the
        // result arrives in registerOK or registerKO.
        String token = FirebaseInstanceId.getInstance().getToken();

        dataModelRepository.registerForPush("NOT_DEFINED", token, "ANDROID", this);
    }

    @Override
    public void unregisterForPush () {

        changeLoadingStatus(true);

        // The result arrives in unregisterOK or unregisterKO.
        dataModelRepository.unregisterForPush(this);
    }

    @Override
    public void closeHelpPressed () {


    }

    @Override
    public void cellAtIndexPreseed (int index) {

        if (!paused) {

            if (parentPresenter != null) {

                parentPresenter.loadNewFragmentButtonPressed(index);
            }
        }
    }

    @Override
    public void registerOK (String noti_id) {

        // The success toast is sent even while paused; only the loading change is suppressed.
        changeLoadingStatus(false);

        settingsFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register));
    }

    @Override
    public void registerKO (String error) {

        changeLoadingStatus(false);

        if (!paused) {

            if (parentPresenter != null) {

                // Error code 2 comes back through retryPressed to repeat registration.
                parentPresenter.showErrorWithTitleAndSubtitle(this, R.string
                        .connectivity_error_tit, R.string.connectivity_error_descr_noti,
                        2);
            }
        }
    }

    @Override
    public void unregisterOK (boolean unregister) {

        changeLoadingStatus(false);

        settingsFragmentView.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister));

        // After unregistering, the four stored follow lists for players, clubs, competitions and
        // teams are removed, since putString with null removes the key.
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("playersPreferences", null);
        editor.putString("clubsPreferences", null);
        editor.putString("competitionsPreferences", null);
        editor.putString("teamsPreferences", null);

        editor.apply();
        editor.commit();
    }

    @Override
    public void unregisterKO (String error) {

        changeLoadingStatus(false);

        if (!paused) {

            if (parentPresenter != null) {

                // Error code 3 comes back through retryPressed to repeat the unregister.
                parentPresenter.showErrorWithTitleAndSubtitle(this, R.string
                        .connectivity_error_tit, R.string.connectivity_error_descr_noti,
                        3);
            }
        }
    }

    @Override
    public void hideLowBarAnimationFinished () {


    }

    @Override
    public void unregisterEntityOK (boolean unregister) {


    }

    @Override
    public void unregisterEntityKO (String error) {


    }

    @Override
    public void registerEntityOK (RESTTeamsFind.Equipo entidad) {


    }

    @Override
    public void registerEntityKO (String error) {


    }

    @Override
    public void helpPressed () {


    }

    @Override
    public void showParentLoading (boolean showLoading) {


    }

    @Override
    public void reCheckContents () {


    }

    //region LoadingErrorSweetListener
    @Override
    public void retryPressed (int errorCode) {

        changeLoadingStatus(true);
        // The codes match those passed by registerKO (2) and unregisterKO (3).
        switch (errorCode) {

            case 2:

                registerForPush();
                break;
            case 3:

                unregisterForPush();
                break;
        }
    }

    @Override
    public void cancelPressed (int errorCode) {

        changeLoadingStatus(false);

        if (parentPresenter != null) {

            // Cancelling the error dialog sends the parent to section index 0.
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }
    //endregion
}
