/*
 * Connects a NotificacionFragment to its layout. The constructor looks up each required view by
 * resource id, stores it in the matching fragment field and attaches debounced click handlers to
 * the add-favourite button and the team modal close icon. unbind() reverses this by nulling every
 * field and detaching both listeners. It can succeed only once, because a second call throws. The
 * two clickable views are kept in fields so that their listeners can be detached later.
 */
package com.velvenex.asturfutbol.view.fragments.notificaciones;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NotificacionFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and null marks the bindings as already cleared.
   */
  private NotificacionFragment target;

  /**
   * This holds the add-favourite button, so unbind can detach its listener.
   */
  private View view7f0800a1;

  /**
   * This holds the team modal close icon, for the same reason.
   */
  private View view7f080265;

  public NotificacionFragment_ViewBinding(final NotificacionFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // throws with the quoted field description. The layout and the field types must therefore stay
    // in step.
    target.btnSwitchNotificion = Utils.findRequiredViewAsType(source, R.id.switchBtnNotificion, "field 'btnSwitchNotificion'", SwitchButton.class);
    target.recyclerCompeticion = Utils.findRequiredViewAsType(source, R.id.recyclerCompeticion, "field 'recyclerCompeticion'", RecyclerView.class);
    target.recyclerClub = Utils.findRequiredViewAsType(source, R.id.recyclerClub, "field 'recyclerClub'", RecyclerView.class);
    target.recyclerPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerPlayer, "field 'recyclerPlayer'", RecyclerView.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recyclerTeam, "field 'recyclerTeam'", RecyclerView.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.textNotData = Utils.findRequiredViewAsType(source, R.id.textNotData, "field 'textNotData'", TextView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.opClub = Utils.findRequiredViewAsType(source, R.id.opClub, "field 'opClub'", RadioButton.class);
    target.opEquipo = Utils.findRequiredViewAsType(source, R.id.opEquipo, "field 'opEquipo'", RadioButton.class);
    target.opJugador = Utils.findRequiredViewAsType(source, R.id.opJugador, "field 'opJugador'", RadioButton.class);
    target.opCompeticion = Utils.findRequiredViewAsType(source, R.id.opCompeticion, "field 'opCompeticion'", RadioButton.class);
    target.recyclerCompTeam = Utils.findRequiredViewAsType(source, R.id.recyclerComp, "field 'recyclerCompTeam'", RecyclerView.class);
    target.contentSelGrupo = Utils.findRequiredViewAsType(source, R.id.contentSelGrupo, "field 'contentSelGrupo'", RelativeLayout.class);
    // The description names the fragment method this view triggers, and it is used in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btnAddFavoritos, "method 'onClickAnadirFavorito'");
    view7f0800a1 = view;
    // The debouncing listener drops clicks that arrive while one is still being handled, so a
    // quick double tap calls onClickAnadirFavorito once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAnadirFavorito();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconCloseModalTeam, "method 'onClickContentSelGrupo'");
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContentSelGrupo();
      }
    });
  }

  @Override
  public void unbind() {
    NotificacionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind hits the guard above.
    this.target = null;

    target.btnSwitchNotificion = null;
    target.recyclerCompeticion = null;
    target.recyclerClub = null;
    target.recyclerPlayer = null;
    target.recyclerTeam = null;
    target.contentNotData = null;
    target.textNotData = null;
    target.segmentedGroup = null;
    target.opClub = null;
    target.opEquipo = null;
    target.opJugador = null;
    target.opCompeticion = null;
    target.recyclerCompTeam = null;
    target.contentSelGrupo = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous handlers.
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
