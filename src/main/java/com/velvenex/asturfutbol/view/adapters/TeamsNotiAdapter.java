/*
 * Lists the teams the user follows for notifications. Each row has a button to stop following the
 * team and a tap area that opens it. Like the home list, the adapter keeps its own copy of the
 * teams and redraws the whole list on setList or clearList. Binding sets the name, the competition
 * lines and a round crest. The button starts yellow and turns black when pressed, as the team is
 * passed to the presenter to be unregistered from push.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class TeamsNotiAdapter extends RecyclerView.Adapter<TeamsNotiAdapter.EquiposBuscarViewHolder> {

    /**
     * Beside the views, the holder carries the two colour ints used to show the button's state;
     * ButterKnife.bind fills all seven fields.
     */
    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.colorBlack) int blackColor;
        @BindColor(R.color.colorYellow) int yellowColor;
        @BindView(R.id.imgEscudoEquipoSearch) ImageView imgEquipo;
        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.textCategoria) TextView textCategoria;
        @BindView(R.id.iconAddFavorite) IconTextView btnAdd;
        @BindView(R.id.contentClub) RelativeLayout contentClub;

        public EquiposBuscarViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context ctx;
    private List<RESTTeamsFind.Equipo> teamsList;
    private NotificacionFragmentPresenterFecade presenterFacade;

    public TeamsNotiAdapter(Context context, List<RESTTeamsFind.Equipo> teams, NotificacionFragmentPresenterFecade presenterFacade) {
        // teams must not be null; the copy keeps later changes to the caller's list out of the
        // adapter.
        this.teamsList = new ArrayList<>(teams);
        this.ctx = context;
        this.presenterFacade = presenterFacade;
    }

    /**
     * With null the adapter ends up with a new empty list; otherwise the old contents are replaced
     * in place.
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
        // Uses the search-row layout, which holds the iconAddFavorite button, not the home-row
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_equipo_search, parent, false);
        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EquiposBuscarViewHolder holder, int position) {
        final RESTTeamsFind.Equipo entity = teamsList.get(position);

        if (entity != null) {
            if (entity.team_name != null)
                holder.textEquipo.setText(ConstantHelper.stripHtml(entity.team_name));
            else
                holder.textEquipo.setText("");
            // Reset on every bind because holders are recycled: a row turned black by an earlier
            // press would otherwise keep that colour for another team.
            holder.btnAdd.setTextColor(holder.yellowColor);

            // Reads the three name lists in parallel by index, so competicion_nombres and
            // fase_nombres need at least as many items as grupo_nombres. Every line ends with a
            // newline, the last one too: one group gives "C1 - F1 - G1\n".
            StringBuilder sb = new StringBuilder();
            if (entity.grupo_nombres != null) {
                for (int i = 0; i < entity.grupo_nombres.size(); i++) {
                    sb.append(entity.competicion_nombres.get(i));
                    sb.append(" - ");
                    sb.append(entity.fase_nombres.get(i));
                    sb.append(" - ");
                    sb.append(entity.grupo_nombres.get(i));
                    sb.append("\n");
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

            // Darkens the button at once, before the presenter unregisters the team. The holder
            // parameter is final so this listener can reach its views.
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.btnAdd.setTextColor(holder.blackColor);
                    presenterFacade.unRegisterForPushEquipo(entity);
                }
            });

            // Exactly one group id passes the first entry of each id list to teamSelected. Any
            // other count, zero included, sends the whole entity to teamSelectedMoreCompetition.
            holder.contentClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.grupo_ids.size() == 1)
                        presenterFacade.teamSelected(entity.team_id, entity.grupo_ids.get(0), entity.fase_ids.get(0), entity.competicion_ids.get(0));
                    else
                        presenterFacade.teamSelectedMoreCompetition(entity);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }
}
