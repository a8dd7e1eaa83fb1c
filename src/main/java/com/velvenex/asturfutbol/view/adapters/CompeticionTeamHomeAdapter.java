/*
 * Lists the competitions of one team on the home screen and routes a tap on any row to the home
 * presenter facade's teamSelected with the fixed team id and that row's group, phase and
 * competition ids. Rows are CompeticionTeam items held in the adapter's own list copy, redrawn in
 * full by setList and clearList. It uses the same row layout as the notification screen's team
 * list.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.CompeticionTeam;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class CompeticionTeamHomeAdapter extends RecyclerView.Adapter<CompeticionTeamHomeAdapter.EquiposBuscarViewHolder>{

    private List<CompeticionTeam> teamsList;
    private Context ctx;
    private HomeFragmentPresenterFacade presenterFacade;
    private long idTeam;

    public CompeticionTeamHomeAdapter(Context ctx, List<CompeticionTeam> eq, long idTeam, HomeFragmentPresenterFacade presenterFacade){
        // Copying keeps the displayed rows independent of the caller's list until setList is
        // called again.
        teamsList = new ArrayList<>(eq);
        this.ctx=ctx;
        this.presenterFacade  = presenterFacade;
        this.idTeam = idTeam;
    }

    public void setList(List<CompeticionTeam>equipos){
        if(equipos!=null)
            teamsList.clear();
        else
            teamsList = new ArrayList<>();

        // Skipped for null, leaving the list empty; notifyDataSetChanged then redraws with
        // whatever it holds.
        if(equipos!=null)
            teamsList.addAll(equipos);
        notifyDataSetChanged();
    }

    public void clearList(){
        if(teamsList !=null)
            teamsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull  EquiposBuscarViewHolder holder, int position){

        final CompeticionTeam competicionTeam = teamsList.get(position);
        holder.txtCompeticion.setText(competicionTeam.getNombreCompeticion());

        // Rebinding replaces the previous click listener, so a reused holder reports the ids of
        // the item now at this position, not of its earlier one.
        holder.txtCompeticion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenterFacade.teamSelected(idTeam, competicionTeam.getIdGrupo(),
                        competicionTeam.getIdFase(), competicionTeam.getIdCompeticion());
            }
        });
    }

    /**
     * Clase para tener las referencias a los elementos de cada elemento de la lista
     */
    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCompeticion) TextView txtCompeticion;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // attachToRoot is false since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_competicion_team, parent, false);
        return new EquiposBuscarViewHolder(view);

    }

    @Override
    public int getItemCount(){
        return teamsList.size();
    }
}
