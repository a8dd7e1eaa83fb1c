/*
 * Binds the statistics fragment's layout to its fields with ButterKnife's Utils lookups and wires
 * two click handlers. The constructor finds each required view under the source view and assigns
 * it to the StatsFragment target. It then attaches debounced listeners that call
 * miSquadButtonPressed and onClickIconInfoPor. unbind() reverses all of this by nulling every
 * bound field and detaching both listeners.
 */
package com.velvenex.asturfutbol.view.fragments.stats;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.asturfutbol.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StatsFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; null afterwards marks the binding as
   * spent.
   */
  private StatsFragment target;

  /**
   * Holds the MiSquad button so that unbind can remove its click listener.
   */
  private View view7f0802f8;

  /**
   * Holds the goalkeeper info icon for the same reason.
   */
  private View view7f08026f;

  /**
   * Every lookup is required: a missing id or a view of another type stops the binding with an
   * error. The quoted text names the field or method in that error message.
   */
  public StatsFragment_ViewBinding(final StatsFragment target, View source) {
    this.target = target;

    View view;
    target.goleadoresContainer = Utils.findRequiredViewAsType(source, R.id.goleadoresContainer, "field 'goleadoresContainer'", RelativeLayout.class);
    target.amonestacionesContainer = Utils.findRequiredViewAsType(source, R.id.amonestacionesContainer, "field 'amonestacionesContainer'", RelativeLayout.class);
    target.resolucionesContainer = Utils.findRequiredViewAsType(source, R.id.resolucionesContainer, "field 'resolucionesContainer'", RelativeLayout.class);
    target.porterosContainer = Utils.findRequiredViewAsType(source, R.id.porterosContainer, "field 'porterosContainer'", RelativeLayout.class);
    target.statsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statsRecyclerView, "field 'statsRecyclerView'", RecyclerView.class);
    target.admonitionsRecyclerview = Utils.findRequiredViewAsType(source, R.id.admonitionsRecyclerview, "field 'admonitionsRecyclerview'", RecyclerView.class);
    target.resolucionRecyclerView = Utils.findRequiredViewAsType(source, R.id.resolucionRecyclerView, "field 'resolucionRecyclerView'", RecyclerView.class);
    target.porterosRecyclerView = Utils.findRequiredViewAsType(source, R.id.porterosRecyclerView, "field 'porterosRecyclerView'", RecyclerView.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    // The id argument, not the field name, decides which view is found, so
    // scoreresSwipeRefreshLayout is taken from the scorersSwipeRefreshLayout id.
    target.scoreresSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scorersSwipeRefreshLayout, "field 'scoreresSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.admonitionsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.admonitionsSwipeRefreshLayout, "field 'admonitionsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.resolucionSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resolucionSwipeRefreshLayout, "field 'resolucionSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.porterosSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.porterosSwipeRefreshLayout, "field 'porterosSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    // Here too the field and id names differ: goleadoresButton comes from goleadoresOption and
    // segmentedGroup from dualContainer.
    target.goleadoresButton = Utils.findRequiredViewAsType(source, R.id.goleadoresOption, "field 'goleadoresButton'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.dualContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    // Found as a plain View with no type check, so any view type under that id is accepted.
    target.miSquadContainer = Utils.findRequiredView(source, R.id.miSquadContainer, "field 'miSquadContainer'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewComites, "field 'webView'", WebView.class);
    target.contentNotDataPor = Utils.findRequiredViewAsType(source, R.id.contentNotDataPor, "field 'contentNotDataPor'", RelativeLayout.class);
    target.txtOutZamora = Utils.findRequiredViewAsType(source, R.id.txtOutZamora, "field 'txtOutZamora'", TextView.class);
    // The local view variable is reused for both click targets; each is also saved in its own
    // field for unbinding.
    view = Utils.findRequiredView(source, R.id.miSquadButton, "method 'miSquadButtonPressed'");
    view7f0802f8 = view;
    // The debouncing listener makes a rapid double tap call the fragment's handler once instead of
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.miSquadButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconInfoPor, "method 'onClickIconInfoPor'");
    view7f08026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIconInfoPor();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local, rejects a second unbind, and marks the binding spent before
    // clearing fields.
    StatsFragment target = this.target;
    // Calling unbind twice throws, so the owner must unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goleadoresContainer = null;
    target.amonestacionesContainer = null;
    target.resolucionesContainer = null;
    target.porterosContainer = null;
    target.statsRecyclerView = null;
    target.admonitionsRecyclerview = null;
    target.resolucionRecyclerView = null;
    target.porterosRecyclerView = null;
    target.contentNotData = null;
    target.scoreresSwipeRefreshLayout = null;
    target.admonitionsSwipeRefreshLayout = null;
    target.resolucionSwipeRefreshLayout = null;
    target.porterosSwipeRefreshLayout = null;
    target.competicionTitleTextView = null;
    target.goleadoresButton = null;
    target.segmentedGroup = null;
    target.miSquadContainer = null;
    target.webView = null;
    target.contentNotDataPor = null;
    target.txtOutZamora = null;

    // Listeners are detached so the views no longer call into, or keep a reference to, the
    // fragment.
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f08026f.setOnClickListener(null);
    view7f08026f = null;
  }
}
