/*
 * Lists the competitions the user follows for push notifications, each row showing the
 * competition, phase and group names with a highlighted icon. Tapping the icon darkens it and asks
 * the notification presenter facade to unregister that competition; tapping the row opens the
 * competition through selectedCompetition. setList and clearList swap or empty the adapter's
 * private copy of the entities and redraw all rows.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class CompeticionNotiAdapter extends RecyclerView.Adapter<CompeticionNotiAdapter.EquiposBuscarViewHolder>{

    private List<FavouriteEntity> competicionList;
    private Context ctx;
    private NotificacionFragmentPresenterFecade presenterFacade;

    public CompeticionNotiAdapter(Context ctx, List<FavouriteEntity> eq, NotificacionFragmentPresenterFecade presenterFacade){
        // A copy of the caller's list, so outside changes are not seen until setList is called.
        competicionList = new ArrayList<>(eq);
        this.ctx=ctx;
        this.presenterFacade  = presenterFacade;
    }

    public void setList(List<FavouriteEntity>equipos){
        // A null argument leaves an empty list, so the RecyclerView shows no rows.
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
    public void onBindViewHolder(@NonNull EquiposBuscarViewHolder holder, int position){
        final FavouriteEntity entity = competicionList.get(position);

        String  competicionTxt = entity.getCompetitionName() + " - " + entity.getPhaseName() + " - " + entity.getGroupName();

        holder.textEquipo.setText(ConstantHelper.stripHtml(competicionTxt));

        // Reset to yellow on every bind because a recycled holder may still carry the black set by
        // an earlier icon tap.
        holder.btnAdd.setTextColor(holder.yellowColor);

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon turns black right away, before the presenter call; the entity stays in
                // this adapter's list until setList or clearList changes it.
                holder.btnAdd.setTextColor(holder.blackColor);
                presenterFacade.unRegisterForPushCompeticion(entity);
            }
        });

        // Both listeners are set on each bind so they capture the entity at this position rather
        // than one from the holder's earlier use.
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
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_competicion_search, parent, false);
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
        @BindView(R.id.iconAddFavorite) IconTextView btnAdd;
        @BindView(R.id.contentEquipoFav) RelativeLayout content;
        @BindColor(R.color.colorBlack) int blackColor;
        @BindColor(R.color.colorYellow) int yellowColor;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
