/*
 * Declares the home screen's shared view and colour fields, plus one helper that swaps the side
 * menu's filters and favourites panels. HomeBaseActivity_ViewBinding fills these fields from the
 * layout and clears them again on unbind. The class holds no lifecycle code, so a subclass must
 * run the binding after setting its content view, before reading any field or calling
 * showFiltersPanel. The panel swap slides both containers horizontally by the screen width, which
 * is read afresh from VelvenexGeneralHelper on each call.
 */
package com.velvenex.asturfutbol.view.activity.home;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class HomeBaseActivity extends AppCompatActivity {

    /**
     * Components
     */
    @BindView(R.id.activity_container)
    RelativeLayout activityContainer;

    @BindView(R.id.navRightCheck)
    CheckBox checkBoxFavorite;

    /**
     * Filled by the binding with the resolved colour int, not the resource id; primaryColor below
     * works the same way.
     */
    @BindColor(R.color.grey_500)
    int colorGrey;

    @BindView(R.id.seleccioneCompeticionTextView)
    TextView competitionsTextView;

    @BindView(R.id.seleccioneGrupoTextView)
    TextView groupsTextView;

    @BindView(R.id.seleccioneFaseTextView)
    TextView phasesTextView;

    @BindView(R.id.temporadaTextView)
    TextView seasonTextView;

    @BindView(R.id.desplegableCompeticionesImageView)
    IconTextView competitionsDesplegableImageView;

    @BindView(R.id.listadoCompeticiones)
    ListView competitionsListView;

    @BindView(R.id.adViewBannerMenuBottom)
    AdView bannerBottom;

    @BindView(R.id.contenedorPublicidad)
    RelativeLayout contenedorPublicidad;

    @BindView(R.id.desplegableFaseImageView)
    IconTextView phasesDesplegableImageView;

    @BindView(R.id.listadoFases)
    ListView phasesListView;

    @BindView(R.id.slidingCenterImageView)
    ImageView fcylfHeaderLogo;

    @BindView(R.id.desplegableGrupoImageView)
    IconTextView groupsDesplegableImageView;

    @BindView(R.id.listadoGrupos)
    ListView groupsListView;

    //Hamburger menu con filtros y favoritos
    @BindView(R.id.filtrosContainer)
    RelativeLayout filtersContainer;

    @BindView(R.id.favoritosContainer)
    RelativeLayout favouritesContainer;

    @BindView(R.id.buscarTextView)
    TextView searchTextView;
    @BindView(R.id.favoritosListView)
    ListView favouritesListView;

    //Sliding menu right button

    @BindView(R.id.slidingRightButton)
    IconTextView rightSlidingMenuButon;

    //filtrosOption
    @BindView(R.id.filtrosOption)
    RadioButton opt1;
    //favoritosOption
    @BindView(R.id.favoritosOption)
    RadioButton opt2;
    @BindView(R.id.dualContainer)
    SegmentedGroup segmentedGroup;

    //LOWBAR
    @BindView(R.id.lowBar)
    View lowBar;
    @BindView(R.id.ic1)
    IconTextView lowBarIc1;
    @BindView(R.id.ic2)
    IconTextView lowBarIc2;
    @BindView(R.id.ic3)
    IconTextView lowBarIc3;
    @BindView(R.id.ic4)
    IconTextView lowBarIc4;
    @BindView(R.id.ic5)
    ImageView lowBarIc5;
    @BindView(R.id.txt)
    TextView lowBarTxt1;
    @BindView(R.id.txt2)
    TextView lowBarTxt2;
    @BindView(R.id.txt3)
    TextView lowBarTxt3;
    @BindView(R.id.txt4)
    TextView lowBarTxt4;
    @BindView(R.id.txt5)
    TextView lowBarTxt5;


    @BindColor(R.color.grey_black_1000)
    int primaryColor;


    @BindView(R.id.largeBannerContainer)
    RelativeLayout largeBannerContainer;

    @BindView(R.id.questionButton)
    IconTextView questionMenuButton;


    /**
     * These two ad views have no annotation, so the binding never assigns them and they stay null
     * until set elsewhere.
     */
    PublisherAdView LargeBannerAdView;
    PublisherAdView mAdView;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    /**
     * Also unbound, so it is null until assigned.
     */
    RelativeLayout.LayoutParams fragmentContainerParams;


    /**
     * A true value shows the filters panel and pushes favourites off to the right, and a false
     * value does the reverse. With a 1080 px screen and animation, showing moves favourites from 0
     * to 1080 and filters from -1080 to 0 over 400 ms. Hiding moves favourites from 1080 to 0 and
     * filters from 0 to -1080 over 500 ms. Both animators in a branch start together, so the
     * panels move in step.
     */
    void showFiltersPanel(boolean value, boolean hasAnimation) {
        int duration;
        if (value) {
            if (hasAnimation) {
                duration = 400;
                // Giving ofFloat explicit start and end values makes each container jump to its
                // start x first, so the slide begins there whatever the current position is.
                ObjectAnimator slideLeftObjectAnimator = ObjectAnimator.ofFloat(favouritesContainer, "x", 0, VelvenexGeneralHelper.getScreenWidth(this));
                slideLeftObjectAnimator.setDuration(duration);
                slideLeftObjectAnimator.start();
                // The filters panel enters from one screen width left of the edge, the mirror of
                // favourites leaving to the right.
                slideLeftObjectAnimator = ObjectAnimator.ofFloat(filtersContainer, "x", -VelvenexGeneralHelper.getScreenWidth(this), 0);
                slideLeftObjectAnimator.setDuration(duration);
                slideLeftObjectAnimator.start();
            } else {
                // Without animation only the favourites container is moved, and the filters
                // container keeps its current x.
                favouritesContainer.setX(VelvenexGeneralHelper.getScreenWidth(this));
            }
        } else {
            if (hasAnimation) {
                // Hiding runs 100 ms longer than showing.
                duration = 500;
                ObjectAnimator slideLeftObjectAnimator = ObjectAnimator.ofFloat(favouritesContainer, "x", VelvenexGeneralHelper.getScreenWidth(this), 0);
                slideLeftObjectAnimator.setDuration(duration);
                slideLeftObjectAnimator.start();
                slideLeftObjectAnimator = ObjectAnimator.ofFloat(filtersContainer, "x", 0, -VelvenexGeneralHelper.getScreenWidth(this));
                slideLeftObjectAnimator.setDuration(duration);
                slideLeftObjectAnimator.start();
            } else {
                filtersContainer.setX(VelvenexGeneralHelper.getScreenWidth(this));
            }
        }
    }


}
