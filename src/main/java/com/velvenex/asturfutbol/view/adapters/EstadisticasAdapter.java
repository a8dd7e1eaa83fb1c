/*
 * Renders a player's per-competition statistics, one row per RESTPlayer.Estadisticas, with the
 * competition name and the counts of red cards, yellow cards, double yellows and goals. A flag
 * given at construction hides the goals column in every row when set and shows it otherwise. The
 * adapter keeps its own list, which setList refills and clear empties before all rows are redrawn;
 * it has no click handling.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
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
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;

import java.util.ArrayList;
import java.util.List;

public class EstadisticasAdapter extends RecyclerView.Adapter<EstadisticasAdapter.EstadisticasViewHolder>{

    private List<RESTPlayer.Estadisticas> estadisticasList;
    private Context ctx;
    /**
     * Chosen once in the constructor; every bind applies it to the goals view.
     */
    private boolean isTecnico;


    public EstadisticasAdapter(Activity ctx, List<RESTPlayer.Estadisticas> list, boolean isTecnico){
        // Filled from a fresh list rather than kept by reference, so the caller's list can change
        // without affecting the rows.
        estadisticasList = new ArrayList<>();
        estadisticasList.addAll(list);
        this.ctx=ctx;
        this.isTecnico = isTecnico;
    }

    public void setList(List<RESTPlayer.Estadisticas>equipos){
        if(estadisticasList!=null)
            estadisticasList.clear();
        else
            estadisticasList = new ArrayList<>();

        estadisticasList.addAll(equipos);
        notifyDataSetChanged();
    }

    public void clear(){
        if(estadisticasList !=null)
            estadisticasList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EstadisticasViewHolder holder, int position){

        final RESTPlayer.Estadisticas estadisticas  = estadisticasList .get(position);

        holder.textTemporada.setText(estadisticas.getNombre_competicion());



        // Concatenating with "" turns each count into its text form, e.g. 3 becomes "3", before it
        // reaches setText.
        holder.textRedCard.setText("" + estadisticas.getRojas());
        holder.textYellowCard.setText("" + estadisticas.getAmarillas());
        holder.textDoubleCard.setText("" + estadisticas.getDoble_amarillas());

        holder.textGoals.setText("" + estadisticas.getGoles());

        // Both branches set visibility explicitly so the goals view never depends on the state
        // left by the layout or by an earlier bind of a recycled holder.
        if(isTecnico){
            holder.textGoals.setVisibility(View.GONE);
        }else{
            holder.textGoals.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public EstadisticasViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType){
        // attachToRoot false lets RecyclerView attach the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_estadisticas, parent, false);
        return new EstadisticasViewHolder(view);
    }

    @Override
    public int getItemCount(){
        return estadisticasList.size();
    }

    /**
     * Clase para tener las referencias a los elementos de cada elemento de la lista
     */

    public static class EstadisticasViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTemporada) TextView textTemporada;
        @BindView(R.id.textGoals) TextView textGoals;
        @BindView(R.id.textYellowCard) TextView textYellowCard;
        @BindView(R.id.textDoubleCard) TextView textDoubleCard;
        @BindView(R.id.textRedCard) TextView textRedCard;

        public EstadisticasViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
