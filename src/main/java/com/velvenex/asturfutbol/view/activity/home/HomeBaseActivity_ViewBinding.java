/*
 * Fills HomeBaseActivity's annotated fields by looking up each id in a root view and casting the
 * result, then resolves its two colour resources; unbind later nulls the view fields again.
 * Binding must follow setContentView, because a lookup that finds no view, or a view of another
 * type, fails with an exception naming the field. The stored target is the state shared between
 * construction and unbind. Unbind clears it first, so each binding can be unbound only once and a
 * second call throws.
 */
package com.velvenex.asturfutbol.view.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HomeBaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as spent.
   */
  private HomeBaseActivity target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found.
   */
  public HomeBaseActivity_ViewBinding(HomeBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order and stop at the first failure. The fields before the failing
   * one are then assigned and the rest stay unset.
   */
  public HomeBaseActivity_ViewBinding(HomeBaseActivity target, View source) {
    this.target = target;

    // The description string appears only in the exception message, where it names the field whose
    // view was absent or had the wrong type.
    target.rightSlidingMenuButon = Utils.findRequiredViewAsType(source, R.id.slidingRightButton, "field 'rightSlidingMenuButon'", IconTextView.class);
    target.fcylfHeaderLogo = Utils.findRequiredViewAsType(source, R.id.slidingCenterImageView, "field 'fcylfHeaderLogo'", ImageView.class);
    target.questionMenuButton = Utils.findRequiredViewAsType(source, R.id.questionButton, "field 'questionMenuButton'", IconTextView.class);
    // lowBar is declared as a plain View, so this lookup only checks that the view exists and does
    // no cast.
    target.lowBar = Utils.findRequiredView(source, R.id.lowBar, "field 'lowBar'");
    target.lowBarIc1 = Utils.findRequiredViewAsType(source, R.id.ic1, "field 'lowBarIc1'", IconTextView.class);
    target.lowBarIc2 = Utils.findRequiredViewAsType(source, R.id.ic2, "field 'lowBarIc2'", IconTextView.class);
    target.lowBarIc3 = Utils.findRequiredViewAsType(source, R.id.ic3, "field 'lowBarIc3'", IconTextView.class);
    target.lowBarIc4 = Utils.findRequiredViewAsType(source, R.id.ic4, "field 'lowBarIc4'", IconTextView.class);
    // ic5 is bound as ImageView while ic1 to ic4 are IconTextView. Changing a widget type in the
    // layout means changing both the class here and the field.
    target.lowBarIc5 = Utils.findRequiredViewAsType(source, R.id.ic5, "field 'lowBarIc5'", ImageView.class);
    target.lowBarTxt1 = Utils.findRequiredViewAsType(source, R.id.txt, "field 'lowBarTxt1'", TextView.class);
    target.lowBarTxt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'lowBarTxt2'", TextView.class);
    target.lowBarTxt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'lowBarTxt3'", TextView.class);
    target.lowBarTxt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'lowBarTxt4'", TextView.class);
    target.lowBarTxt5 = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'lowBarTxt5'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.activityContainer = Utils.findRequiredViewAsType(source, R.id.activity_container, "field 'activityContainer'", RelativeLayout.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.adViewBannerMenuBottom, "field 'bannerBottom'", AdView.class);
    target.contenedorPublicidad = Utils.findRequiredViewAsType(source, R.id.contenedorPublicidad, "field 'contenedorPublicidad'", RelativeLayout.class);
    target.opt1 = Utils.findRequiredViewAsType(source, R.id.filtrosOption, "field 'opt1'", RadioButton.class);
    target.opt2 = Utils.findRequiredViewAsType(source, R.id.favoritosOption, "field 'opt2'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.dualContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.buscarTextView, "field 'searchTextView'", TextView.class);
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtrosContainer, "field 'filtersContainer'", RelativeLayout.class);
    target.favouritesContainer = Utils.findRequiredViewAsType(source, R.id.favoritosContainer, "field 'favouritesContainer'", RelativeLayout.class);
    target.largeBannerContainer = Utils.findRequiredViewAsType(source, R.id.largeBannerContainer, "field 'largeBannerContainer'", RelativeLayout.class);
    target.competitionsTextView = Utils.findRequiredViewAsType(source, R.id.seleccioneCompeticionTextView, "field 'competitionsTextView'", TextView.class);
    target.phasesTextView = Utils.findRequiredViewAsType(source, R.id.seleccioneFaseTextView, "field 'phasesTextView'", TextView.class);
    target.groupsTextView = Utils.findRequiredViewAsType(source, R.id.seleccioneGrupoTextView, "field 'groupsTextView'", TextView.class);
    target.checkBoxFavorite = Utils.findRequiredViewAsType(source, R.id.navRightCheck, "field 'checkBoxFavorite'", CheckBox.class);
    target.competitionsListView = Utils.findRequiredViewAsType(source, R.id.listadoCompeticiones, "field 'competitionsListView'", ListView.class);
    target.phasesListView = Utils.findRequiredViewAsType(source, R.id.listadoFases, "field 'phasesListView'", ListView.class);
    target.groupsListView = Utils.findRequiredViewAsType(source, R.id.listadoGrupos, "field 'groupsListView'", ListView.class);
    target.competitionsDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.desplegableCompeticionesImageView, "field 'competitionsDesplegableImageView'", IconTextView.class);
    target.phasesDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.desplegableFaseImageView, "field 'phasesDesplegableImageView'", IconTextView.class);
    target.groupsDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.desplegableGrupoImageView, "field 'groupsDesplegableImageView'", IconTextView.class);
    target.seasonTextView = Utils.findRequiredViewAsType(source, R.id.temporadaTextView, "field 'seasonTextView'", TextView.class);
    target.favouritesListView = Utils.findRequiredViewAsType(source, R.id.favoritosListView, "field 'favouritesListView'", ListView.class);

    // Colours are read through the source view's context and stored as ARGB ints; they are copied
    // once here and never refreshed.
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.grey_black_1000);
    target.colorGrey = ContextCompat.getColor(context, R.color.grey_500);
  }

  @Override
  public void unbind() {
    HomeBaseActivity target = this.target;
    // Reading into a local lets the check and the clearing share one value; a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. primaryColor and colorGrey keep their int values after unbind,
    // and the unannotated ad and layout-params fields are never touched.
    target.rightSlidingMenuButon = null;
    target.fcylfHeaderLogo = null;
    target.questionMenuButton = null;
    target.lowBar = null;
    target.lowBarIc1 = null;
    target.lowBarIc2 = null;
    target.lowBarIc3 = null;
    target.lowBarIc4 = null;
    target.lowBarIc5 = null;
    target.lowBarTxt1 = null;
    target.lowBarTxt2 = null;
    target.lowBarTxt3 = null;
    target.lowBarTxt4 = null;
    target.lowBarTxt5 = null;
    target.fragmentContainer = null;
    target.activityContainer = null;
    target.bannerBottom = null;
    target.contenedorPublicidad = null;
    target.opt1 = null;
    target.opt2 = null;
    target.segmentedGroup = null;
    target.searchTextView = null;
    target.filtersContainer = null;
    target.favouritesContainer = null;
    target.largeBannerContainer = null;
    target.competitionsTextView = null;
    target.phasesTextView = null;
    target.groupsTextView = null;
    target.checkBoxFavorite = null;
    target.competitionsListView = null;
    target.phasesListView = null;
    target.groupsListView = null;
    target.competitionsDesplegableImageView = null;
    target.phasesDesplegableImageView = null;
    target.groupsDesplegableImageView = null;
    target.seasonTextView = null;
    target.favouritesListView = null;
  }
}
