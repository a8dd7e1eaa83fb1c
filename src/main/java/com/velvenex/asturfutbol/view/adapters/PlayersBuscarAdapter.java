/*
 * Lists player search results and lets the user toggle push notifications for each player. The
 * adapter holds its own copy of the RESTPlayerFind.TeamPlayer list, which setList replaces and
 * clearList empties, each followed by a full notifyDataSetChanged. Binding shows the stripped
 * player name and a round photo, then colours the favourite icon yellow or black from the
 * presenter facade's isPlayerPreferences answer. Tapping the icon asks the facade again, flips the
 * colour and registers or unregisters the player.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificaionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class PlayersBuscarAdapter extends RecyclerView.Adapter<PlayersBuscarAdapter.EquiposBuscarViewHolder> {

    private List<RESTPlayerFind.TeamPlayer> playerList;
    private AddNotificaionFragmentPresenterFecade presenterFacade;
    private Context ctx;

    public PlayersBuscarAdapter(Context ctx, List<RESTPlayerFind.TeamPlayer> playerList, AddNotificaionFragmentPresenterFecade presenterFacade) {
        // Copied so later changes to the caller's list do not alter the rows until setList is
        // called; playerList must not be null here.
        this.playerList = new ArrayList<>(playerList);
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
    }

    public void setList(List<RESTPlayerFind.TeamPlayer> teamList) {

        // A null list leaves the adapter with a new empty list, so the rows are cleared instead of
        // the call failing.
        if (teamList != null) {
            this.playerList.clear();
        } else {
            this.playerList = new ArrayList<>();
        }

        if (teamList != null)
            this.playerList.addAll(teamList);

        notifyDataSetChanged();
    }

    public void clearList() {
        if (playerList != null)
            this.playerList.clear();

        notifyDataSetChanged();
    }

    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.listitem_player_search, parent, false);

        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EquiposBuscarViewHolder holder, int position) {
        final RESTPlayerFind.TeamPlayer entity = playerList.get(position);

        holder.textEquipo.setText(ConstantHelper.stripHtml(entity.player_name));
        // Cleared on every bind so a recycled holder never keeps text from a previous row.
        holder.textCategoria.setText("");
        // A photo URL containing sinescudo gets the bundled sinescudo drawable without a network
        // load; other values, null included, are passed to Glide, which shows the same drawable if
        // the load fails.
        if (entity.photo != null && entity.photo.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        } else {
            Glide.with(ctx)
                    .load(entity.photo)
                    .error(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        }


        // The initial tint reflects the stored preference: yellow when the player is already
        // registered, black otherwise.
        if (presenterFacade.isPlayerPreferences(entity.player_id)) {
            holder.btnAdd.setTextColor(holder.yellowColor);
        } else {
            holder.btnAdd.setTextColor(holder.blackColor);
        }

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read again at tap time, so the toggle follows the facade's
                // current state rather than the colour set at bind.
                if (presenterFacade.isPlayerPreferences(entity.player_id)) {
                    holder.btnAdd.setTextColor(holder.blackColor);
                    presenterFacade.unRegisterForPushPlayer(entity);
                } else {
                    holder.btnAdd.setTextColor(holder.yellowColor);
                    presenterFacade.registerForPushPlayer(entity);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgEscudoEquipoSearch) ImageView imgEquipo;
        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.textCategoria) TextView textCategoria;
        @BindView(R.id.iconAddFavorite) IconTextView btnAdd;

        @BindColor(R.color.colorBlack) int blackColor;
        @BindColor(R.color.colorYellow) int yellowColor;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
