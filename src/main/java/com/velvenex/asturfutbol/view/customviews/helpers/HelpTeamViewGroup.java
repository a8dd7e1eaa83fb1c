/*
 * Shows an animated help overlay that swings back and forth. On creation it inflates help_team,
 * binds its views and calls helpPressed with the facade's spring system. helpPressed reveals one
 * line of labels and runs a spring from 0 to 1 that moves the swipe hand and pushes the graph bar
 * right. The graph text switches as the value passes 0.25 and 0.75. At rest it destroys that
 * spring and calls moveGraphToTheLeft, which reverses the motion and at rest calls helpPressed
 * again. The spring field holds the most recently created spring, so closeHelpPressed can stop the
 * cycle.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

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

public class HelpTeamViewGroup extends BasicHelpViewGroup {

    /**
     * Set only when the context is an Activity. helpPressed needs it to be non-null to load the
     * font, and the spring updates skip their work while it is null.
     */
    private Activity act;
    private Spring spring;

    @BindView(R.id.help_panel_container) public RelativeLayout container;
    @BindView(R.id.text_surface) TextSurface helpTextSurface;
    @BindView(R.id.swipe_hand) View helpSwipeHand;
    @BindView(R.id.help_graph_bar) View helpGraphBar;
    @BindView(R.id.help_graph_text) TextView helpGraphText;

    /**
     * Read in commonInit to get the spring system, so it has to be set before commonInit runs.
     * Only the two-argument constructor assigns it.
     */
    private HomePresenterFacade listener;

    public HelpTeamViewGroup(final Context context, final HomePresenterFacade listener) {
        super(context);
        this.listener = listener;

        commonInit(context);
    }

    public HelpTeamViewGroup(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        commonInit(context);
    }

    public HelpTeamViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        commonInit(context);
    }

    public HelpTeamViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle, final int defStyle2) {
        super(context, attributeSet, defStyle, defStyle2);
        commonInit(context);
    }

    /**
     * Inflates and adds help_team, binds the fields and then starts the first forward half. The
     * bindings must exist before helpPressed touches the views.
     */
    private void commonInit(final Context context) {
        final View view = View.inflate(context, R.layout.help_team, null);
        addView(view);

        ButterKnife.bind(this, view);

        if (context instanceof Activity)
            act = (Activity) context;

        helpPressed(listener.getParentSpringSystem());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }

    /**
     * Starts the rightward half of the cycle from fixed base positions. It replays the label
     * reveal each time, then animates from value 0 to 1.
     */
    public void helpPressed(final SpringSystem springSystem){

        // Set up the image and the text animations for the first part of the help
        final Typeface typeface = Typeface.createFromAsset(act.getAssets(), "fonts/helvetica-bold.ttf");

        final Paint animationPaint = new Paint();;
        animationPaint.setAntiAlias(true);
        animationPaint.setTypeface(typeface);

        final Paint gray = new Paint();
        gray.setAntiAlias(true);
        gray.setAntiAlias(true);
        gray.setTypeface(typeface);

        // Clears the label from the previous cycle so that texts do not accumulate on the surface.
        helpTextSurface.reset();

        // Prepare all the views for the first animation
        final Text text = TextBuilder
                .create("Club   Puntos   Calendario   Clasificaci\u00f3n")
                .setPaint(animationPaint)
                .setSize(16)
                .setAlpha(0)
                .setColor(Color.WHITE)
                .setPosition(Align.SURFACE_CENTER)
                .build();


        // Configure the set of animations (only one for now)
        helpTextSurface.play(
                new Sequential(

                        ShapeReveal.create(text, 400, SideCut.show(1), false)

                )
        );

        // Prepare the images for the next part of the help

        final int originalMargin = getResources().getDimensionPixelOffset(R.dimen.help_lateral_margin);
        // Both margins are reset to their dimension values, so every forward half starts from the
        // same place wherever the return half ended.
        final int originalGraphMargin = getResources().getDimensionPixelOffset(R.dimen.team_fragment_help_graph_bar_left_margin);

        final RelativeLayout.LayoutParams helpHandParams = (RelativeLayout.LayoutParams) helpSwipeHand.getLayoutParams();
        final RelativeLayout.LayoutParams helpBarParams = (RelativeLayout.LayoutParams) helpGraphBar.getLayoutParams();

        helpHandParams.rightMargin = originalMargin;
        helpBarParams.leftMargin = originalGraphMargin;

        helpSwipeHand.setLayoutParams(helpHandParams);
        helpGraphBar.setLayoutParams(helpBarParams);

        // Setup the config for the spring
        spring = springSystem.createSpring();
        // helpPressed does not destroy an earlier spring itself. Each rest callback destroys its
        // spring before the next one is created.
        spring.setCurrentValue(0);
        spring.removeAllListeners();
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(final Spring spring) {

                if(act != null){
                    // Calculate the next position of the swipe hand and the graph bar based on the current value of the spring
                    final float value = (float) spring.getCurrentValue();
                    // The hand moves inward as the value rises. For example, with a base of 40 px
                    // and a ten dimension of 20 px, a value of 0.5 gives 40 - 10 = 30 px. The bar
                    // gains value times the seventyfive dimension at the same time.
                    helpHandParams.rightMargin = originalMargin - (int) (value * getResources().getDimensionPixelOffset(R.dimen.ten));
                    helpBarParams.leftMargin = originalGraphMargin + (int) (value * getResources().getDimensionPixelOffset(R.dimen.seventyfive));
                    helpSwipeHand.setLayoutParams(helpHandParams);
                    helpGraphBar.setLayoutParams(helpBarParams);

                    // Up to 0.25 the text shows day2, strictly between 0.25 and 0.75 it shows
                    // day1, and from 0.75 on it shows day3.
                    if ((value > 0.25) && (value < 0.75))
                        helpGraphText.setText(R.string.help_team_day1);
                    else if (value >= 0.75)
                        helpGraphText.setText(R.string.help_team_day3);
                    else
                        helpGraphText.setText(R.string.help_team_day2);
                }
            }

            @Override
            public void onSpringAtRest(final Spring spring) {

                // The finished spring is destroyed before the return half creates its own, so only
                // one spring drives the views at a time.
                spring.destroy();
                moveGraphToTheLeft(springSystem);
            }

            @Override public void onSpringActivate(final Spring spring) {}
            @Override public void onSpringEndStateChange(final Spring spring) {}
        });


        // Start the spring
        final SpringConfig springConfig = new SpringConfig(21, 7);
        spring.setSpringConfig(springConfig);
        spring.setEndValue(1);
    }

    /**
     * Runs the return half. Unlike helpPressed, it takes its starting margins from the current
     * layout params, which hold where the forward half left the hand and the bar. It then moves
     * both by the same dimensions in the opposite direction.
     */
    private void moveGraphToTheLeft(final SpringSystem springSystem){

        // Prepare the images for the next part of the help

        final RelativeLayout.LayoutParams helpHandParams = (RelativeLayout.LayoutParams) helpSwipeHand.getLayoutParams();
        final int originalMargin = helpHandParams.rightMargin;
        final RelativeLayout.LayoutParams helpBarParams = (RelativeLayout.LayoutParams) helpGraphBar.getLayoutParams();
        final int originalGraphMargin = helpBarParams.leftMargin;

        // Setup the config for the spring
        spring = springSystem.createSpring();
        spring.setCurrentValue(0);
        spring.removeAllListeners();
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(final Spring spring) {

                if(act != null){
                    // Calculate the next position of the swipe hand and the graph bar based on the current value of the spring
                    final float value = (float) spring.getCurrentValue();
                    // The signs are the reverse of the forward half. If the bar started here at
                    // 150 px with a 75 px step, a value of 1 brings it back to 75 px.
                    helpHandParams.rightMargin = originalMargin + (int) (value * getResources().getDimensionPixelOffset(R.dimen.ten));
                    helpBarParams.leftMargin = originalGraphMargin - (int) (value * getResources().getDimensionPixelOffset(R.dimen.seventyfive));
                    helpSwipeHand.setLayoutParams(helpHandParams);
                    helpGraphBar.setLayoutParams(helpBarParams);

                    // The labels run in the reverse order: day3 up to 0.25, day1 in the middle and
                    // day2 from 0.75. The text at the start of this half therefore matches the end
                    // of the forward half, and the end matches its start.
                    if ((value > 0.25) && (value < 0.75))
                        helpGraphText.setText(R.string.help_team_day1);
                    else if (value >= 0.75)
                        helpGraphText.setText(R.string.help_team_day2);
                    else
                        helpGraphText.setText(R.string.help_team_day3);
                }
            }

            @Override
            public void onSpringAtRest(final Spring spring) {

                spring.destroy();
                // Closes the cycle. helpPressed resets the positions and the text and starts the
                // next forward spring.
                helpPressed(springSystem);
            }

            @Override public void onSpringActivate(final Spring spring) {}
            @Override public void onSpringEndStateChange(final Spring spring) {}
        });


        // Start the spring
        final SpringConfig springConfig = new SpringConfig(21, 7);
        spring.setSpringConfig(springConfig);
        spring.setEndValue(1);
    }

    /**
     * Bound to taps on the panel container. It destroys and clears whichever half's spring is
     * running, so no rest callback starts the next half. A second tap finds null and does nothing.
     */
    @OnClick(R.id.help_panel_container)
    public void closeHelpPressed() {
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
    }
}
