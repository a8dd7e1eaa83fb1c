/*
 * Shows a help overlay that loops an animated hint. On creation it inflates help_result into
 * itself, binds its views and calls showHelp with the spring system from the HomePresenterFacade.
 * showHelp reveals three text labels one after another on the TextSurface. It then drives a
 * Rebound spring from 0 to 1; each update pushes the swipe hand's right margin outward and slides
 * the help image sideways through padding. When the spring comes to rest, showHelp runs again from
 * the start, so the hint repeats until a tap on the panel container calls closeHelpPressed, which
 * destroys the spring.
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

public class HelpResultViewGroup extends BasicHelpViewGroup {

    /**
     * Set only when the inflating context is an Activity. showHelp and each spring update do
     * nothing while it is null, because the font is loaded from its assets.
     */
    private Activity act;
    /**
     * The spring that is driving the hint, or null after closeHelpPressed. showHelp destroys any
     * previous spring before it replaces this one.
     */
    private Spring spring;

    @BindView(R.id.help_panel_container) public RelativeLayout container;
    @BindView(R.id.text_surface) TextSurface helpTextSurface;
    @BindView(R.id.swipe_hand) View helpSwipeHand;
    @BindView(R.id.helpSlideContainer) View helpImage;

    /**
     * Supplies the shared SpringSystem. commonInit reads it, so it has to be assigned before
     * commonInit runs, as the two-argument constructor does.
     */
    private HomePresenterFacade listener;

    public HelpResultViewGroup(final Context context, final HomePresenterFacade listener) {
        super(context);
        this.listener = listener;

        commonInit(context);
    }

    public HelpResultViewGroup(final Context context) {
        super(context);
        commonInit(context);
    }

    public HelpResultViewGroup(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        commonInit(context);
    }

    public HelpResultViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        commonInit(context);
    }

    public HelpResultViewGroup(final Context context, final AttributeSet attributeSet, final int defStyle, final int defStyle2) {
        super(context, attributeSet, defStyle, defStyle2);
        commonInit(context);
    }

    /**
     * Inflates help_result without a parent, adds it as the only child, binds the annotated fields
     * against that view and then starts the loop. Binding must come first because showHelp uses
     * the bound views.
     */
    private void commonInit(final Context context) {
        final View view = View.inflate(context, R.layout.help_result, null);
        addView(view);

        ButterKnife.bind(this, view);


        if (context instanceof Activity)
            act = (Activity) context;

        showHelp(listener.getParentSpringSystem());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Every child gets this group's whole area, so the inflated layout fills it.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }

    private void showHelp(final SpringSystem springSystem){

        if(act != null){

            // Paints for the texts on the surface
            final Typeface typeface = Typeface.createFromAsset(act.getAssets(), "fonts/helvetica-bold.ttf");
            final Paint animationPaint = new Paint();
            animationPaint.setAntiAlias(true);
            animationPaint.setTypeface(typeface);

            final Paint gray = new Paint();
            gray.setAntiAlias(true);
            gray.setTypeface(typeface);

            // Clears the labels from the previous round, so that repeated calls from the rest
            // callback do not stack texts on the surface.
            helpTextSurface.reset();

            // Prepare all the views for the first animation
            final Text title = TextBuilder
                    .create("Jornada 8")
                    .setPaint(animationPaint)
                    .setSize(20)
                    .setAlpha(0)
                    .setColor(Color.WHITE)
                    .setPosition(Align.SURFACE_CENTER)
                    .build();

            // Positioned relative to the title, so the title has to be built first. The trailing
            // spaces in the label keep a gap between it and the title; the right label uses
            // leading spaces for the same reason.
            final Text left = TextBuilder
                    .create("Jornada 7    ")
                    .setPaint(gray)
                    .setSize(16)
                    .setAlpha(0)
                    .setColor(Color.GRAY)
                    .setPosition(Align.LEFT_OF, title)
                    .build();

            final Text rigth = TextBuilder
                    .create("    Jornada 9")
                    .setPaint(gray)
                    .setSize(16)
                    .setAlpha(0)
                    .setColor(Color.GRAY)
                    .setPosition(Align.RIGHT_OF, title)
                    .build();
            



            // Configure the set of animations
            helpTextSurface.play(
                    new Sequential(

                            ShapeReveal.create(left, 400, SideCut.show(1), false),
                            ShapeReveal.create(title, 400, SideCut.show(1), false),
                            ShapeReveal.create(rigth, 400, SideCut.show(1), false)

                    )
            );



            // Prepare the images for the next part of the help
            final int originalMargin = getResources().getDimensionPixelOffset(R.dimen.help_lateral_margin);
            // Puts the hand back at its base margin and the image back at zero padding, so every
            // round starts from the value-0 layout even when the last round ended displaced.
            final RelativeLayout.LayoutParams helpHandParams = (RelativeLayout.LayoutParams) helpSwipeHand.getLayoutParams();
            helpHandParams.rightMargin = originalMargin;
            helpSwipeHand.setLayoutParams(helpHandParams);
            helpImage.setPadding(0,0,0,0);

            // Setup the config for the spring
            if (spring != null)
                spring.destroy();
            // The new spring starts at 0 and has no listener except the one added next.
            spring = springSystem.createSpring();
            spring.setCurrentValue(0);
            spring.removeAllListeners();
            spring.addListener(new SpringListener() {
                @Override
                public void onSpringUpdate(final Spring spring) {

                    if(act != null){
                        // Calculate the next position of the swipe hand and the slider based on the current value of the spring
                        final float value = (float) spring.getCurrentValue();
                        // The margin grows linearly with the spring value. For example, with a
                        // base of 40 px and a ten dimension of 20 px, a value of 0.5 gives 40 + 10
                        // = 50 px.
                        helpHandParams.rightMargin = originalMargin + (int) (value * getResources().getDimensionPixelOffset(R.dimen.ten));
                        helpSwipeHand.setLayoutParams(helpHandParams);
                        // The product is truncated to int before it is doubled. With a 100 px cell
                        // width and a value of 0.5, (int)50 gives -100 left padding and +100 right
                        // padding, which shifts the content left. At a value of 1 the offset is
                        // two cell widths.
                        helpImage.setPadding((int) (value * getResources().getDimensionPixelOffset(R.dimen.resultados_fragment_help_slider_cell_width)) * -2,0,(int) (value * getResources().getDimensionPixelOffset(R.dimen.resultados_fragment_help_slider_cell_width)) * 2,0);
                    }
                }

                @Override
                public void onSpringAtRest(final Spring spring) {

                    // Restarting from here is what makes the hint loop. showHelp destroys this
                    // very spring and builds a fresh one from the initial state.
                    showHelp(springSystem);
                }

                @Override public void onSpringActivate(final Spring spring) {}
                @Override public void onSpringEndStateChange(final Spring spring) {}
            });


            // Start the spring
            final SpringConfig springConfig = new SpringConfig(21, 7);
            // Tension 21 and friction 7 set how the spring moves. Setting the end value to 1 sets
            // the spring in motion, so it comes after the listener is attached.
            spring.setSpringConfig(springConfig);
            spring.setEndValue(1);
        }
    }

    /**
     * Bound to taps on the panel container. Destroying and clearing the spring stops the loop; a
     * second tap finds null and does nothing. The texts and view positions stay where they are.
     */
    @OnClick(R.id.help_panel_container)
    public void closeHelpPressed() {
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
    }
}
