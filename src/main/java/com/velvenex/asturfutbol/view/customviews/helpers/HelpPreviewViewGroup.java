/*
 * Shows the preview help panel without any animation: init inflates its layout and binds the
 * container, and layout stretches every child to the group's full size.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;

public class HelpPreviewViewGroup extends BasicHelpViewGroup{

    /**
     * Assigned from the inflated layout during commonInit.
     */
    @BindView(R.id.help_panel_container)
    public RelativeLayout container;

    public HelpPreviewViewGroup(Context context) {
        super(context);
        commonInit(context);
    }

    public HelpPreviewViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context);
    }

    public HelpPreviewViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context);
    }

    @TargetApi(21)
    public HelpPreviewViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        commonInit(context);
    }

    private void commonInit(Context context) {

        // With a null root the view carries no params; onLayout sizes it regardless.
        View contentView = inflate(context, R.layout.help_preview, null);
        addView(contentView);
        // Binds against the inflated child, where the container id lives.
        ButterKnife.bind(this, contentView);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout rules are skipped; each child fills the group.
        for( int i = 0; i < getChildCount(); i++ ) {
            View child = getChildAt( i );
            child.layout( 0, 0, r - l, b - t );
        }
    }
}
