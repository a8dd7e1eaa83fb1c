/*
 * Turns a click on any view into a call to HomeActivity.showContactDialogLambda. It passes the
 * three text views, the captured view and the two layouts fixed at construction, then the clicked
 * view last. All seven fields are final and set once, so one instance always forwards the same set
 * of dialog views.
 */
package com.velvenex.asturfutbol.view.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Forwards clicks in the contact dialog to HomeActivity together with the captured views
public final class HomeActivityContactDialogClickListener implements View.OnClickListener {
   public final HomeActivity activity;
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final View capturedView;
   public final RelativeLayout firstLayout;
   public final RelativeLayout secondLayout;

   public HomeActivityContactDialogClickListener(HomeActivity activity, TextView firstTextView, TextView secondTextView, TextView thirdTextView, View capturedView, RelativeLayout firstLayout, RelativeLayout secondLayout) {
      this.activity = activity;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.capturedView = capturedView;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is appended after the captured ones, matching the parameter order of
      // showContactDialogLambda.
      this.activity.showContactDialogLambda(this.firstTextView, this.secondTextView, this.thirdTextView, this.capturedView, this.firstLayout, this.secondLayout, view);
   }
}
