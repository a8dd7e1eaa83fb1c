/*
 * Connects SettingsGeneralFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type, assigns it to the fragment, and wires the default,
 * other and icons views to the fragment's click methods. The three clickable views are kept so
 * unbind can detach their listeners; unbind also clears the fragment's fields and can run only
 * once.
 */
package com.velvenex.asturfutbol.view.fragments.settingsGeneral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;

public class SettingsGeneralFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private SettingsGeneralFragment target;

    private View btnDefaultView;
    private View btnOtherView;
    private View contentIconsView;

    public SettingsGeneralFragment_ViewBinding(SettingsGeneralFragment target, View source) {

        this.target = target;

        // A required lookup throws with the given description if the id is not in the layout, so
        // every listed id must exist.
        target.btnSwitchNotificion = Utils.findRequiredViewAsType(source, R.id
                .switchBtnNotificion, "field 'btnSwitchNotificion'", SwitchButton.class);
        View btnDefault = Utils.findRequiredView(source, R.id.btnDefault, "field 'btnDefault' and method 'onClickDefault'");
        target.btnDefault = Utils.castView(btnDefault, R.id.btnDefault, "field 'btnDefault'", RelativeLayout.class);
        btnDefaultView = btnDefault;
        // The debouncing listener ignores repeated clicks in quick succession, so rapid taps reach
        // onClickDefault once.
        btnDefault.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDefault();
            }
        });
        View btnOther = Utils.findRequiredView(source, R.id.btnOther, "field 'btnOther' and method 'onClickOther'");
        target.btnOther = Utils.castView(btnOther, R.id.btnOther, "field 'btnOther'", RelativeLayout.class);
        btnOtherView = btnOther;
        btnOther.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOther();
            }
        });
        target.contentBtn = Utils.findRequiredViewAsType(source, R.id.contentBtn, "field 'contentBtn'", LinearLayout.class);
        View contentIcons = Utils.findRequiredView(source, R.id.contentIcons, "field 'contentIcons' and method 'onClickIcons'");
        target.contentIcons = Utils.castView(contentIcons, R.id.contentIcons, "field 'contentIcons'", RelativeLayout.class);
        contentIconsView = contentIcons;
        contentIcons.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIcons();
            }
        });
        target.sepFin = Utils.findRequiredView(source, R.id.sepFin, "field 'sepFin'");
    }

    @Override
    public void unbind() {

        SettingsGeneralFragment target = this.target;
        // A second unbind throws instead of working on fields that are already null.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.btnSwitchNotificion = null;
        target.btnDefault = null;
        target.btnOther = null;
        target.contentBtn = null;
        target.contentIcons = null;
        target.sepFin = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
        btnOtherView.setOnClickListener(null);
        btnOtherView = null;
        contentIconsView.setOnClickListener(null);
        contentIconsView = null;
    }
}
