/*
 * Shows the general settings screen: a notification switch and two buttons that pick one of two
 * home layouts, with an icons row shown only for layout 2. User actions go to the presenter facade
 * given through setPresenter, and the presenter calls back inicialiceBtnTypeHome and
 * showToastySuccess to update the screen. setPresenter must be called before the view is created,
 * since initialization is skipped without it and the click and switch handlers call the presenter
 * without a null check.
 */
package com.velvenex.asturfutbol.view.fragments.settingsGeneral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;

import es.dmoral.toasty.Toasty;

public class SettingsGeneralFragment extends Fragment implements SettingsGeneralFragmentView {

    private SettingsGeneralFragmentPresenterFacade presenterFacade;
    /**
     * Host activity, captured in onAttach and cleared in onDetach; the dialog and the screen-width
     * lookup use it, and the toast is skipped while it is null.
     */
    private Activity act;

    @BindView(R.id.switchBtnNotificion)
    SwitchButton btnSwitchNotificion;
    @BindView(R.id.btnDefault) RelativeLayout btnDefault;
    @BindView(R.id.btnOther) RelativeLayout btnOther;
    @BindView(R.id.contentBtn) LinearLayout contentBtn;
    @BindView(R.id.contentIcons) RelativeLayout contentIcons;
    @BindView(R.id.sepFin) View sepFin;

    /**
     * Set when the user declines the disable dialog; while true, the next switch callback neither
     * registers nor opens the dialog, and only clears the flag.
     */
    private boolean isCancel = false;

    /**
     * Mirror of the layout last applied by inicialiceBtnTypeHome (1 or 2); the click handlers
     * compare against it to ignore taps on the button that is already selected.
     */
    private int typeHome = 2;

    public void setPresenter (SettingsGeneralFragmentPresenterFacade presenterFacade) {

        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach (Context ctx) {

        super.onAttach(ctx);
        // Only an Activity context is kept; any other context leaves act null.
        if (ctx instanceof Activity) {

            act = (Activity) ctx;
        }
    }

    @Override
    public void onDetach () {

        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_general_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because initialized below calls back inicialiceBtnTypeHome,
        // which touches the bound buttons.
        ButterKnife.bind(this, view);

        if (presenterFacade != null) {

            presenterFacade.initialized();
        }

        // The switch state is set before the listener is attached, so this initial setChecked
        // starts no registration and opens no dialog.
        if (presenterFacade != null && presenterFacade.isNotification()){

            btnSwitchNotificion.setChecked(true);
        } else{

            btnSwitchNotificion.setChecked(false);
        }

        // The button row is made half as tall as the screen width, for example 540 px on a 1080 px
        // wide screen; the posted Runnable repeats the assignment later on the UI thread.
        contentBtn.getLayoutParams().height = (VelvenexGeneralHelper.getScreenWidth(act) / 2);
        contentBtn.post(new Runnable() {

            @Override
            public void run() {

                contentBtn.getLayoutParams().height = (VelvenexGeneralHelper.getScreenWidth(act) / 2);
            }
        });

        btnSwitchNotificion.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Switching on registers for push right away, while switching off first asks for
                // confirmation.
                if (isChecked && !isCancel) {

                    presenterFacade.registerForPush();
                } else {

                    if (!isCancel) {

                        new SweetAlertDialog(act, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(SettingsGeneralFragment.this.getString(R.string.notificacion))
                                .setContentText(SettingsGeneralFragment.this.getString(R.string.notificacion_desc))
                                .setConfirmText(SettingsGeneralFragment.this.getString(R.string.yes))
                                .setCancelText(SettingsGeneralFragment.this.getString(R.string.no))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {

                                        sDialog.dismissWithAnimation();

                                        // Confirming sends the unregister request; the presenter
                                        // answers with a toast or an error dialog.
                                        presenterFacade.unregisterForPush();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {

                                        // Declining flips the switch back on, then sets isCancel
                                        // so the next callback that sees it is absorbed without
                                        // registering or reopening the dialog.
                                        btnSwitchNotificion.toggle();
                                        isCancel = true;

                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {

                        // Absorbed callback: clearing the flag lets later switch changes be
                        // handled normally.
                        isCancel = false;
                    }
                }
            }
        });
    }

    @Override
    public void inicialiceBtnTypeHome (int type) {

        // Type 1 selects the default button and hides the icons row and its separator; type 2
        // selects the other button and shows them; any other value changes nothing.
        switch (type){

            case 1:
                typeHome = 1;
                btnDefault.setBackground(getResources().getDrawable(R.drawable.btn_selected));
                btnOther.setBackground(getResources().getDrawable(R.drawable.btn_not_selected));

                contentIcons.setVisibility(View.GONE);
                sepFin.setVisibility(View.GONE);
                break;
            case 2:
                typeHome = 2;
                btnDefault.setBackground(getResources().getDrawable(R.drawable.btn_not_selected));
                btnOther.setBackground(getResources().getDrawable(R.drawable.btn_selected));

                contentIcons.setVisibility(View.VISIBLE);
                sepFin.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.btnDefault)
    public void onClickDefault () {

        // Acts only while layout 2 is active; the presenter flips the stored value and calls
        // inicialiceBtnTypeHome, which updates typeHome.
        if (typeHome == 2){

            presenterFacade.changeTypeHome();
        }
    }

    @OnClick(R.id.btnOther)
    public void onClickOther () {

        // Acts only while layout 1 is active, so a tap on the selected button is ignored.
        if (typeHome == 1){

            presenterFacade.changeTypeHome();
        }
    }

    @OnClick(R.id.contentIcons)
    public void onClickIcons () {

        // Asks the parent presenter to open the section with index 25; the presenter ignores the
        // request while paused.
        presenterFacade.cellAtIndexPreseed(25);
    }

    @Override
    public void onResume () {

        super.onResume();
        if (presenterFacade != null) {

            // Lifecycle is forwarded so the presenter suppresses loading changes, error dialogs
            // and navigation between paused and resumed.
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause () {

        super.onPause();
        if (presenterFacade != null) {

            presenterFacade.paused();
        }
    }

    @Override
    public void showLoading (boolean isLoading) {

        if (act != null) {

            act.runOnUiThread(new Runnable() {

                @Override
                public void run() {


                }
            });
        }
    }

    @Override
    public void showToastySuccess (String msg){

        if (act != null) {
            Toasty.success(act, msg).show();
        }
    }
}
