/*
 * Fragment that draws two pie charts from the last entry of the team statistics list held by the
 * shared repository. One chart gets three slices (Ganados, Perdidos, Empatados) and the other gets
 * two (A Favor, En Contra). After the one-off entry animation, a Handler re-posts a Runnable every
 * 100 ms that raises a counter and applies it as the rotation of both charts. onDestroyView
 * removes those callbacks before unbinding, so no queued tick runs after the chart fields are set
 * to null.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.TeamClassification;

import java.util.List;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

public class GraficasFragment extends Fragment {

	/**
	 * Rotation value shared by both charts. It rises by one per tick, about ten per second. It is
	 * never reset, so a recreated view continues from the old value, since the field belongs to
	 * the fragment.
	 */
	private int contador = 0;
    private Activity act;
    @BindView(R.id.piechartPartidos)
    PieChart piePartidos;
    @BindView(R.id.piechartGoles)
    PieChart pieGoles;

    private ObjectAnimator anim;
    private Unbinder unbinder;
    /**
     * Created lazily on the first startAnimation call. The no-argument constructor binds it to the
     * looper of the calling thread, which here is the main thread inside onViewCreated.
     */
    private Handler handler;
    
    // Model
    private DataModelRepository dataModelRepository;
    // Vars
    @BindColor(R.color.green_500)
    int verde;
    @BindColor(R.color.red_500)
    int rojo;
    @BindColor(R.color.orange_500)
    int naranja;
    @BindColor(R.color.blue_500)
    int azul;
    @BindColor(R.color.grey_500)
    int gris;
    @BindColor(R.color.grey_black_1000)
    int grisOscuro;

    /**
     * Attaches an empty arguments Bundle; no values are put into it.
     */
    public static GraficasFragment newInstance() {
        final GraficasFragment fragment = new GraficasFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_graficas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills both chart fields and the six colour ints that are used below.
        unbinder = ButterKnife.bind(this, view);

        // Get the shared model repository
        dataModelRepository = RESTModelRepository.getInstance();
        // If the repository is null, or the list is null or empty, both charts stay without slices
        // and no rotation loop starts.
        if ( dataModelRepository != null ) {

            List<TeamClassification> estadisticas = dataModelRepository.getEstadisticasTeam();
            if ( estadisticas != null && estadisticas.size() > 0 ) {
                // Only the last element is drawn. For example, with five entries, size()-1 = 4
                // selects the fifth.
                TeamClassification clasif = estadisticas.get(estadisticas.size()-1);
                piePartidos.addPieSlice( new PieModel("Ganados", clasif.getGanados() , verde));
                piePartidos.addPieSlice(new PieModel("Perdidos", clasif.getPerdidos(), rojo));
                piePartidos.addPieSlice(new PieModel("Empatados", clasif.getEmpatados(), naranja));
                // To animate
                piePartidos.setAutoCenterInSlice ( true ) ;
                // A 500 ms entry animation, set and started separately for each chart.
                piePartidos.setAnimationTime( 500 ) ;
                piePartidos.setLegendColor ( grisOscuro ) ;
                piePartidos.startAnimation();

                pieGoles.addPieSlice( new PieModel("A Favor", clasif.getGolesFavor(), azul));
                pieGoles.addPieSlice( new PieModel("En Contra", clasif.getGolesContra(), gris));
                pieGoles.setAutoCenterInSlice(true);
                // To animate
                pieGoles.setAnimationTime( 500 ) ;
                pieGoles.setLegendColor ( grisOscuro ) ;
                pieGoles.startAnimation();

                // To animate continuous
                startAnimation();
            }
        }
    }

    /**
     * Schedules one tick 100 ms ahead, and each tick schedules the next. The loop runs until
     * onDestroyView removes the callbacks. A second call would start a parallel loop sharing the
     * same counter, so the rotation would advance twice as fast.
     */
    private void startAnimation() {
        if ( handler == null ) handler = new Handler();
        handler.postDelayed ( new Runnable() {
            @Override
            public void run() {
                contador++;
                // Chart fields may be null after unbind(), so each chart is
                // checked before use.
                if ( piePartidos != null )
                    piePartidos.setPieRotation ( contador ) ;
                if ( pieGoles != null )
                    pieGoles.setPieRotation(contador);
                // Re-posting from inside run() is what keeps the rotation going.
                startAnimation();
            }
        }, 100 );
    }

    @Override
    public void onAttach(Context context) {
       super.onAttach(context);
        // act stays null when the context is not an Activity.
        if ( context instanceof  Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks first: passing null removes every pending Runnable and message on this
        // Handler.
        if ( handler != null ) handler.removeCallbacksAndMessages(null);
        // Unbinding sets piePartidos and pieGoles to null; the colour ints keep their values.
        if ( unbinder != null ) unbinder.unbind();
        super.onDestroyView();
    }

}
