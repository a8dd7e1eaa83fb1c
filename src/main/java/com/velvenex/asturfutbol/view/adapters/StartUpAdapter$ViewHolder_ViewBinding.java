/*
 * Connects the four annotated views of a StartUpAdapter row to its ViewHolder and releases them
 * again. The constructor looks each id up under the source view with ButterKnife's required-view
 * helper, which fails if the view is absent, and casts it to the field's type; unbind nulls the
 * same four fields.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class StartUpAdapter$ViewHolder_ViewBinding implements Unbinder {
	private StartUpAdapter.ViewHolder target;

	public StartUpAdapter$ViewHolder_ViewBinding(StartUpAdapter.ViewHolder target, View source) {
		this.target = target;

		target.contentLocalPlantilla = Utils.findRequiredViewAsType(source, R.id.contentLocalPlantilla, "field 'contentLocalPlantilla'", RelativeLayout.class);
		target.contentVisPlantilla = Utils.findRequiredViewAsType(source, R.id.contentVisPlantilla, "field 'contentVisPlantilla'", RelativeLayout.class);
		target.localPTImg = Utils.findRequiredViewAsType(source, R.id.localPtImageView, "field 'localPTImg'", ImageView.class);
		target.visPTImg = Utils.findRequiredViewAsType(source, R.id.visPtImageView, "field 'visPTImg'", ImageView.class);
	}

	@Override
	public void unbind() {
		StartUpAdapter.ViewHolder target = this.target;
		// A null target means unbind already ran, so a repeated unbind fails at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentLocalPlantilla = null;
		target.contentVisPlantilla = null;
		target.localPTImg = null;
		target.visPTImg = null;
	}
}
