/*
 * Shows the clubs the user already gets notifications for, with crest and name, and a star that a
 * tap turns black while the presenter unregisters that club. Unlike the search list it does not
 * ask the presenter on bind: every row is bound with a yellow star. The list is a private copy
 * that setList replaces and clearList empties.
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
import com.velvenex.asturfutbol.model.entities.gson.RESTClubFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class ClubesNotiAdapter extends RecyclerView.Adapter<ClubesNotiAdapter.EquiposBuscarViewHolder>  {

    private Context ctx;
    private List<RESTClubFind.Club> teamsList;
    private NotificacionFragmentPresenterFecade  presenterFacade;

    /**
     * equipoList must not be null, since copying a null list throws.
     */
    public ClubesNotiAdapter(Context ctx, List<RESTClubFind.Club> equipoList, NotificacionFragmentPresenterFecade presenterFacade) {
        this.teamsList = new ArrayList<>(equipoList);
        this.ctx = ctx;
        this.presenterFacade=presenterFacade;
    }

    /**
     * Copies the items into the adapter's own list; a null argument leaves it empty.
     */
    public void setList(List<RESTClubFind.Club> equipoList) {
        if (equipoList != null) {
            this.teamsList.clear();
            this.teamsList.addAll(equipoList);
        } else {
            this.teamsList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public void clearList(){
        if(teamsList!=null)
            teamsList.clear();
        notifyDataSetChanged();
    }


    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgEscudoEquipoSearch)
        ImageView imgEquipo;
        @BindView(R.id.textEquipoSearch)
        TextView textEquipo;
        @BindView(R.id.iconAddFavorite)
        IconTextView btnAdd;
        @BindView(R.id.contentClub)
        RelativeLayout contentClub;

        @BindColor(R.color.colorBlack)
        int blackColor;
        @BindColor(R.color.colorYellow)
        int yellowColor;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_club_search, parent, false);
        return new EquiposBuscarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EquiposBuscarViewHolder holder, int position) {
        final RESTClubFind.Club entity = teamsList.get(position);
        holder.textEquipo.setText(ConstantHelper.stripHtml(entity.club_nombre));
        // Always yellow, because each club in this list is taken as already registered.
        holder.btnAdd.setTextColor(holder.yellowColor);
        // A crest URL containing "sinescudo" loads the bundled placeholder, and other URLs fall
        // back to it on a load error.
        if(entity.escudo.contains("sinescudo")){
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        }else{
            Glide.with(ctx)
                    .load(entity.escudo)
                    .error(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        }
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The club is not removed from teamsList here; only its star is recoloured before
                 // the presenter call.
                 holder.btnAdd.setTextColor(holder.blackColor);
                 presenterFacade.unRegisterForPushClub(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

}
