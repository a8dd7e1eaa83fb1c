/*
 * Static helpers for Android screen sizes, for resource lookups that choose an API-specific call,
 * and for Spanish text giving the time elapsed since a date. The size and resource methods branch
 * on Build.VERSION.SDK_INT and use the newer calls where they exist. getString reads from the
 * Application singleton instead of a context passed in.
 */
package com.velvenex.asturfutbol.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velvenex.asturfutbol.Application;

import java.util.Date;

public class VelvenexGeneralHelper {

    // METHOD USED TO GET THE RIGHT SCREEN WIDTH SIZE
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static int getScreenWidth(Activity c) {

        // Stays 0 when the activity is null.
        int width = 0;

        if (c != null) {
            Display display = c.getWindowManager().getDefaultDisplay();
            // API 17 and up read the full physical size through getRealSize, API 13 to 16 use
            // getSize, and older devices fall back to DisplayMetrics.
            if (Build.VERSION.SDK_INT > 16) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
            } else if (Build.VERSION.SDK_INT > 12) {
                Point size = new Point();
                display.getSize(size);
                width = size.x;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                width = dm.widthPixels;
            }
        }

        return width;
    }

    // METHOD USED TO GET THE RIGHT SCREEN HEIGHT SIZE
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static int getScreenHeight(Activity c) {

        int height = 0;

        if (c != null) {
            Display display = c.getWindowManager().getDefaultDisplay();
            // Unlike the width, the height has no getSize branch, so API 16 and below all use
            // DisplayMetrics.
            if (Build.VERSION.SDK_INT > 16) {
                Point size = new Point();
                display.getRealSize(size);
                height = size.y;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                height = dm.heightPixels;
            }
        }

        return height;
    }
    /**
     * Uses getSize on every API level, so on API 17 and up the result can be smaller than what
     * getScreenWidth and getScreenHeight return through getRealSize.
     */
    public static Point getUsableScreenPointDimensions(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    // METHOD USED TO GET THE DRAWABLE SELECTED
    public static Drawable getDrawable(Context context, int drawable) {

        Drawable value;

        // API 21 and up use the overload that takes the context theme, so themed attributes
        // resolve.
        if (Build.VERSION.SDK_INT > 20) {
            value = context.getResources().getDrawable(drawable, context.getTheme());
        } else {
            value = context.getResources().getDrawable(drawable);
        }

        return value;
    }

    // METHOD USED TO GET THE COLOR SELECTED
    public static int getColor(Context context, int colorRelated) {

        if (context != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                return ContextCompat.getColor(context, colorRelated);
            } else {
                return context.getResources().getColor(colorRelated);
            }
        }

        // A null context yields Color.GRAY instead of a resource colour.
        return Color.GRAY;
    }

    public static String getString(int idString) {
        // Resolves through the Application singleton, so callers do not need to pass a context.
        Context ctx = Application.getInstance();
        return ctx.getString(idString);
    }

    public static String fechas(Date fecha) {

        // Counts whole seconds elapsed. A date in the future gives a negative count and takes the
        // first branch; for example, five seconds ahead returns "-5 segundos".
        long diff = (new Date().getTime() - fecha.getTime()) / 1000; // In
                                                                     // seconds

        if (diff < 60) {
            // Only exactly 1 takes the singular form, so 0 gives "0 segundos".
            if (diff == 1) {
                return "" + (int) diff + " segundo";
            } else {
                return "" + (int) diff + " segundos";
            }
        }

        // Each step divides with truncation, so 3599 seconds becomes 59 minutos.
        diff = diff / 60; // In minutes

        if (diff < 60) {
            if (diff == 1) {
                return "" + (int) diff + " minuto";
            } else {
                return "" + (int) diff + " minutos";
            }
        }

        diff = diff / 60; // In hours

        if (diff < 24) {
            if (diff == 1) {
                return "" + (int) diff + " hora";
            } else {
                return "" + (int) diff + " horas";
            }
        }

        diff = diff / 24; // In days

        if (diff < 30) {
            if (diff == 1) {
                return "" + (int) diff + " d\u00eda";
            } else {
                return "" + (int) diff + " d\u00edas";
            }
        }

        // Months are taken as 30 days and years as 12 such months; for example, 400 days gives 13
        // months and then "1 año".
        diff = diff / 30; // In months

        if (diff < 12) {
            if (diff == 1) {
                return "" + (int) diff + " mes";
            } else {
                return "" + (int) diff + " meses";
            }
        }

        diff = diff / 12; // In years

        // Years have no upper bound; 800 days gives 26 months and so "2 años".
        if (diff == 1) {
            return "" + (int) diff + " a\u00f1o";
        } else {
            return "" + (int) diff + " a\u00f1os";
        }
    }
}
