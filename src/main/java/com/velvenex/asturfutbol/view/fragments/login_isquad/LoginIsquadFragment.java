/*
 * Login screen fragment. When the validate button is pressed with both the user name and password
 * filled in, it shows a loading overlay and asks its presenter to log in. On success the presenter
 * calls loginRecived, which shows a success toast and tells the hosting HomeActivity to log in and
 * load fragment 0. setPresenter must be called before the view is created, because onViewCreated
 * uses the presenter. The host must be an Activity, since onCreate reads preferences through it.
 */
package com.velvenex.asturfutbol.view.fragments.login_isquad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;

import es.dmoral.toasty.Toasty;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class LoginIsquadFragment extends Fragment implements LoginIsquadView {

    /**
     * Bundle key written by newInstance and read in onCreate. When no arguments are given,
     * isLeftMenu stays true.
     */
    private static String ARG_PARAM1 = "isLeftMenu";
    private boolean isLeftMenu = true;
    private LoginIsquadPresenterFecade presenterFacade;
    private Activity act;
    @BindView(R.id.btnValidar)
    RelativeLayout btnValidar;
    @BindView(R.id.editPassword)
    ExtendedEditText password;
    @BindView(R.id.editUsuario)
    ExtendedEditText usuario;
    @BindView(R.id.contentLoading)
    RelativeLayout contentLoading;

    private FingerprintManager fingerprintManager;
    private String txtPin = "";
    private SharedPreferences preferences;
    private Gson gson = new Gson();
    /**
     * Overwritten with the entered user name on each login attempt.
     */
    private String user = "";

    public void setPresenter(LoginIsquadPresenterFecade presenter) {
        this.presenterFacade = presenter;
    }

    public static LoginIsquadFragment newInstance(boolean isLeftMenu) {
        LoginIsquadFragment fragment = new LoginIsquadFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isLeftMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // act is set in onAttach, which runs before onCreate. This line relies on the attached
        // context having been an Activity.
        preferences = act.getSharedPreferences(
                act.getPackageName(), Context.MODE_PRIVATE);

        if (getArguments() != null)
            isLeftMenu = getArguments().getBoolean(ARG_PARAM1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_isquad, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills btnValidar, password, usuario and contentLoading, so none of them can be used
        // before this call.
        ButterKnife.bind(this, view);

        btnValidar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user name or password only shows a warning toast, and no request is
                // sent.
                if (!usuario.getText().toString().equals("") && !password.getText().toString().equals("")) {
                    showLoading(true);

                    user = usuario.getText().toString();
                    presenterFacade.loginIsquad(usuario.getText().toString(), password.getText().toString());
                } else {
                    Toasty.warning(act, getString(R.string.error_register_param)).show();
                }
            }
        });
        // Called only once the views are bound, so the presenter can register with its parent and
        // load preferences.
        presenterFacade.initialized();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void loginRecived(ResponseLogin loginResponse) {
        showLoading(false);
        // The casts below require the host to be HomeActivity; any other host throws
        // ClassCastException.
        Toasty.success(act, "Inicio de sesi\u00f3n correcto").show();
        ((HomeActivity) act).login();
        ((HomeActivity) act).loadFragment(0);
    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            contentLoading.setVisibility(View.VISIBLE);
        } else {
            contentLoading.setVisibility(View.GONE);
        }
    }
}
