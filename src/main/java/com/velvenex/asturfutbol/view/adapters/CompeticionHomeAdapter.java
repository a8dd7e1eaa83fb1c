/*
 * Shows the favourite competitions on the home screen as RecyclerView rows and reports taps back
 * to the home presenter facade. The adapter keeps its own copy of the entities; setList and
 * clearList replace or empty that copy and then redraw every row. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder fills the label and attaches a click handler that passes the
 * row's entity to selectedCompetition.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class CompeticionHomeAdapter extends RecyclerView.Adapter<CompeticionHomeAdapter.EquiposBuscarViewHolder>{

    private List<FavouriteEntity> competicionList;
    private Context ctx;
    private HomeFragmentPresenterFacade presenterFacade;

    public CompeticionHomeAdapter(Context ctx, List<FavouriteEntity> eq, HomeFragmentPresenterFacade presenterFacade){
        // Copied into a new ArrayList so later changes to the caller's list do not alter the rows
        // shown, and so clear and addAll work on a list the adapter owns.
        competicionList = new ArrayList<>(eq);
        this.ctx=ctx;
        this.presenterFacade  = presenterFacade;
    }

    public void setList(List<FavouriteEntity>equipos){
        // A null argument leaves an empty list rather than an error, so getItemCount returns 0
        // afterwards.
        if(equipos!=null)
            competicionList.clear();
        else
            competicionList = new ArrayList<>();

        if(equipos!=null)
            competicionList.addAll(equipos);
        notifyDataSetChanged();
    }

    public void clearList(){
        if(competicionList !=null)
            competicionList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull  EquiposBuscarViewHolder holder, int position){
        final FavouriteEntity entity = competicionList.get(position);

        // The three names are joined with " - ", e.g. competition "Liga", phase "Fase 1", group
        // "Grupo A" give "Liga - Fase 1 - Grupo A", which is then passed through
        // ConstantHelper.stripHtml.
        String  competicionTxt = entity.getCompetitionName() + " - " + entity.getPhaseName() + " - " + entity.getGroupName();

        holder.textEquipo.setText(ConstantHelper.stripHtml(competicionTxt));

        // The listener is set again on every bind, replacing the one from the holder's previous
        // position, so a recycled row reports its current entity.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenterFacade.selectedCompetition(entity);
            }
        });

    }

    @NonNull
    @Override
    public  EquiposBuscarViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_competicion_home, parent, false);
        return new EquiposBuscarViewHolder(view);

    }

    @Override
    public int getItemCount(){
        return competicionList.size();
    }

    /**
     * Clase para tener las referencias a los elementos de cada elemento de la lista
     */
    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.contentEquipoFav) RelativeLayout content;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
