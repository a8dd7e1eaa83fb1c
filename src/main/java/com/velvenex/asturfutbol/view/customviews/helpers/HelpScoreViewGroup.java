/*
 * Shows a static help overlay. Each constructor inflates help_score, adds it as the only child and
 * binds the panel container field. onLayout stretches that child over the group's full bounds.
 * Unlike the result and team helpers, it starts no animation and handles no clicks.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;

public class HelpScoreViewGroup extends BasicHelpViewGroup {

    @BindView(R.id.help_panel_container) public RelativeLayout container;

    public HelpScoreViewGroup(final Context context) {
        super(context);
        commonInit(context);
    }

    public HelpScoreViewGroup(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        commonInit(context);
    }

    public HelpScoreViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        commonInit(context);
    }

    public HelpScoreViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle, final int defStyle2) {
        super(context, attributeSet, defStyle, defStyle2);
        commonInit(context);
    }

    /**
     * The view is added before binding. The only bound field is the panel container, which is
     * found inside the inflated view.
     */
    private void commonInit(final Context context) {
        final View view = View.inflate(context, R.layout.help_score, null);
        addView(view);

        ButterKnife.bind(this, view);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Each child is laid out at 0,0 with this group's width and height. For bounds from 0 to
        // 1080, the width is 1080 - 0 = 1080 px.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}
