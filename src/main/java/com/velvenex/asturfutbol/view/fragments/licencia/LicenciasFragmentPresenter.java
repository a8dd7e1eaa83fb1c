/*
 * Presenter for a licence screen. It fetches a player's licences through the shared REST
 * repository and caches the returned list as JSON, with a timestamp, in the app's
 * SharedPreferences. When a later request fails, it shows that cached list instead. It also stores
 * a document path and a save time for each licence, keyed by IDFicha, so that when a licence can't
 * be shown it can offer the saved copy with its date. Errors go through the parent presenter with
 * an integer code, and retryPressed and cancelPressed branch on that code. initialized() or
 * resumed() must run before any method that reads or writes preferences, because only those two
 * assign it.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.gson.Gson;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.model.interfaces.RESTLicenciasListener;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LicenciasFragmentPresenter implements LicenciasPresenterFecade, ChildPresenter, LoadingErrorSweetListener,
        RESTLicenciasListener {

    private LicenciasView licenciasView;
    private ParentPresenter parentPresenter;
    private DataModelRepository dataModelRepository;

    /**
     * Stored by getLicenciasAfiliado so that a retry with ERROR_SERVICIO repeats the request for
     * the same player.
     */
    private String idJugador = "";
    private SharedPreferences preferences;
    /**
     * Holds the last licence whose display failed. The dialog's confirm handler reads it later,
     * and so does retryPressed for ERROR_SAVE_NOT_LICENCIA.
     */
    private LicenciasResponse.Licencia licenciasSelected = null;

    /**
     * Codes passed to showErrorWithTitleAndSubtitle, which come back to retryPressed and
     * cancelPressed to pick the action.
     */
    private int ERROR_SERVICIO = 0;
    private int ERROR_SIN_LICENCIA = 1;
    private int ERROR_SAVE_LICENCIA = 2;
    private int ERROR_SAVE_NOT_LICENCIA = 3;

    /**
     * While true, showParentLoading leaves the view's loading indicator untouched.
     */
    public boolean paused = false;

    public LicenciasFragmentPresenter(LicenciasView licenciasView) {
        this.licenciasView = licenciasView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            // Registers this presenter with the parent as its current child under the value 28.
            // Skipped when no parent has been set.
            parentPresenter.setCurFrag(28, this);
        }

        // Assigned here and again in resumed(). Every method that touches preferences depends on
        // one of these having run.
        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

    }

    @Override
    public void resumed() {
        paused = false;

        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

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
    public void getLicenciasAfiliado(String idJugador) {
        showParentLoading(true);
        this.idJugador = idJugador;
        // The answer arrives on licenciasReceived or licenciasFailed, and both hide the loading
        // shown above.
        dataModelRepository.getLicenciasAfiliado(idJugador, this);
    }

    @Override
    public void setLicenciaInPreferences(LicenciasResponse.Licencia licencia, File fileLicencia) {
        // Writes two entries per licence, both keyed by a prefix plus IDFicha: the absolute path
        // of the saved document and the save time in epoch millis. errorVisualizarLicencia reads
        // both back. apply() writes asynchronously.
        SharedPreferences.Editor editor = preferences.edit();
        String licen = fileLicencia.getAbsolutePath();
        editor.putString(ConstantHelper.DOC_LICENCIA + licencia.getIDFicha(), licen);
        editor.putLong(ConstantHelper.FECHA_LICENCIA + licencia.getIDFicha(), new Date().getTime());
        editor.apply();
    }

    @Override
    public void mostrarSinLicencias() {
        parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.error_licencia, R.string.sin_licencia, ERROR_SIN_LICENCIA);

    }

    @Override
    public void errorVisualizarLicencia(LicenciasResponse.Licencia licenciasSelected, Context ctx) {
        this.licenciasSelected = licenciasSelected;
        // A stored time of 0, which is also the default when nothing was saved, counts as no saved
        // copy. That case goes to the else branch, whose error uses ERROR_SAVE_NOT_LICENCIA so
        // that Retry reloads the PDF.
        if (preferences.getLong(ConstantHelper.FECHA_LICENCIA + licenciasSelected.getIDFicha(), 0) != 0) {

            Calendar calHora = Calendar.getInstance();
            calHora.setTimeInMillis(preferences.getLong(ConstantHelper.FECHA_LICENCIA + licenciasSelected.getIDFicha(), 0));
            // Formats the save time as day/month/year and 24-hour hour:minute in the default
            // locale, for use in the dialog text.
            final String fecha = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(calHora.getTime());

            // Building and showing the dialog is posted to the UI thread through
            // AppLovinSdkUtils.runOnUiThread.
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(VelvenexGeneralHelper.getString(R.string.error_licencia))
                            .setContentText(ctx.getString(R.string.problem_licencia_web, fecha))
                            .setConfirmText(VelvenexGeneralHelper.getString(R.string.yes))
                            .setCancelText(VelvenexGeneralHelper.getString(R.string.no))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Yes opens the saved document only when a path was stored for
                                    // the same IDFicha. The file's existence is not checked here.
                                    if (preferences.getString(ConstantHelper.DOC_LICENCIA + LicenciasFragmentPresenter.this.licenciasSelected.getIDFicha(), null) != null) {
                                        File fileLicencia = new File(preferences.getString(ConstantHelper.DOC_LICENCIA + LicenciasFragmentPresenter.this.licenciasSelected.getIDFicha(), null));
                                        licenciasView.loadLicenciaSave(fileLicencia);
                                    }
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // No leaves the screen through the parent presenter.
                                    parentPresenter.onbackpressed();
                                }
                            }).show();

                }
            });
        }else{
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.error_licencia, R.string.problem_licencia, ERROR_SAVE_NOT_LICENCIA);
        }
    }

    @Override
    public void showParentLoading(boolean loading) {
        if (!paused) {
            if (licenciasView != null) {
                licenciasView.showLoading(loading);
            }
        }
    }

    @Override
    public void retryPressed(int errorcode) {
        // ERROR_SERVICIO repeats the request for the stored idJugador, ERROR_SIN_LICENCIA goes
        // back, and ERROR_SAVE_NOT_LICENCIA asks the view to reload the PDF of licenciasSelected.
        // Any other code does nothing.
        if (errorcode == ERROR_SERVICIO)
            dataModelRepository.getLicenciasAfiliado(idJugador, this);
        else if (errorcode == ERROR_SIN_LICENCIA)
            parentPresenter.onbackpressed();
        else if (errorcode == ERROR_SAVE_NOT_LICENCIA) {
            showParentLoading(true);
            licenciasView.cargarPDFLicencia(licenciasSelected);
        }
    }

    @Override
    public void cancelPressed(int errorcode) {
        // Every error code cancels the same way: hide the loading indicator and go back.
        showParentLoading(false);
        parentPresenter.onbackpressed();
    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void licenciasReceived(LicenciasResponse licenciasResponse) {
        showParentLoading(false);

        // Caches the whole response as JSON, with the time it was received, so that
        // licenciasFailed can show it when a later request fails.
        SharedPreferences.Editor editor = preferences.edit();
        String licen = new Gson().toJson(licenciasResponse);
        editor.putString(ConstantHelper.LIST_LICENCIAS, licen);
        editor.putLong(ConstantHelper.FECHA_LIST_LICENCIAS, new Date().getTime());
        editor.apply();
        licenciasView.licenciasRecived(licenciasResponse);
    }

    @Override
    public void licenciasFailed(String error) {
        showParentLoading(false);
        // With a cached list, the list is deserialised and handed to the view as if it had just
        // been received. With no cache, a connectivity error is shown under ERROR_SERVICIO, so
        // Retry requests the list again.
        if (preferences.getString(ConstantHelper.LIST_LICENCIAS, null) != null) {

            LicenciasResponse licenciasResponse = new Gson().fromJson(preferences.getString(ConstantHelper.LIST_LICENCIAS, null), LicenciasResponse.class);
            licenciasView.licenciasRecived(licenciasResponse);
        } else {
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_login_isquad, ERROR_SERVICIO);
        }
    }
}
