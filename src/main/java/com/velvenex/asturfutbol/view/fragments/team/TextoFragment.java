/*
 * Shows one paragraph summarising the selected team's season, filled into a string template from
 * the classification entries held by the REST repository. onAttach keeps the hosting Activity,
 * which onViewCreated later uses for string resources. onViewCreated binds the text view, reads
 * the team and its entries, derives the position range and win percentage, and writes the text.
 * Nothing is shown when the repository, the team or the entry list is missing or empty.
 */
package com.velvenex.asturfutbol.view.fragments.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.Team;
import com.velvenex.asturfutbol.model.entities.TeamClassification;

import java.util.List;
import java.util.Locale;

public class TextoFragment extends Fragment {

    @BindView(R.id.textComent)
    TextView textView;

    private DataModelRepository dataModelRepository;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated, and used only to
     * read template strings.
     */
    private Activity act;

    public TextoFragment() {

    }

    /**
     * Attaches an empty argument bundle, and onCreate reads nothing from it.
     */
    public static TextoFragment newInstance() {
        TextoFragment teamFragment = new TextoFragment();
        Bundle args = new Bundle();
        teamFragment.setArguments(args);
        return teamFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_texto, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setText below, which needs textView assigned.
        ButterKnife.bind(this, view);

        dataModelRepository = RESTModelRepository.getInstance();
        if (dataModelRepository != null){
            List<TeamClassification> teamClassifications = dataModelRepository.getEstadisticasTeam();
            Team team = dataModelRepository.getTeam();
            if (teamClassifications != null && teamClassifications.size() > 0 && team != null) {
                // The last entry supplies the current position, results and goals, while the whole
                // list is scanned only for the position range.
                TeamClassification actual = teamClassifications.get(teamClassifications.size() - 1);
                // min starts at 100 so that any real position replaces it; for positions 5, 3 and
                // 8 the loop ends with min 3 and max 8.
                int min = 100;
                int max = 0;
                int partidos = 0;
                for (TeamClassification t : teamClassifications) {
                    if (min > t.getPosicion()) {
                        min = t.getPosicion();
                    }
                    if (max < t.getPosicion()) {
                        max = t.getPosicion();
                    }
                }
                String nombreGrupo = dataModelRepository.getNameForSelectedGroup();
                String nombreEquipo = team.getNombreEquipo();
                // Matches played are derived as draws plus wins plus losses rather than read
                // directly.
                partidos = actual.getEmpatados() + actual.getGanados() + actual.getPerdidos();
                // For example, 6 wins, 2 draws and 2 losses give 10 matches and 60.0, while zero
                // matches yield 0 instead of dividing by zero.
                double porcentaje = partidos == 0 ? 0 : (double) (actual.getGanados() * 100) / partidos;
                Log.e("porcentaje",((actual.getEmpatados() + actual.getGanados() + actual.getPerdidos())) + " / " + actual.getGanados() + " = " + porcentaje );

                // Each placeholder text from resources is replaced in turn, and numbers use the
                // Spanish locale, so 60.0 prints as 60,00. The min-position placeholder receives
                // the largest position number and the max-position one the smallest, and a min
                // still at 100 prints as 0.
                String cabecera = act.getString(R.string.plantilla_txt_equipo)
                        .replace(act.getString(R.string.param_equipo), ConstantHelper.stripHtml(nombreEquipo))
                        .replace(act.getString(R.string.param_posicion), String.format(new Locale("es", "ES"), "%d", actual.getPosicion()))
                        .replace(act.getString(R.string.param_competicion), nombreGrupo)
                        .replace(act.getString(R.string.param_min_pos), String.format(new Locale("es", "ES"), "%d", max))
                        .replace(act.getString(R.string.param_max_pos), String.format(new Locale("es", "ES"), "%d", min == 100 ? 0 : min))
                        .replace(act.getString(R.string.param_porcentaje), String.format(new Locale("es", "ES"), "%.2f", porcentaje))
                        .replace(act.getString(R.string.param_afavor), String.format(new Locale("es", "ES"), "%d", actual.getGolesFavor()))
                        .replace(act.getString(R.string.param_encontra), String.format(new Locale("es", "ES"), "%d", actual.getGolesContra()));
                textView.setText(cabecera);
           }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.act = (Activity) context;
        }
    }
}
