/*
 * Base RelativeLayout for the help overlays in this package: it passes the four standard view
 * constructors straight through and holds two animation flags that subclasses inherit, which
 * cancelAnimation sets to false.
 */
package com.velvenex.asturfutbol.view.customviews.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BasicHelpViewGroup extends RelativeLayout{

    /**
     * Boxed flags that start as true and false; cancelAnimation is the only shown code that writes
     * them.
     */
    Boolean continuar = true, animando = false;

    public BasicHelpViewGroup(Context context) {
        super(context);
    }

    public BasicHelpViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasicHelpViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BasicHelpViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void cancelAnimation(){
        continuar = false;
        animando = false;
    }

}
