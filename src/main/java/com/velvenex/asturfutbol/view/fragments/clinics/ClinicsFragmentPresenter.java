/*
 * Loads the clinics list and handles its buttons. resumed(), onRefresh() and retryPressed()
 * request the clinics through RESTReadClinic with this object as the listener, whose clinicasOK
 * and clinicasKO receive the result. A failure opens the parent's error dialog with this object as
 * its listener: Retry repeats the request and Cancel hands control back to the parent. Direction
 * and phone taps start a navigation or dialer intent through the parent's activity, with toasts
 * for an empty address, missing phone hardware or a failed Maps launch. The public paused flag
 * suppresses loading-indicator calls while the fragment is paused.
 */
package com.velvenex.asturfutbol.view.fragments.clinics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.model.rssClinicas.RESTClinicasListener;
import com.velvenex.asturfutbol.model.rssClinicas.RESTReadClinic;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.List;

public class  ClinicsFragmentPresenter implements ClinicsFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener, RESTClinicasListener {

    private ParentPresenter parentPresenter;
    private ClinicsFragmentView clinicsFragmentView;
    private DataModelRepository dataModelRepository;
    public boolean paused = false;


    public ClinicsFragmentPresenter(ClinicsFragmentView clinicsFragmentView) {
        this.clinicsFragmentView = clinicsFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Shared by resumed, retryPressed and onRefresh: it shows the loading state and asks
     * RESTReadClinic's shared instance for the list.
     */
    private void requestClinic() {

        changeLoadingStatus(true);
        RESTReadClinic.getInstance().getCircular(this);
    }

    private void changeLoadingStatus(boolean bool) {
        if ((!paused) && (clinicsFragmentView != null)) {
            clinicsFragmentView.showLoading(bool);
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(8, this);
        }
    }

    @Override
    public void resumed() {
        paused = false;

        changeLoadingStatus(true);

        requestClinic();

    }

    @Override
    public void paused() {
        paused = true;

    }
    @Override
    public void cancelPressed(int hashCode) {
        changeLoadingStatus(false);
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(0);
        }
    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void retryPressed(int pos) {
        requestClinic();
    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void showParentLoading(boolean b) {

    }

    @Override
    public void directionsPressed(String position) {
        if (parentPresenter != null) {
            // An empty position shows a toast instead of launching. A value such as "43.36,-5.84"
            // becomes the URI google.navigation:q=43.36,-5.84.
            if (!position.equals("")) {
                try {
                    Intent intentMaps = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + position));
                    // Targets the Maps activity directly; if it cannot be started, startActivity
                    // throws and the catch shows a toast.
                    intentMaps.setComponent(new ComponentName("com.google.android.apps.maps","com.google.android.maps.MapsActivity"));
                    parentPresenter.getActivity().startActivity(intentMaps);
                } catch (Exception e) {
                    e.printStackTrace();
                    parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.error_gmaps_next_step));
                }
            } else {
                parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.nodatos_estadio));
            }
        }
    }

    @Override
    public void phonePressed(String numero) {
        String numeroAfono = numero;

        // parentPresenter is used without a null check, so it must be set before any phone tap.
        TelephonyManager tm = (TelephonyManager)parentPresenter.getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // PHONE_TYPE_NONE means the device has no voice radio, so a toast is shown instead of the
        // dialer.
        if(tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            Toast.makeText(parentPresenter.getActivity(), parentPresenter.getActivity().getResources().getString(R.string.nollamadas), Toast.LENGTH_LONG).show();
        } else {

            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Failures are only logged.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                intentPhone.setData(Uri.parse("tel:" + numeroAfono));
                parentPresenter.getActivity().startActivity(intentPhone);
            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void onRefresh() {
        requestClinic();
    }

    @Override
    public void clinicasOK(List<Clinic> list) {
        // Hands the list straight to the view, which hides its loading view and fills the
        // recycler.
        clinicsFragmentView.setClinicForRecyclerView(list);
    }

    @Override
    public void clinicasKO(String s) {
        if (parentPresenter != null) {
            // Passing this sends the dialog's Retry and Cancel back to retryPressed and
            // cancelPressed.
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 0);
        }
    }
}
