/*
 * Connects TwitterFragment's annotated fields to the views of an inflated layout and releases them
 * later. The constructor finds each required view by its id, typed to match its field, and loads
 * the two follow-button drawables. unbind() clears the view references once and rejects any later
 * call.
 */
package com.velvenex.asturfutbol.view.fragments.twitter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the id
   * is missing from source or the view has another type. The layout must therefore hold all eight
   * views.
   */
  public TwitterFragment_ViewBinding(TwitterFragment target, View source) {
    this.target = target;

    target.sentTweet = Utils.findRequiredViewAsType(source, R.id.tweetFragmentSendTweet, "field 'sentTweet'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.twitter_login_button, "field 'loginButton'", TwitterLoginButton.class);
    target.twitterListView = Utils.findRequiredViewAsType(source, R.id.listViewTwitter, "field 'twitterListView'", ListView.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.contentTwitterLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    target.textHastag = Utils.findRequiredViewAsType(source, R.id.textHastagTwitter, "field 'textHastag'", TextView.class);
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.textFollowTwitter, "field 'textFollow'", TextView.class);
    target.textBtnFollow = Utils.findRequiredViewAsType(source, R.id.imgBtnSeguir, "field 'textBtnFollow'", TextView.class);
    target.imgTwitter = Utils.findRequiredViewAsType(source, R.id.imgTwitterSeguir, "field 'imgTwitter'", ImageView.class);
    Context context = source.getContext();
    // The drawables come from the source view's context, and unbind() does not clear them.
    target.btnColorSeguir = ContextCompat.getDrawable(context, R.drawable.btn_seguir_twitter);
    target.btnColorDejar = ContextCompat.getDrawable(context, R.drawable.btn_dejar_twitter);
  }

  @Override
  public void unbind() {
    TwitterFragment target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentTweet = null;
    target.loginButton = null;
    target.twitterListView = null;
    target.linearLayoutLogin = null;
    target.textHastag = null;
    target.textFollow = null;
    target.textBtnFollow = null;
    target.imgTwitter = null;
  }
}
