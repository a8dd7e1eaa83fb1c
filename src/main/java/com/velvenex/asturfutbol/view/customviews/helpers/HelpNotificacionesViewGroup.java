/*
 * Shows the notifications help panel: init inflates its layout, binds the panel and image views,
 * and has Glide load an animated drawable resource into the image.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.velvenex.asturfutbol.R;

public class HelpNotificacionesViewGroup  extends BasicHelpViewGroup{

    @BindView(R.id.help_panel_container)
    public RelativeLayout container;

    /**
     * Target for the animated drawable that Glide loads in commonInit.
     */
    @BindView(R.id.imgGif)
    ImageView imgGif;

    public HelpNotificacionesViewGroup(Context context) {
        super(context);
        commonInit(context);
    }

    public HelpNotificacionesViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context);
    }

    public HelpNotificacionesViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context);
    }

    @TargetApi(21)
    public HelpNotificacionesViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        commonInit(context);
    }

    private void commonInit(Context context) {

        // A null root leaves the child without params; onLayout still sizes it to fill.
        View contentView = inflate(context, R.layout.help_notificaciones, null);
        addView(contentView);
        // Must precede the Glide call, which needs imgGif bound.
        ButterKnife.bind(this, contentView);

        // The GlideDrawable target plays an animated drawable once loaded, not just its first
        // frame.
        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(imgGif);
        // Boxing the id selects Glide's resource-id load, which runs asynchronously.
        Glide.with(context).load(Integer.valueOf(R.drawable.favoritos_gif)).into(gifImage);
    }

    /**
     * Every child fills this group's whole area, so RelativeLayout rules are bypassed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for( int i = 0; i < getChildCount(); i++ ) {
            View child = getChildAt( i );
            child.layout( 0, 0, r - l, b - t );
        }
    }

}
