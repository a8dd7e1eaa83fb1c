/*
 * Shows teams from a search result as rows on the home screen and passes a tap on a row to the
 * home presenter. The adapter keeps its own copy of the teams. setList and clearList replace or
 * empty that copy and redraw the whole list. Binding a row fills in the team name, one line per
 * competition group, and a round crest. It then picks a presenter call by how many groups the team
 * is in.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class TeamsHomeAdapter extends RecyclerView.Adapter<TeamsHomeAdapter.EquiposBuscarViewHolder> {

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the four annotated fields
     * from the inflated row.
     */
    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgEscudoEquipoSearch) ImageView imgEquipo;
        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.textCategoria) TextView textCategoria;
        @BindView(R.id.contentClub) RelativeLayout contentClub;

        public EquiposBuscarViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context ctx;
    private List<RESTTeamsFind.Equipo> teamsList;
    private HomeFragmentPresenterFacade presenterFacade;

    public TeamsHomeAdapter(Context context, List<RESTTeamsFind.Equipo> teams, HomeFragmentPresenterFacade presenterFacade) {
        // Copying keeps later changes to the caller's list out of the adapter; teams must not be
        // null, as the ArrayList copy constructor throws on null.
        this.teamsList = new ArrayList<>(teams);
        this.ctx = context;
        this.presenterFacade = presenterFacade;
    }

    /**
     * A null argument leaves the adapter with a fresh empty list, so getItemCount returns 0 and
     * does not fail.
     */
    public void setList(List<RESTTeamsFind.Equipo> teams) {
        if (teams != null)
            teamsList.clear();
        else
            teamsList = new ArrayList<>();

        if (teams != null)
            teamsList.addAll(teams);
        notifyDataSetChanged();
    }

    public void clearList(){
        if (teamsList!=null)
            teamsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_equipo_home, parent, false);
        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EquiposBuscarViewHolder holder, int position) {
        final RESTTeamsFind.Equipo entity = teamsList.get(position);

        // A null entry leaves the recycled row showing whatever an earlier binding put there.
        if (entity != null) {
            if (entity.team_name != null)
            holder.textEquipo.setText(ConstantHelper.stripHtml(entity.team_name));
            else
            holder.textEquipo.setText("");

            // Builds one line per group by reading competicion_nombres, fase_nombres and
            // grupo_nombres in parallel by index, so the first two need at least as many items as
            // grupo_nombres. With two groups this gives "C1 - F1 - G1\nC2 - F2 - G2", with a
            // newline only between lines.
            StringBuilder sb = new StringBuilder();
            if (entity.grupo_nombres != null) {
                for (int i = 0; i < entity.grupo_nombres.size(); i++) {
                    if (i != 0)
                        sb.append("\n");

                    sb.append(entity.competicion_nombres.get(i));
                    sb.append(" - ");
                    sb.append(entity.fase_nombres.get(i));
                    sb.append(" - ");
                    sb.append(entity.grupo_nombres.get(i));
                }
            }
            holder.textCategoria.setText(sb.toString());

            // Teams without a crest use the bundled placeholder image
            if (entity.team_url_image!=null && entity.team_url_image.contains("sinescudo"))
                Glide.with(ctx).load(R.drawable.sinescudo)
                        .transform(new CircleTransformGlide(ctx))
                        .into(holder.imgEquipo);
            else
                Glide.with(ctx).load(entity.team_url_image).error(R.drawable.sinescudo)
                        .transform(new CircleTransformGlide(ctx))
                        .into(holder.imgEquipo);

            // The listener captures this bind's entity, so a recycled row reports the team it
            // currently shows. With no group ids nothing happens. With exactly one, the first
            // entry of each id list goes to teamSelected. With more, the whole entity goes to
            // teamSelectedMoreCompetition.
            holder.contentClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.grupo_ids != null && entity.grupo_ids.size() > 0) {
                        if (entity.grupo_ids.size() == 1)
                            presenterFacade.teamSelected(entity.team_id, entity.grupo_ids.get(0), entity.fase_ids.get(0), entity.competicion_ids.get(0));
                        else
                            presenterFacade.teamSelectedMoreCompetition(entity);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // teamsList is set in the constructor, and setList replaces null with an empty list, so it
        // is never null here.
        return teamsList.size();
    }
}
