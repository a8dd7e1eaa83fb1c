/*
 * Shows team search results as rows with a crest, a name, one line per competition group and a
 * star that toggles push notifications for that team. The adapter holds its own copy of the
 * results. Each bind asks the presenter facade whether the team is a favourite to colour the star,
 * and each tap registers or unregisters the team through the same facade. setList and clearList
 * replace or empty the results and redraw.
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
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificaionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class TeamsBuscarAdapter extends RecyclerView.Adapter<TeamsBuscarAdapter.EquiposBuscarViewHolder> {
    private Context ctx;
    private List<RESTTeamsFind.Equipo> teamsList;
    private AddNotificaionFragmentPresenterFecade presenterFacade;

    public TeamsBuscarAdapter(Context ctx, List<RESTTeamsFind.Equipo> teamsList, AddNotificaionFragmentPresenterFecade presenterFacade) {
        // Copies the results, so later changes to the caller's list show only after setList.
        this.teamsList = new ArrayList<>(teamsList);
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
    }

    public void setList(List<RESTTeamsFind.Equipo> teamsList){
        // The null test is on the argument. Null replaces the held list with a new empty one; any
        // other list clears the held list and copies its elements in. Either way every row
        // redraws.
        if(teamsList != null)
            this.teamsList.clear();
        else
            this.teamsList  = new ArrayList<>();


        if(teamsList != null)
            this.teamsList.addAll(teamsList);
        this.notifyDataSetChanged();
    }

    public void clearList(){
        if(this.teamsList != null)
            teamsList.clear();


        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final EquiposBuscarViewHolder holder, int position) {
       final RESTTeamsFind.Equipo entity = teamsList.get(position);
       holder.textEquipo.setText(ConstantHelper.stripHtml(entity.team_name));

       String strCategory = "";

       // Favourite state is keyed by the team id as text, with yellow for a followed team and
       // black for one that isn't. The colour is set on every bind because a recycled holder keeps
       // the previous row's colour.
       if(presenterFacade.isTeamPreferences(""+entity.team_id))
           holder.btnAdd.setTextColor(holder.yellowColor);
       else
           holder.btnAdd.setTextColor(holder.blackColor);


       // Builds one line per group, using the same index into the competition and phase name
       // lists, which must be at least as long as grupo_nombres. For example, two groups give "C1
       // - F1 - G1\nC2 - F2 - G2\n".
       for (int i = 0; i < entity.grupo_nombres.size(); i++) {
           strCategory += entity.competicion_nombres.get(i);
           strCategory += " - "+entity.fase_nombres.get(i);
           strCategory += " - "+entity.grupo_nombres.get(i);
           strCategory += "\n";
       }

       holder.textCategoria.setText(strCategory);

       // A crest URL containing "sinescudo" uses the local no-crest drawable. Any other URL loads
       // from the network, with that drawable as the error fallback.
       if (entity.team_url_image.contains("sinescudo")) {
           Glide.with(ctx).load(R.drawable.sinescudo).transform(new CircleTransformGlide(ctx)).into(holder.imgEquipo);
       } else {
           Glide.with(ctx).load(entity.team_url_image).error(R.drawable.sinescudo).transform(new CircleTransformGlide(ctx)).into(holder.imgEquipo);

       }


        // Favourite state is checked again at tap time, not taken from bind, so repeated taps
        // alternate between register and unregister. The star's colour changes before the facade
        // call.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenterFacade.isTeamPreferences(""+entity.team_id)) {
                    holder.btnAdd.setTextColor(holder.blackColor);
                    presenterFacade.unRegisterForPushEquipo(entity);
                }
                else {
                    holder.btnAdd.setTextColor(holder.yellowColor);
                    presenterFacade.registerForPushEquipo(entity);
                }
            }
        });
    }
    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_equipo_search, parent, false);
        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgEscudoEquipoSearch)
        ImageView imgEquipo;

        @BindView(R.id.textEquipo)
        TextView textEquipo;

        @BindView(R.id.textCategoria)
        TextView textCategoria;

        @BindView(R.id.iconAddFavorite)
        IconTextView btnAdd;


        @BindView(R.id.contentClub)
        RelativeLayout contentClub;

        /**
         * Colour values resolved once per holder and reused on every bind and tap.
         */
        @BindColor(R.color.colorBlack)
        int blackColor;

        @BindColor(R.color.colorYellow)
        int yellowColor;
        public EquiposBuscarViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }
    }
}
