/*
 * Binds the home screen's layout to the activity: the constructor finds each view by id, stores it
 * in a field on the target activity, attaches click handlers that forward to the activity's
 * methods, and reads a few colors and strings. The base binding runs first through the super
 * constructor, and every lookup here is required, so a missing id or a wrong view class stops
 * construction with an exception. For each view that receives a listener, this object keeps its
 * own untyped reference. unbind later uses those references to detach the listeners and clears the
 * activity's view fields. It must be called exactly once, after which it hands over to the base
 * unbind.
 */
package com.velvenex.asturfutbol.view.activity.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

/**
 * Extends the base home binding, so base fields are bound before these in the constructor and
 * released after these in unbind; the shared target is the same HomeActivity instance.
 */
public class HomeActivity_ViewBinding extends HomeBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is the check
   * that rejects a second unbind call.
   */
  private HomeActivity target;

  /**
   * Each of these private View fields holds the exact view whose click listener this binding set,
   * so unbind can remove the listener even though it has already nulled the activity's typed
   * field; for views such as btnSiguiente and the nav items the activity has no field at all, so
   * this is the only reference.
   */
  private View iSquadLoginTextView;

  private View licenciaCardView;

  private View qrCardView;

  private View btnDefault;

  private View btnOther;

  private View btnGuardar;

  private View btnSiguiente;

  private View slidingCenterImageView;

  private View slidingRightButton;

  private View resultadosContainer;

  private View clasificacionContainer;

  private View calendarioContainer;

  private View estadisticasContainer;

  private View juegoLimpioContainer;

  private View navNoticias;

  private View navCompeticion;

  private View navClinicas;

  private View navCirculares;

  private View navContacto;

  private View navTwitter;

  private View navSettingsIcons;

  private View navEstado;

  private View navTextRightFavoritos;

  private View navConfiguracion;

  private View navPublicidad;

  private View navCanalYoutube;

  private View questionButton;

  private View iconCloseJugador;

  private View iconCloseInfoPor;

  /**
   * Uses the window's decor view as the search root, so it can only succeed after the activity has
   * set its content view; earlier, every required lookup below would fail and throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; target is captured final because the
   * anonymous click listeners below call back into it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Runs the base binding first, so base fields are ready before any of this class's fields are
    // assigned.
    super(target, source);

    this.target = target;

    // Reused as a scratch holder for each clickable view between lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the found view is not the
    // given class; the quoted text only names the field in that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.contentHolder = Utils.findRequiredViewAsType(source, R.id.activity_container, "field 'contentHolder'", RelativeLayout.class);
    target.navigationViewLeft = Utils.findRequiredViewAsType(source, R.id.navigation_view_left, "field 'navigationViewLeft'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    target.contentToolBar = Utils.findRequiredViewAsType(source, R.id.contentToolBar, "field 'contentToolBar'", RelativeLayout.class);
    target.leftUserImageView = Utils.findRequiredViewAsType(source, R.id.leftUserImageView, "field 'leftUserImageView'", ImageView.class);
    target.leftUserLogOutImageView = Utils.findRequiredViewAsType(source, R.id.leftUserLogOutImageView, "field 'leftUserLogOutImageView'", ImageView.class);
    target.leftUserNameTextView = Utils.findRequiredViewAsType(source, R.id.leftUserNameTextView, "field 'leftUserNameTextView'", TextView.class);
    target.leftUserLevelTextView = Utils.findRequiredViewAsType(source, R.id.leftUserLevelTextView, "field 'leftUserLevelTextView'", TextView.class);
    target.userConstraintLayout = Utils.findRequiredViewAsType(source, R.id.userConstraintLayout, "field 'userConstraintLayout'", ConstraintLayout.class);
    // The description names both the field and the click method because this one view serves both;
    // the lookup happens once and the result is reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iSquadLoginTextView, "field 'iSquadLoginTextView' and method 'onClickLoginIsquad'");
    // castView checks the already-found view against TextView without a second search; the
    // activity gets the typed reference while the binding keeps the untyped one for later listener
    // removal.
    target.iSquadLoginTextView = Utils.castView(view, R.id.iSquadLoginTextView, "field 'iSquadLoginTextView'", TextView.class);
    iSquadLoginTextView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it resets on the main
    // thread, so a quick double tap normally reaches onClickLoginIsquad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the activity; this stays possible until unbind detaches the
        // listener, which is why unbind must run before the views outlive the activity.
        target.onClickLoginIsquad();
      }
    });
    target.iSquadLoginImageView = Utils.findRequiredViewAsType(source, R.id.iSquadLoginImageView, "field 'iSquadLoginImageView'", ImageView.class);
    target.btnsIsquadConstraintLayout = Utils.findRequiredViewAsType(source, R.id.btnsIsquadConstraintLayout, "field 'btnsIsquadConstraintLayout'", ConstraintLayout.class);
    // Same three-step pattern as the login text: one required lookup, a cast to CardView for the
    // activity's field, then the listener kept reachable through the private field.
    view = Utils.findRequiredView(source, R.id.licenciaCardView, "field 'licenciaCardView' and method 'onClickLicencia'");
    target.licenciaCardView = Utils.castView(view, R.id.licenciaCardView, "field 'licenciaCardView'", CardView.class);
    licenciaCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicencia();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCardView, "field 'qrCardView' and method 'onClickQR'");
    target.qrCardView = Utils.castView(view, R.id.qrCardView, "field 'qrCardView'", CardView.class);
    qrCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQR();
      }
    });
    target.byVelvenexContent = Utils.findRequiredView(source, R.id.byVelvenexContent, "field 'byVelvenexContent'");
    // Layout ids and field names differ here and in several lines below (for example
    // textNombreTeam feeds textNombreEquipo and iconStar feeds iconStarPlayer), so renaming an id
    // in the layout means changing the matching R.id reference, not the field.
    target.contentJugador = Utils.findRequiredViewAsType(source, R.id.contentModalJugador, "field 'contentJugador'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollDataJugador, "field 'scrollView'", ScrollView.class);
    target.contentDataJugador = Utils.findRequiredViewAsType(source, R.id.contentDataJugador, "field 'contentDataJugador'", RelativeLayout.class);
    target.imgDetJugador = Utils.findRequiredViewAsType(source, R.id.imgDetJugador, "field 'imgDetJugador'", ImageView.class);
    target.equipoImageView = Utils.findRequiredViewAsType(source, R.id.equipoImageView, "field 'equipoImageView'", ImageView.class);
    target.textNombrePlayer = Utils.findRequiredViewAsType(source, R.id.textNombrePlayer, "field 'textNombrePlayer'", TextView.class);
    target.textNombreEquipo = Utils.findRequiredViewAsType(source, R.id.textNombreTeam, "field 'textNombreEquipo'", TextView.class);
    target.textDetApodo = Utils.findRequiredViewAsType(source, R.id.textDetApodo, "field 'textDetApodo'", TextView.class);
    target.textDetEdad = Utils.findRequiredViewAsType(source, R.id.textDetEdad, "field 'textDetEdad'", TextView.class);
    target.recyclerEstadisticas = Utils.findRequiredViewAsType(source, R.id.recyclerEstadisticas, "field 'recyclerEstadisticas'", RecyclerView.class);
    target.iconStarPlayer = Utils.findRequiredViewAsType(source, R.id.iconStar, "field 'iconStarPlayer'", IconTextView.class);
    target.iconSancPlayer = Utils.findRequiredViewAsType(source, R.id.iconSanc, "field 'iconSancPlayer'", IconTextView.class);
    target.iconBackPlayer = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBackPlayer'", IconTextView.class);
    target.contentFavMP = Utils.findRequiredViewAsType(source, R.id.contentFavMP, "field 'contentFavMP'", RelativeLayout.class);
    target.contentSanMP = Utils.findRequiredViewAsType(source, R.id.contentSanMP, "field 'contentSanMP'", RelativeLayout.class);
    target.imgLogoPlayer = Utils.findRequiredViewAsType(source, R.id.imgLoadingLogoPlayer, "field 'imgLogoPlayer'", ImageView.class);
    target.contentSanciones = Utils.findRequiredViewAsType(source, R.id.contentSanciones, "field 'contentSanciones'", RelativeLayout.class);
    target.recyclerSanciones = Utils.findRequiredViewAsType(source, R.id.recyclerSanciones, "field 'recyclerSanciones'", RecyclerView.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.cargandoNotifi = Utils.findRequiredViewAsType(source, R.id.cargandoNotifi, "field 'cargandoNotifi'", RelativeLayout.class);
    target.cargandoNotifiLeft = Utils.findRequiredViewAsType(source, R.id.cargandoNotifiLeft, "field 'cargandoNotifiLeft'", RelativeLayout.class);
    target.cargandoNotifiRight = Utils.findRequiredViewAsType(source, R.id.cargandoNotifiRight, "field 'cargandoNotifiRight'", RelativeLayout.class);
    // contentInfoPor is bound as a ScrollView while most panels around it are RelativeLayouts; the
    // layout element with this id must really be a ScrollView or the cast fails.
    target.contentInfoPor = Utils.findRequiredViewAsType(source, R.id.contentInfoPor, "field 'contentInfoPor'", ScrollView.class);
    target.contentSelModo = Utils.findRequiredViewAsType(source, R.id.contentSelModo, "field 'contentSelModo'", RelativeLayout.class);
    // btnDefault and btnOther are bound as RelativeLayouts, so these buttons are container views
    // in the layout rather than Button widgets.
    view = Utils.findRequiredView(source, R.id.btnDefault, "field 'btnDefault' and method 'onClickDefault'");
    target.btnDefault = Utils.castView(view, R.id.btnDefault, "field 'btnDefault'", RelativeLayout.class);
    btnDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOther, "field 'btnOther' and method 'onClickOther'");
    target.btnOther = Utils.castView(view, R.id.btnOther, "field 'btnOther'", RelativeLayout.class);
    btnOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOther();
      }
    });
    target.contentBtn = Utils.findRequiredViewAsType(source, R.id.contentBtn, "field 'contentBtn'", LinearLayout.class);
    target.txtDescModo = Utils.findRequiredViewAsType(source, R.id.txtDescModo, "field 'txtDescModo'", TextView.class);
    target.txtModoSeleccionado = Utils.findRequiredViewAsType(source, R.id.txtModoSeleccionado, "field 'txtModoSeleccionado'", TextView.class);
    target.contentIniModo = Utils.findRequiredViewAsType(source, R.id.contentIniModo, "field 'contentIniModo'", RelativeLayout.class);
    // btnGuardar is a LinearLayout acting as a button; it is the last view that gets a typed field
    // on the activity, everything clickable after it is listener-only.
    view = Utils.findRequiredView(source, R.id.btnGuardar, "field 'btnGuardar' and method 'onClickGuardarModo'");
    target.btnGuardar = Utils.castView(view, R.id.btnGuardar, "field 'btnGuardar'", LinearLayout.class);
    btnGuardar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuardarModo();
      }
    });
    // Listener-only binding: the description names just the method, there is no castView and no
    // activity field, so the activity can only react to this view through onClickSiguiente.
    view = Utils.findRequiredView(source, R.id.btnSiguiente, "method 'onClickSiguiente'");
    btnSiguiente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSiguiente();
      }
    });
    // From here on every binding follows the same listener-only pattern; each view is still
    // required, so removing any of these ids from the layout breaks construction even though the
    // activity never reads the view directly.
    view = Utils.findRequiredView(source, R.id.slidingCenterImageView, "method 'centralLogoPressed'");
    slidingCenterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centralLogoPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.slidingRightButton, "method 'slidingRightButtonPressed'");
    slidingRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slidingRightButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.resultadosContainer, "method 'resultadosContainerButtonPressed'");
    resultadosContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resultadosContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.clasificacionContainer, "method 'clasificacionContainerButtonPressed'");
    clasificacionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clasificacionContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarioContainer, "method 'calendarioContainerButtonPressed'");
    calendarioContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarioContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.estadisticasContainer, "method 'estadisticasContainerButtonPressed'");
    estadisticasContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.estadisticasContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.juegoLimpioContainer, "method 'juegoLimpioContainerButtonPressed'");
    juegoLimpioContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.juegoLimpioContainerButtonPressed();
      }
    });
    // The navigation entries use snake_case ids in the layout while the binding fields use
    // camelCase, so searches for a nav item need both spellings.
    view = Utils.findRequiredView(source, R.id.nav_noticias, "method 'onClickNoticias'");
    navNoticias = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoticias();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_competicion, "method 'onClickCompeticion'");
    navCompeticion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompeticion();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_clinicas, "method 'onClickClinicas'");
    navClinicas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClinicas();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_circulares, "method 'onClickCirculares'");
    navCirculares = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCirculares();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_contacto, "method 'onClickContacto'");
    navContacto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContacto();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_twitter, "method 'onClickTwitter'");
    navTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter();
      }
    });
    // The settings icon id routes to onClickAjustes, and nav_configuracion further down routes to
    // a separate onClickConfiguracion handler.
    view = Utils.findRequiredView(source, R.id.nav_settings_icons, "method 'onClickAjustes'");
    navSettingsIcons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAjustes();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_estado, "method 'onClickEstado'");
    navEstado = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEstado();
      }
    });
    // Unlike its neighbours this id is camelCase; it forwards to onClickBtnFavorites.
    view = Utils.findRequiredView(source, R.id.navTextRightFavoritos, "method 'onClickBtnFavorites'");
    navTextRightFavoritos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_configuracion, "method 'onClickConfiguracion'");
    navConfiguracion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfiguracion();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_publicidad, "method 'onClickQuitarPubli'");
    navPublicidad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuitarPubli();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_canal_youtube, "method 'onClickCanalYoutube'");
    navCanalYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCanalYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.questionButton, "method 'helpPressed'");
    questionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpPressed();
      }
    });
    // The close icons of the player panel and the info panel each have their own handler, so
    // closing one panel does not go through the other's method.
    view = Utils.findRequiredView(source, R.id.iconCloseJugador, "method 'onClickIconCloseJugador'");
    iconCloseJugador = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIconCloseJugador();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconCloseInfoPor, "method 'onClickIconCloseInfo'");
    iconCloseInfoPor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIconCloseInfo();
      }
    });
    // Colors and strings are resolved through the context of the bound view, so they follow that
    // context's configuration at the moment of binding.
    Context context = source.getContext();
    Resources res = context.getResources();

    // The value read is from R.color.colorMore even though the field is called whiteColor;
    // ContextCompat.getColor returns a resolved ARGB int, not a resource id.
    target.whiteColor = ContextCompat.getColor(context, R.color.colorMore);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
    // These strings are read once here and stored as plain values on the activity; later changes
    // to the resources are not seen unless binding runs again.
    target.spinerDown = res.getString(R.string.spiner_down);
    target.spinerUp = res.getString(R.string.spiner_up);
    target.tituPublic = res.getString(R.string.titu_quitar_public);
    target.quitarPublic = res.getString(R.string.quitar_public);
    target.descTemp = res.getString(R.string.txt_desc_temp);
    target.cambioTemp = res.getString(R.string.txt_cambio_temp);
  }

  /**
   * Reverses the constructor: clears the activity's view fields, detaches every listener set here,
   * then lets the base binding release its own fields.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind once and only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // touching views that are already released.
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout; after unbind the
    // activity must not touch these fields. The color and string fields set at the end of the
    // constructor are left in place.
    target.drawerLayout = null;
    target.contentHolder = null;
    target.navigationViewLeft = null;
    target.toolbar = null;
    target.contentView = null;
    target.navigationViewRight = null;
    target.contentToolBar = null;
    target.leftUserImageView = null;
    target.leftUserLogOutImageView = null;
    target.leftUserNameTextView = null;
    target.leftUserLevelTextView = null;
    target.userConstraintLayout = null;
    target.iSquadLoginTextView = null;
    target.iSquadLoginImageView = null;
    target.btnsIsquadConstraintLayout = null;
    target.licenciaCardView = null;
    target.qrCardView = null;
    target.byVelvenexContent = null;
    target.contentJugador = null;
    target.scrollView = null;
    target.contentDataJugador = null;
    target.imgDetJugador = null;
    target.equipoImageView = null;
    target.textNombrePlayer = null;
    target.textNombreEquipo = null;
    target.textDetApodo = null;
    target.textDetEdad = null;
    target.recyclerEstadisticas = null;
    target.iconStarPlayer = null;
    target.iconSancPlayer = null;
    target.iconBackPlayer = null;
    target.contentFavMP = null;
    target.contentSanMP = null;
    target.imgLogoPlayer = null;
    target.contentSanciones = null;
    target.recyclerSanciones = null;
    target.contentNotData = null;
    target.cargandoNotifi = null;
    target.cargandoNotifiLeft = null;
    target.cargandoNotifiRight = null;
    target.contentInfoPor = null;
    target.contentSelModo = null;
    target.btnDefault = null;
    target.btnOther = null;
    target.contentBtn = null;
    target.txtDescModo = null;
    target.txtModoSeleccionado = null;
    target.contentIniModo = null;
    target.btnGuardar = null;

    // Listeners are removed through the binding's own references because the activity's typed
    // fields were just nulled and many clickable views never had one; each of these references is
    // non-null here because the constructor assigned every one from a required lookup.
    iSquadLoginTextView.setOnClickListener(null);
    iSquadLoginTextView = null;
    licenciaCardView.setOnClickListener(null);
    licenciaCardView = null;
    qrCardView.setOnClickListener(null);
    qrCardView = null;
    btnDefault.setOnClickListener(null);
    btnDefault = null;
    btnOther.setOnClickListener(null);
    btnOther = null;
    btnGuardar.setOnClickListener(null);
    btnGuardar = null;
    btnSiguiente.setOnClickListener(null);
    btnSiguiente = null;
    slidingCenterImageView.setOnClickListener(null);
    slidingCenterImageView = null;
    slidingRightButton.setOnClickListener(null);
    slidingRightButton = null;
    resultadosContainer.setOnClickListener(null);
    resultadosContainer = null;
    clasificacionContainer.setOnClickListener(null);
    clasificacionContainer = null;
    calendarioContainer.setOnClickListener(null);
    calendarioContainer = null;
    estadisticasContainer.setOnClickListener(null);
    estadisticasContainer = null;
    juegoLimpioContainer.setOnClickListener(null);
    juegoLimpioContainer = null;
    navNoticias.setOnClickListener(null);
    navNoticias = null;
    navCompeticion.setOnClickListener(null);
    navCompeticion = null;
    navClinicas.setOnClickListener(null);
    navClinicas = null;
    navCirculares.setOnClickListener(null);
    navCirculares = null;
    navContacto.setOnClickListener(null);
    navContacto = null;
    navTwitter.setOnClickListener(null);
    navTwitter = null;
    navSettingsIcons.setOnClickListener(null);
    navSettingsIcons = null;
    navEstado.setOnClickListener(null);
    navEstado = null;
    navTextRightFavoritos.setOnClickListener(null);
    navTextRightFavoritos = null;
    navConfiguracion.setOnClickListener(null);
    navConfiguracion = null;
    navPublicidad.setOnClickListener(null);
    navPublicidad = null;
    navCanalYoutube.setOnClickListener(null);
    navCanalYoutube = null;
    questionButton.setOnClickListener(null);
    questionButton = null;
    iconCloseJugador.setOnClickListener(null);
    iconCloseJugador = null;
    iconCloseInfoPor.setOnClickListener(null);
    iconCloseInfoPor = null;

    // Called last so the base binding releases its fields only after this class has cleared its
    // own views and listeners.
    super.unbind();
  }
}
