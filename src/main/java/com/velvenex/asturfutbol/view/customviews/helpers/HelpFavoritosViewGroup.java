/*
 * Shows the favourites help panel with a looping animation. Each cycle makes the panel visible,
 * replays a centred text reveal on a TextSurface, resets the hand and text view to their start
 * margins and padding, then drives a Rebound spring from 0 to 1. When the spring reaches rest, the
 * cycle restarts by calling helpPressed again. Tapping the panel hides it and destroys the spring,
 * which ends the loop.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.animations.ShapeReveal;
import su.levenetc.android.textsurface.animations.SideCut;
import su.levenetc.android.textsurface.contants.Align;

public class HelpFavoritosViewGroup extends BasicHelpViewGroup{

    @BindView(R.id.help_panel_container)
    public RelativeLayout container;

    @BindView(R.id.text_surface)
    TextSurface helpTextSurface;
    @BindView(R.id.favouriteGroupsTextView)
    TextView helpMainContentTextView;
    @BindView(R.id.swipe_hand)
    View helpSwipeHand;

    /**
     * Supplies the SpringSystem for every spring; only the two-argument constructor sets it.
     */
    private HomePresenterFacade listener;
    /**
     * The spring driving the current cycle, replaced on every call to helpPressed.
     */
    private Spring spring;
    /**
     * Set only for an Activity context. helpPressed reads fonts and strings through it, and the
     * callbacks skip their work when it is null.
     */
    private Activity act;

    public HelpFavoritosViewGroup(Context context, HomePresenterFacade listener) {
        super(context);
        this.listener = listener;
        commonInit(context);
    }

    public HelpFavoritosViewGroup(Context context) {
        super(context);
        commonInit(context);
    }

    public HelpFavoritosViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context);
    }

    public HelpFavoritosViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context);
    }

    @TargetApi(21)
    public HelpFavoritosViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        commonInit(context);
    }

    private void commonInit(Context context) {

        // Inflated without a root, so the child gets default params before onLayout stretches it.
        View contentView = inflate(context, R.layout.help_favoritos, null);
        addView(contentView);
        ButterKnife.bind(this, contentView);

        if(context instanceof Activity){
            act = (Activity) context;
        }

        // The first cycle starts at construction, right after binding fills the fields it uses.
        SpringSystem parentSpringSystem = listener.getParentSpringSystem();
        helpPressed(parentSpringSystem);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is laid out at this group's full width and height.
        for( int i = 0; i < getChildCount(); i++ ) {
            View child = getChildAt( i );
            child.layout( 0, 0, r - l, b - t );
        }
    }

    public void helpPressed(final SpringSystem parentSpringSystem) {
        container.setVisibility(View.VISIBLE);

        // Every cycle loads the typeface from assets again and rebuilds the text.
        Typeface typeface = Typeface.createFromAsset(act.getAssets(), "fonts/helvetica-bold.ttf");
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);

        // Clears the surface before each replay so earlier text is not drawn again.
        helpTextSurface.reset();

        Text text = TextBuilder
                .create(act.getResources().getString(R.string.addComp))
                .setPaint(textPaint)
                .setSize(20)
                .setAlpha(0)
                .setColor(Color.WHITE)
                .setPosition(Align.SURFACE_CENTER)
                .build();

        // Reveals the text over 1000 ms; each cycle starts a new reveal.
        helpTextSurface.play(new Sequential(
                ShapeReveal.create(text, 1000, SideCut.show(1), false)
        ));

        final int originalMargin = getResources().getDimensionPixelOffset(R.dimen.help_lateral_margin);
        final int originalPadding = getResources().getDimensionPixelOffset(R.dimen.fifteen);

        final RelativeLayout.LayoutParams helpHandParams = (LayoutParams) helpSwipeHand.getLayoutParams();
        final RelativeLayout.LayoutParams helpMainContentParams = (LayoutParams) helpMainContentTextView.getLayoutParams();

        // Restores the start state. Because each cycle restarts here, the views jump back to these
        // values before moving again.
        helpHandParams.rightMargin = originalMargin;
        helpMainContentParams.rightMargin = originalMargin;

        helpSwipeHand.setLayoutParams(helpHandParams);
        helpMainContentTextView.setLayoutParams(helpMainContentParams);

        helpMainContentTextView.setPadding(originalPadding, 0, 0, 0);

        // Destroying the old spring keeps two springs from driving the same views.
        if (spring != null) {
            spring.destroy();
        }
        spring = parentSpringSystem.createSpring();
        spring.setCurrentValue(0);
        spring.removeAllListeners();

        spring.addListener(new SpringListener() {
            @Override
            public void onSpringEndStateChange(Spring spring) {
            }

            @Override
            public void onSpringAtRest(Spring spring) {

                // A spring at rest restarts the whole cycle; only closeHelpPressed breaks this
                // loop.
                if (act != null) {
                    helpPressed(parentSpringSystem);
                }

            }

            @Override
            public void onSpringActivate(Spring spring) {

            }

            @Override
            public void onSpringUpdate(Spring spring) {
                if(act != null) {
                    float value = (float) spring.getCurrentValue();

                    // Suppose ten is 10 px, the delete width is 100 px and originalPadding is 15.
                    // At value 0.5 the hand margin grows by 5, the text margin grows by 50 and the
                    // left padding becomes 15-50=-35.
                    helpHandParams.rightMargin = originalMargin + (int) ((getResources().getDimensionPixelOffset(R.dimen.ten)) * value);
                    helpMainContentParams.rightMargin = originalMargin + (int)((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value);
                    helpMainContentTextView.setPadding(originalPadding - (int)((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value), 0, 0, 0);

                    helpSwipeHand.setLayoutParams(helpHandParams);
                    helpMainContentTextView.setLayoutParams(helpMainContentParams);
                }
            }
        });
        // Rebound takes tension then friction. The end value of 1 starts motion from 0.
        SpringConfig springConfig = new SpringConfig(21,  7);
        spring.setSpringConfig(springConfig);
        spring.setEndValue(1);
    }

    @OnClick(R.id.help_panel_container)
    public void closeHelpPressed() {
        // Hides the panel; helpPressed makes it visible again.
        container.setVisibility(View.GONE);
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
    }
}
