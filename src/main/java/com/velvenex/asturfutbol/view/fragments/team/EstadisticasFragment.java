/*
 * Shows how one team's league record evolves over the matchdays, as four switchable line charts:
 * position, points, goals for and goals against. onViewCreated binds the views, reads the team's
 * per-matchday rows from the repository into teamStatistics and calls initChart, which opens the
 * position chart. The four buttons, the spinner and resetContentsForPanel all route through
 * graphSelected, which checks the data before calling one of the four series builders. Each
 * builder restyles the buttons, fills a ValueLineSeries and hands it to continueWithGraph, which
 * wires point focus to the animated footer and redraws the tick legend under the chart. The footer
 * state lives in isVisibleLowContainer, and each show or hide starts a fresh Rebound spring.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.TeamClassification;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.SpinerDefaultAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eazegraph.lib.GraphTouchListener;
import org.eazegraph.lib.charts.ValueLineChart;
import org.eazegraph.lib.communication.IOnPointFocusedListener;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

public class EstadisticasFragment extends Fragment implements GraphTouchListener {
    /**
     * Set in onAttach and used for strings, colours, drawables, screen width, toasts and new
     * views; onAttach runs before onViewCreated, so it is ready by the time initChart uses it.
     */
    private Activity act;
    @BindView(R.id.linechart)ValueLineChart lineChart;
    /**
     * One row per matchday in chart order; the graphs need at least two rows, and it stays null if
     * the repository instance is null.
     */
    private List<TeamClassification> teamStatistics;
    @BindView(R.id.posicionTextView)TextView posicionTextView;
    @BindView(R.id.puntosTextView)TextView puntosTextView;
    @BindView(R.id.aFavorTextView)TextView aFavorTextView;
    @BindView(R.id.enContraTextView)TextView enContraTextView;
    @BindView(R.id.legendContainer)
    RelativeLayout legendContainer;
    @BindView(R.id.leftLegendText)TextView leftLegendTextView;
    @BindView(R.id.rightLegendText)TextView rightLegendTextView;
    /**
     * Replaced by a new spring on every show or hide, so a spring still running from an earlier
     * call keeps its own listener; the isVisibleLowContainer checks inside those listeners stop a
     * stale spring from moving the footer.
     */
    private Spring spring;
    private SpringSystem springSystem;
    /**
     * True from the start of a show animation until a hide starts; it decides whether a focused
     * point must first run the show animation.
     */
    private boolean isVisibleLowContainer = false;
    @BindView(R.id.footerContainer)RelativeLayout footerContainer;
    @BindView(R.id.separator)View separator;
    @BindView(R.id.jornadaTextView)TextView jornadaTextView;
    @BindView(R.id.valueTextView)TextView valueTextView;
    @BindView(R.id.valueDescrTextView)TextView valueDescrTextView;
    @BindView(R.id.clasifTipoTextView)TextView clasifTipoTextView;
    @BindView(R.id.spinerSelect)Spinner spinner;
    private int screenW; private DataModelRepository dataModelRepository;

    /**
     * Team count from the last position chart, needed to turn the stored inverted values back into
     * a league position; it starts at 1 so the field is never zero.
     */
    private int totalEquipos = 1;

    /* LIFE CICLE */
    public static EstadisticasFragment newInstance() {
        // The bundle is empty; it only ensures getArguments() returns a non-null object.
        EstadisticasFragment fragment = new EstadisticasFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_estadisticas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initChart, which uses the bound chart, spinner and text views
        // straight away.
        ButterKnife.bind(this,view);
        dataModelRepository = RESTModelRepository.getInstance();
        if (dataModelRepository != null) {
            teamStatistics = dataModelRepository.getEstadisticasTeam();
        }
        initChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // act stays null if the fragment is attached to a context that is not an Activity.
        if (context instanceof Activity){
            this.act = (Activity) context;
        }
    }

    /* EVENTS */
    @OnClick(R.id.posicionTextView)
    public void posicionPressed() {
        // The four buttons pass the same 1 to 4 indexes that the spinner produces, so both
        // controls open the same graphs.
        graphSelected(1);
    }
    @OnClick(R.id.puntosTextView)
    public void puntosPressed() {
        graphSelected(2);
    }
    @OnClick(R.id.aFavorTextView)
    public void aFavorPressed() {
        graphSelected(3);
    }
    @OnClick(R.id.enContraTextView)
    public void enContraPressed() {
        graphSelected(4);
    }
    /* GRÁFICAS */
    /**
     * INIT LINE CHART
     */
    public void initChart() {
        // Chart styling is applied once here; each graph later only changes the unit, indicator
        // width, zoom limits and series.
        lineChart.setUseCubic(true);
        lineChart.setShowDecimal(false);
        lineChart.setIndicatorTextColor(Color.parseColor("#aaaaaa"));
        lineChart.setIndicatorLineColor(Color.parseColor("#aaaaaa"));
        lineChart.setLegendTextSize(10);
        lineChart.setIndicatorTextSize(0);
        lineChart.setUseOverlapFill(true);
        lineChart.setGraphTouchListener(this);

        // The entry order must match the graph indexes: spinner position 0 is position (index 1),
        // 1 is points, 2 is goals for and 3 is goals against.
        List<String> dataType = new ArrayList<>();
        dataType.add(act.getString(R.string.posicion));
        dataType.add(act.getString(R.string.puntos));
        dataType.add(act.getString(R.string.afavor));
        dataType.add(act.getString(R.string.encontra));
        SpinerDefaultAdapter adapter = new SpinerDefaultAdapter(dataType);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions start at 0 and graph indexes at 1, so position 2 (goals for)
                // opens graph 3.
                graphSelected(position + 1);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
        // The position chart is drawn first by default.
        graphSelected(1);
    }

    /**
     * Animate presentation of data
     * @param position position touched
     */
    public void animateFooterView(final ValueLineSeries lineaChartValues, int index, int position) {
        // Chart positions start at 0, so focusing the first point shows matchday 1.
        jornadaTextView.setText(String.format(Locale.getDefault(),"%s %d",getString(R.string.jornada),position + 1));
        if (index != 1) {
            // Points and goals are plotted as they are, so the focused value is shown directly,
            // truncated to an int.
            valueTextView.setText(String.format(Locale.getDefault(), "%d", (int) lineaChartValues.getSeries().get(position).getValue()));
        } else {
            // The position series holds totalEquipos minus the position, so subtracting again
            // recovers it: with 20 teams and 3rd place the point is 17 and the footer shows 20 -
            // 17 = 3.
            valueTextView.setText(String.format(Locale.getDefault(), "%d", (int) (totalEquipos - lineaChartValues.getSeries().get(position).getValue())));
        }

        // The footer slides in only on the first focus after a hide; later focuses just change the
        // text.
        if (!isVisibleLowContainer) {
            makeLowContainerVisible(true);
        }

        // The type label and unit follow the graph index; an index outside 1 to 4 leaves the
        // previous labels in place.
        if (index == 1) {
            clasifTipoTextView.setText(getResources().getString(R.string.posicion));
            valueDescrTextView.setText(getResources().getString(R.string.ordinal));
        } else if (index == 2) {
            clasifTipoTextView.setText(getResources().getString(R.string.puntos));
            valueDescrTextView.setText(getResources().getString(R.string.ptospoint));
        } else if (index == 3) {
            clasifTipoTextView.setText(getResources().getString(R.string.afavor));
            valueDescrTextView.setText(getResources().getString(R.string.afavo));
        } else if (index == 4) {
            clasifTipoTextView.setText(getResources().getString(R.string.encontra));
            valueDescrTextView.setText(getResources().getString(R.string.encontr));
        }
    }

    private void makeLowContainerVisible(boolean visible) {

        // The screen width is read again on every call and captured by the listener, so slide
        // distances follow the current width.
        screenW = VelvenexGeneralHelper.getScreenWidth(act);
        // These LayoutParams objects are changed and set again on every spring frame instead of
        // being copied.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clasifTipoTextView.getLayoutParams();
        final RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) separator.getLayoutParams();
        // Rest margin in pixels for the sliding label and separator, and the extra offset that
        // moves them fully off screen.
        final int constant = getResources().getDimensionPixelOffset(R.dimen.ten);

        if (visible) {
            isVisibleLowContainer = true;
            footerContainer.setVisibility(View.VISIBLE);
            jornadaTextView.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);

            // springSystem is created here, and the hide branch creates it too if the footer was
            // never shown.
            springSystem = SpringSystem.create();
            spring = springSystem.createSpring();
            // The show spring runs from -1 to 0; with Rebound tension 300 and friction 7 it is
            // underdamped, so it can swing past 0 before settling.
            spring.setCurrentValue(-1);
            spring.removeAllListeners();
            spring.addListener(new SpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    if (isVisibleLowContainer) {
                        float value = (float) spring.getCurrentValue();
                        // Scale runs from 1.5 at value -1 down to 1 at rest, so the value texts
                        // shrink into place.
                        float scale = 1f - (value * 0.5f);
                        valueTextView.setScaleX(scale);
                        valueTextView.setScaleY(scale);
                        valueDescrTextView.setScaleX(scale);
                        valueDescrTextView.setScaleY(scale);
                        // With constant 10 and width 1080 the type label's left margin moves from
                        // -1080 at value -1 to 10 at rest, sliding in from the left.
                        params.setMargins((int) (((constant + screenW) * value)+ constant) , params.topMargin, constant, params.bottomMargin);
                        clasifTipoTextView.setLayoutParams(params);
                        // The sign is flipped for the separator: its margin goes from 1100 to 10,
                        // so it slides in from the right while the label comes from the left.
                        params2.setMargins((int) (((constant + screenW) * -value)+ constant) , params2.topMargin, constant, params2.bottomMargin);
                        separator.setLayoutParams(params2);
                    }

                }
                @Override
                public void onSpringAtRest(Spring spring) {
                    // At rest the footer and matchday text are shown again, unless a hide has
                    // started meanwhile.
                    if (isVisibleLowContainer) {
                        footerContainer.setVisibility(View.VISIBLE);
                        jornadaTextView.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onSpringActivate(Spring spring) {
                    // Both branches make the value texts, type label and separator visible as soon
                    // as the spring starts moving.
                    valueTextView.setVisibility(View.VISIBLE);
                    valueDescrTextView.setVisibility(View.VISIBLE);
                    clasifTipoTextView.setVisibility(View.VISIBLE);
                    separator.setVisibility(View.VISIBLE);
                }
                @Override
                public void onSpringEndStateChange(Spring spring) {
                }
            });
            SpringConfig config = new SpringConfig(300, 7);
            spring.setSpringConfig(config);
            spring.setEndValue(0);
        } else {
            // The flag is cleared before the spring starts, so any show spring still running stops
            // updating the views from its next frame.
            isVisibleLowContainer = false;
            if (springSystem == null) {
                springSystem = SpringSystem.create();
            }

            spring = springSystem.createSpring();
            // The hide spring runs from 1 to 0 with the same settings, so scale equals the value
            // and the value texts shrink from full size to nothing.
            spring.setCurrentValue(1);
            spring.removeAllListeners();
            spring.addListener(new SpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    if (!isVisibleLowContainer) {
                        float value = (float) spring.getCurrentValue();
                        valueTextView.setScaleX(value);
                        valueTextView.setScaleY(value);
                        valueDescrTextView.setScaleX(value);
                        valueDescrTextView.setScaleY(value);
                        // With constant 10 and width 1080 the label's left margin goes from 10 to
                        // 1080 and the right margin mirrors it, so the label slides off to the
                        // right.
                        params.setMargins((int) ((constant - screenW) * value + screenW) , params.topMargin, -(int) ((constant - screenW) * value + screenW), params.bottomMargin);
                        clasifTipoTextView.setLayoutParams(params);
                        // The separator's left margin goes from 10 to -1080, sliding it off to the
                        // left.
                        params2.setMargins((int) ((constant + screenW) * value - screenW) , params2.topMargin, -(int) ((constant + screenW) * value - screenW), params2.bottomMargin);
                        separator.setLayoutParams(params2);
                    }
                }
                @Override
                public void onSpringAtRest(Spring spring) {
                    // Footer, matchday text and separator are removed from layout only if no show
                    // started before the spring settled.
                    if (!isVisibleLowContainer) {
                        footerContainer.setVisibility(View.GONE);
                        jornadaTextView.setVisibility(View.GONE);
                        separator.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onSpringActivate(Spring spring) {
                    valueTextView.setVisibility(View.VISIBLE);
                    valueDescrTextView.setVisibility(View.VISIBLE);
                    clasifTipoTextView.setVisibility(View.VISIBLE);
                    separator.setVisibility(View.VISIBLE);
                }
                @Override
                public void onSpringEndStateChange(Spring spring) {}
            });
            SpringConfig config = new SpringConfig(300, 7);
            spring.setSpringConfig(config);
            spring.setEndValue(0);
        }
    }

    /**
     * POSITION GRAPH
     * @param index index of graph
     * @param maxWidth w of scree
     * @param nEquipos num eqipos competición
     * @param lisEquipoclasif equipo clasif
     */
    public void positionGraphSelected(int index, int maxWidth, int nEquipos, List<TeamClassification> lisEquipoclasif) {
        // totalEquipos is updated before validation, so the footer conversion uses this count even
        // if the chart is then rejected.
        totalEquipos = nEquipos;
        ValueLineSeries lineaChartValues = new ValueLineSeries();

        // Each builder colours and frames only its own button and resets the other three, so the
        // selected graph is always the highlighted one.
        posicionTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.posicionColor));
        puntosTextView.setTextColor(Color.BLACK);
        aFavorTextView.setTextColor(Color.BLACK);
        enContraTextView.setTextColor(Color.BLACK);

        posicionTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius));
        puntosTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        aFavorTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        enContraTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));

        lineaChartValues.setColor(VelvenexGeneralHelper.getColor(act,R.color.posicionColor));

        boolean success = true;
        for (int i = 0; i < lisEquipoclasif.size(); i++) {
            // Positions are inverted so first place is plotted highest: with 20 teams, 1st becomes
            // 19 and 20th becomes 0.
            ValueLinePoint value = new ValueLinePoint(totalEquipos - lisEquipoclasif.get(i).getPosicion());
            value.setLegendLabelPosition(i+1);
            // A position greater than the team count would give a negative point; the loop stops,
            // the series is dropped and the chart keeps what it showed before.
            if ((float) totalEquipos - lisEquipoclasif.get(i).getPosicion() < 0){
                success = false;
                break;
            }
            lineaChartValues.addPoint(value);
        }

        if (success) {
            lineChart.clearChart();
            // Indicator unit, width and zoom limits are set again for every graph because each
            // graph has its own unit string.
            lineChart.setIndicatorTextUnit(getResources().getString(R.string.pospoint));
            lineChart.setIndicatorWidth(20);
            lineChart.setMaxZoomX(1);
            lineChart.setMaxZoomY(1);
            lineChart.addSeries(lineaChartValues);
        }

        // On success the legend and focus listener are rebuilt; on failure only a toast is shown.
        if (success) {
            continueWithGraph(lineaChartValues, index);
        } else {
            Toast.makeText(act, R.string.error_default_graphs, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * POINTS GRAPH
     * @param index index of graph
     * @param maxWidth w of scree
     * @param lisEquipoclasif equipo clasif
     */
    public void pointsGraphSelected(int index, int maxWidth, List<TeamClassification> lisEquipoclasif) {
        ValueLineSeries lineaChartValues = new ValueLineSeries();

        posicionTextView.setTextColor(Color.BLACK);
        puntosTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.puntosColor));
        aFavorTextView.setTextColor(Color.BLACK);
        enContraTextView.setTextColor(Color.BLACK);

        posicionTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        puntosTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius));
        aFavorTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        enContraTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));

        lineaChartValues.setColor(VelvenexGeneralHelper.getColor(act,R.color.puntosColor));
        // Points are plotted as they are, one point per matchday row, with legend labels numbered
        // from 1.
        for (int i = 0 ; i < lisEquipoclasif.size() ; i++) {
            ValueLinePoint value = new ValueLinePoint(lisEquipoclasif.get(i).getPuntos());
            value.setLegendLabelPosition(i+1);
            lineaChartValues.addPoint(value);
        }

        // The previous series is cleared first, so the chart shows only this graph.
        lineChart.clearChart();
        lineChart.setIndicatorTextUnit(getResources().getString(R.string.ptospoint));
        lineChart.setIndicatorWidth(20);
        lineChart.setMaxZoomX(1);
        lineChart.setMaxZoomY(1);
        lineChart.addSeries(lineaChartValues);
        continueWithGraph(lineaChartValues, index);
    }

    /**
     * GOALS GRAPH
     * @param index index of graph
     * @param maxWidth w of scree
     * @param lisEquipoclasif equipo clasif
     */
    public void goalsGraphSelected(int index, int maxWidth, List<TeamClassification> lisEquipoclasif) {
        ValueLineSeries lineaChartValues = new ValueLineSeries();

        posicionTextView.setTextColor(Color.BLACK);
        puntosTextView.setTextColor(Color.BLACK);
        aFavorTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.aFavorColor));
        enContraTextView.setTextColor(Color.BLACK);

        posicionTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        puntosTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        aFavorTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius));
        enContraTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));

        lineaChartValues.setColor(VelvenexGeneralHelper.getColor(act,R.color.aFavorColor));
        // Same flow as the points graph, but plots goals scored in the goals-for colour.
        for (int i=0 ;i < lisEquipoclasif.size() ; i++) {
            ValueLinePoint value = new ValueLinePoint(lisEquipoclasif.get(i).getGolesFavor());
            value.setLegendLabelPosition(i+1);
            lineaChartValues.addPoint(value);
        }

        lineChart.clearChart();
        lineChart.setIndicatorTextUnit(getResources().getString(R.string.gole));
        lineChart.setIndicatorWidth(20);
        lineChart.setMaxZoomX(1);
        lineChart.setMaxZoomY(1);
        lineChart.addSeries(lineaChartValues);
        continueWithGraph(lineaChartValues, index);
    }

    /**
     * GOALS AGAINST GRAPH
     * @param index index of graph
     * @param maxWidth w of scree
     * @param lisEquipoclasif equipo clasif
     */
    public void goalsAgainstGraphSelected(int index,int maxWidth, List<TeamClassification> lisEquipoclasif) {
        ValueLineSeries lineaChartValues = new ValueLineSeries();

        posicionTextView.setTextColor(Color.BLACK);
        puntosTextView.setTextColor(Color.BLACK);
        aFavorTextView.setTextColor(Color.BLACK);
        enContraTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.enContraColor));

        posicionTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        puntosTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        aFavorTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius_modal));
        enContraTextView.setBackground(VelvenexGeneralHelper.getDrawable(act, R.drawable.btn_radius));

        lineaChartValues.setColor(VelvenexGeneralHelper.getColor(act,R.color.enContraColor));
        // Same flow as the goals graph, but plots goals conceded and highlights the goals-against
        // button.
        for (int i = 0 ; i < lisEquipoclasif.size() ; i++) {
            ValueLinePoint value = new ValueLinePoint(lisEquipoclasif.get(i).getGolesContra());
            value.setLegendLabelPosition(i+1);
            lineaChartValues.addPoint(value);
        }

        lineChart.clearChart();
        lineChart.setIndicatorTextUnit(getResources().getString(R.string.gole));
        lineChart.setIndicatorWidth(20);
        lineChart.setMaxZoomX(1);
        lineChart.setMaxZoomY(1);
        lineChart.addSeries(lineaChartValues);
        continueWithGraph(lineaChartValues, index);
    }

    /**
     * Shared last step of all four graphs: it starts the chart animation, routes point focus to
     * the footer and rebuilds the legend.
     */
    private void continueWithGraph(final ValueLineSeries lineaChartValues, final int index){
        lineChart.setShowIndicator(true);
        lineChart.startAnimation();

        // The listener captures this series and index, so the footer reads values from the graph
        // on screen and not from an earlier one.
        lineChart.setOnPointFocusedListener(new IOnPointFocusedListener() {
            @Override public void onPointFocused(int position) { animateFooterView(lineaChartValues, index, position);}
        });

        // The legend is drawn only for two or more points; graphSelected already requires more
        // than one row, so this holds for every graph it opens.
        if (lineaChartValues.getSeries() != null && lineaChartValues.getSeries().size() > 1) {
            // The old ticks are removed first, otherwise each redraw would stack a new set of
            // lines on the previous one.
            resetLegendContainer();
            leftLegendTextView.setText("J. 1");
            // The right label holds the last matchday number, which is the point count: with 12
            // rows it reads "J 12".
            rightLegendTextView.setText(String.format(Locale.getDefault(),"%s %d", "J" ,lineaChartValues.getSeries().size()));
            View horizontalline = new View(act);
            // A one-unit-high line across the container, inset on both sides by the same margin as
            // the end ticks.
            RelativeLayout.LayoutParams layoutDivider = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.one));
                layoutDivider.leftMargin = getResources().getDimensionPixelOffset(R.dimen.three);
                layoutDivider.rightMargin = getResources().getDimensionPixelOffset(R.dimen.three);
            horizontalline.setLayoutParams(layoutDivider);
            horizontalline.setBackgroundColor(Color.parseColor("#000000"));

            View verticalline = new View(act);
            RelativeLayout.LayoutParams layoutVerticalL = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.one), getResources().getDimensionPixelOffset(R.dimen.fifteen));
                layoutVerticalL.leftMargin = getResources().getDimensionPixelOffset(R.dimen.three);
            verticalline.setLayoutParams(layoutVerticalL);
            verticalline.setBackgroundColor(Color.parseColor("#000000"));

            View verticallineR = new View(act);
            RelativeLayout.LayoutParams layoutVerticalR = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.one), getResources().getDimensionPixelOffset(R.dimen.fifteen));
                // Aligned to the parent's right edge, so the right end tick stays in place
                // whatever the screen width.
                layoutVerticalR.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutVerticalR.rightMargin = getResources().getDimensionPixelOffset(R.dimen.three);
            verticallineR.setLayoutParams(layoutVerticalR);
            verticallineR.setBackgroundColor(Color.parseColor("#000000"));

            // The width is read from the screen here, the same value as the maxWidth passed in. The
            // end ticks are drawn separately, so only the n-2 inner points get ticks here, at
            // stepW*(i+1)/(n-1). With n=5, stepW 1062 and margin 9, they fall at 274, 540 and 805
            // after integer division.
            int stepW = (VelvenexGeneralHelper.getScreenWidth(act) - layoutVerticalL.leftMargin - layoutVerticalR.rightMargin);
            if (lineaChartValues.getSeries().size() > 2) {
                for (int i = 0; i < lineaChartValues.getSeries().size() - 2; i++) {
                    View tickLine = new View(act);
                    RelativeLayout.LayoutParams layoutVertical = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.one), getResources().getDimensionPixelOffset(R.dimen.fifteen));
                    // Spacing divides the width into (n-2)+1 = n-1 steps, so inner tick i+1 lands
                    // the same share of the way across as chart point i+1.
                    layoutVertical.leftMargin = layoutVerticalL.leftMargin + (stepW * (i + 1))/((lineaChartValues.getSeries().size() - 2) + 1);
                    tickLine.setLayoutParams(layoutVertical);
                    // tagged so resetLegendContainer can remove the intermediate ticks
                    tickLine.setTag("x");
                    tickLine.setBackgroundColor(Color.parseColor("#000000"));
                    legendContainer.addView(tickLine);
                }
            }
            // These three views share the tick tag, so resetLegendContainer removes them too.
            horizontalline.setTag("x");
            verticalline.setTag("x");
            verticallineR.setTag("x");
            legendContainer.addView(horizontalline);
            legendContainer.addView(verticalline);
            legendContainer.addView(verticallineR);
        }
    }

    /**
     * Called by the chart's GraphTouchListener; it hides the matchday text at once and slides the
     * footer out.
     */
    @Override
    public void viewShouldDisappear() {
        jornadaTextView.setVisibility(View.GONE);
        makeLowContainerVisible(false);
    }

    @Override
    public void viewShouldAppear() {
        // Reverses viewShouldDisappear: shows the matchday text and runs the show spring.
        jornadaTextView.setVisibility(View.VISIBLE);
        makeLowContainerVisible(true);
    }

    @Override
    public void moveViewToX(final float x) {
    }

    /**
     * Posts to the UI thread because the views may only be changed there. Indexes 1 and 2 skip the
     * reset when the view is not bound. Index 3 and any other value change nothing.
     */
    public void resetContentsForPanel(final int index) {
        if (act != null) {
            (act).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (index) {
                        case 1:
                        case 2: {
                            if (lineChart != null) {
                                // Clears the series and the chart's standard values, slides the
                                // footer out, removes the legend lines and resets all four button
                                // text colours; button backgrounds are left as they were.
                                lineChart.clearChart();
                                lineChart.clearStandardValues();
                                makeLowContainerVisible(false);
                                resetLegendContainer();
                                posicionTextView.setTextColor(Color.BLACK);
                                puntosTextView.setTextColor(Color.BLACK);
                                aFavorTextView.setTextColor(Color.BLACK);
                                enContraTextView.setTextColor(Color.BLACK);
                            }
                        }
                        break;
                        // Same reset as cases 1 and 2, run without the binding check.
                        case 4: {
                            lineChart.clearChart();
                            lineChart.clearStandardValues();
                            makeLowContainerVisible(false);
                            resetLegendContainer();
                            posicionTextView.setTextColor(Color.BLACK);
                            puntosTextView.setTextColor(Color.BLACK);
                            aFavorTextView.setTextColor(Color.BLACK);
                            enContraTextView.setTextColor(Color.BLACK);
                        }
                        break;
                    }
                }
            });
        }
    }

    private void resetLegendContainer() {
        List<Integer> viewsToRemove = new ArrayList<>();
        // Only views tagged "x" are collected; untagged children, such as the two legend labels,
        // stay in the container.
        for (int i = 0 ; i < legendContainer.getChildCount() ; i++ ){
            View tagView = legendContainer.getChildAt(i);
            // Indexes are collected in ascending order while the child list is still unchanged,
            // which the shift correction below depends on.
            if (tagView.getTag() != null && tagView.getTag().toString() != null && tagView.getTag().toString().equals("x")) {
                viewsToRemove.add(i);
            }
        }
        // each removal shifts the following children one position left
        int diffIndexRemove = 0 ;
        for(Integer viewIndex : viewsToRemove) {
            // With tagged children at 1, 3 and 4, the removals happen at 1, 2 and 2.
            int finalIndex = (viewIndex - diffIndexRemove);
            legendContainer.removeViewAt(finalIndex);
            diffIndexRemove ++;
        }
        legendContainer.requestLayout();
    }

    public void graphSelected(int index) {
        // The screen width is passed on to the builders, though they take their sizes from other
        // calls.
        int maxWidth = VelvenexGeneralHelper.getScreenWidth(act);
        if (index==1) {
            // The position graph needs the competition's team count; if the repository reports
            // zero or less, nothing is drawn and no message is shown.
            int nEquipos = dataModelRepository.getNumEquipos();
            if (nEquipos > 0) {
                // Fewer than two matchday rows cannot make a line, so a warning toast is shown
                // instead and the current chart stays.
                if (teamStatistics != null && teamStatistics.size() > 1) {
                    positionGraphSelected(1, maxWidth, nEquipos, teamStatistics);
                } else {
                    Toasty.warning(act, act.getString(R.string.error_no_enought_data_to_graphs), Toast.LENGTH_LONG).show();
                }
            }
        } else if (index==2) {
            // Graphs 2 to 4 apply only the row-count check, since they plot stored values without
            // a team count.
            if (teamStatistics != null && teamStatistics.size() > 1) {
                pointsGraphSelected(2, maxWidth, teamStatistics);
            } else {
                Toasty.warning(act, act.getString(R.string.error_no_enought_data_to_graphs), Toast.LENGTH_LONG).show();
            }
        } else if (index==3) {
            if (teamStatistics != null && teamStatistics.size() > 1) {
                goalsGraphSelected(3, maxWidth, teamStatistics);
            } else {
                Toasty.warning(act, act.getString(R.string.error_no_enought_data_to_graphs), Toast.LENGTH_LONG).show();
            }
        } else if (index==4) {
            // Indexes outside 1 to 4 are ignored without any message.
            if (teamStatistics != null && teamStatistics.size() > 1) {
                goalsAgainstGraphSelected(4, maxWidth, teamStatistics);
            } else {
                Toasty.warning(act, act.getString(R.string.error_no_enought_data_to_graphs), Toast.LENGTH_LONG).show();
            }
        }
    }

}
