/*
 * Plays a looping swipe hint over a help panel. The hint alternates between a show phase and a
 * hide phase. Each phase creates a fresh Rebound spring that moves from 0 to 1 and, on each
 * update, moves the hand's right margin and shifts the image's left and right padding in opposite
 * directions. When a spring comes to rest, its phase starts the other phase, so the loop repeats
 * until closeHelpPressed destroys the current spring. The spring field is the only state the two
 * phases share, and each phase destroys the old spring before creating its own.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;

public class HelpClasificacionViewGroup extends BasicHelpViewGroup{

    @BindView(R.id.help_panel_container)
    public RelativeLayout container;
    @BindView(R.id.help_image)
    View helpImage;
    @BindView(R.id.swipe_hand)
    View helpSwipeHand;

    /**
     * Supplies the SpringSystem that every spring is created from; only the two-argument
     * constructor sets it.
     */
    private HomePresenterFacade listener;
    /**
     * The one spring driving whichever phase is running, replaced at the start of each phase.
     */
    private Spring spring;
    /**
     * Set only when the context is an Activity. Every update and rest callback checks it, so with
     * any other context nothing moves and the loop stops after the first phase.
     */
    private Activity act;

    public HelpClasificacionViewGroup(Context context, HomePresenterFacade listener) {
        super(context);
        this.listener = listener;
        commonInit(context);
    }

    public HelpClasificacionViewGroup(Context context) {
        super(context);
        commonInit(context);
    }

    public HelpClasificacionViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonInit(context);
    }

    public HelpClasificacionViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context);
    }

    @TargetApi(21)
    public HelpClasificacionViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        commonInit(context);
    }

    private void commonInit(Context context) {

        // With a null root the inflated view has no layout params; it becomes this group's only
        // child and onLayout stretches it.
        View contentView = inflate(context, R.layout.help_clasificacion, null);
        addView(contentView);
        // Binding must finish before showHelp reads helpSwipeHand and helpImage.
        ButterKnife.bind(this, contentView);

        if(context instanceof Activity){
            act = (Activity) context;
        }

        SpringSystem parentSpringSystem = listener.getParentSpringSystem();
        showHelp(parentSpringSystem);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips RelativeLayout rules and gives every child this group's full size.
        for( int i = 0; i < getChildCount(); i++ ) {
            View child = getChildAt( i );
            child.layout( 0, 0, r - l, b - t );
        }
    }

    @OnClick(R.id.help_panel_container)
    public void closeHelpPressed() {

        // A destroyed spring fires no more callbacks, which breaks the show/hide loop. Clearing
        // the field keeps later code from destroying it twice.
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
    }

    private void showHelp(final SpringSystem parentSpringSystem) {

        // Resets the start state: the hand's right margin and the image's left padding equal the
        // margin, and the right padding equals its negative.
        final int originalMargin = getResources().getDimensionPixelOffset(R.dimen.help_lateral_margin);
        final RelativeLayout.LayoutParams helpHandParams = (LayoutParams) helpSwipeHand.getLayoutParams();

        helpHandParams.rightMargin = originalMargin;
        helpSwipeHand.setLayoutParams(helpHandParams);

        helpImage.setPadding(originalMargin, 0, -originalMargin, 0);
        final int originalPadding = helpImage.getPaddingLeft();

        // Each phase owns a new spring. Destroying the previous one stops its callbacks from also
        // driving the views.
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
                // Rest ends the show phase and hands control to the hide phase, whose own rest
                // calls showHelp again.
                continueToHideHelp(parentSpringSystem);

            }

            @Override
            public void onSpringActivate(Spring spring) {

            }

            @Override
            public void onSpringUpdate(Spring spring) {
                if(act != null) {
                    float value = (float) spring.getCurrentValue();
                    // Suppose ten is 10 px, the delete width is 100 px and originalPadding is 20.
                    // At value 0.5 the margin gains 5 px, the left padding becomes 20-50=-30 and
                    // the right padding becomes 50-20=30.
                    helpHandParams.rightMargin = originalMargin + (int) ((getResources().getDimensionPixelOffset(R.dimen.ten)) * value);
                    helpSwipeHand.setLayoutParams(helpHandParams);
                    helpImage.setPadding(
                            originalPadding - (int) ((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value),
                            0, (int)((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value) - originalPadding , 0);
                }
            }
        });
        // Rebound takes tension then friction. Setting the end value to 1 starts motion from the
        // current value 0.
        SpringConfig springConfig = new SpringConfig(21,  7);
        spring.setSpringConfig(springConfig);
        spring.setEndValue(1);
    }

    private void continueToHideHelp(final SpringSystem parentSpringSystem) {

        if (act != null) {

            try {
                // Starts from the aux margin and from whatever padding the show phase left. At
                // value 1 the padding changes cancel out, for example -80 and 80 return to 20 and
                // -20.
                final int originalMargin = getResources().getDimensionPixelOffset(R.dimen.help_lateral_margin_aux);
                final RelativeLayout.LayoutParams helpHandParams = (LayoutParams) helpSwipeHand.getLayoutParams();
                final int originalPaddingLeft = helpImage.getPaddingLeft();
                final int originalPaddingRight = helpImage.getPaddingRight();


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
                        if (act != null) {
                            showHelp(parentSpringSystem);
                        }

                    }

                    @Override
                    public void onSpringActivate(Spring spring) {

                    }

                    @Override
                    public void onSpringUpdate(Spring spring) {
                        if (act != null) {
                            float value = (float) spring.getCurrentValue();
                            // Mirrors the show phase: the margin shrinks by ten×value, and the
                            // width×value term is added on the left and removed on the right.
                            helpHandParams.rightMargin = originalMargin - (int) ((getResources().getDimensionPixelOffset(R.dimen.ten)) * value);
                            helpSwipeHand.setLayoutParams(helpHandParams);
                            helpImage.setPadding(
                                    originalPaddingLeft + (int) ((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value),
                                    0, originalPaddingRight - (int) ((getResources().getDimensionPixelOffset(R.dimen.help_settings_delete_width)) * value), 0);
                        }
                    }
                });
                SpringConfig springConfig = new SpringConfig(21, 7);
                spring.setSpringConfig(springConfig);
                spring.setEndValue(1);
            }

            catch (Exception e){
                // Any failure while setting up the hide phase is only printed, and no new spring
                // starts, so the loop ends there.
                e.printStackTrace();
            }
        }
    }
}
