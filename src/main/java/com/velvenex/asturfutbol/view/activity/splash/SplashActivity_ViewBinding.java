/*
 * Connects SplashActivity to its layout. The constructor finds the skip button and the logo in the
 * given view, or in the window's decor view, and assigns them to the activity's fields. It also
 * routes the button's debounced click to skipVideoButtonPressed. unbind reverses this and can run
 * only once.
 */
package com.velvenex.asturfutbol.view.activity.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view7f080410;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip_video_button, "field 'skipVideoView' and method 'skipVideoButtonPressed'");
    target.skipVideoView = Utils.castView(view, R.id.skip_video_button, "field 'skipVideoView'", Button.class);
    view7f080410 = view;
    // The debouncing listener collapses rapid repeated clicks into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipVideoButtonPressed();
      }
    });
    target.imgSplashLogo = Utils.findRequiredViewAsType(source, R.id.imgSplashLogo, "field 'imgSplashLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipVideoView = null;
    target.imgSplashLogo = null;

    view7f080410.setOnClickListener(null);
    view7f080410 = null;
  }
}
