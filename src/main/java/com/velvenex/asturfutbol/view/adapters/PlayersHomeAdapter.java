/*
 * Shows RESTPlayerFind.TeamPlayer entries on the home screen as a RecyclerView list. It keeps a
 * private copy of the list that setList replaces and clearList empties, each followed by
 * notifyDataSetChanged. Each row shows the stripped name and a round photo, and a tap on the row
 * container passes that player to the home presenter facade.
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
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class PlayersHomeAdapter extends RecyclerView.Adapter<PlayersHomeAdapter.EquiposBuscarViewHolder> {

    private List<RESTPlayerFind.TeamPlayer> playerList;
    private HomeFragmentPresenterFacade presenterFacade;
    private Context ctx;

    public PlayersHomeAdapter(Context ctx, List<RESTPlayerFind.TeamPlayer> playerList, HomeFragmentPresenterFacade presenterFacade) {
        // Copied, so the caller's list can change without affecting the rows; a null argument
        // throws from the ArrayList copy constructor.
        this.playerList = new ArrayList<>(playerList);
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
    }

    public void setList(List<RESTPlayerFind.TeamPlayer> teamList) {

        // A null argument gives a fresh empty list; otherwise the copy is cleared and refilled
        // from teamList.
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
                        .inflate(R.layout.listitem_player_home, parent, false);
        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EquiposBuscarViewHolder holder, int position) {
        RESTPlayerFind.TeamPlayer entity = playerList.get(position);

        holder.textEquipo.setText(ConstantHelper.stripHtml(entity.player_name));

        // A photo URL containing sinescudo loads the bundled drawable; other URLs go through Glide
        // with the same drawable on failure, and both are passed through CircleTransformGlide.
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

        // The lambda captures the entity bound to this row, so a tap passes that same object to
        // selectedPlayer.
        holder.content.setOnClickListener(view -> {
            presenterFacade.selectedPlayer(entity);
        });

    }


    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgEscudoEquipoSearch) ImageView imgEquipo;
        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.contentEquipoFav) RelativeLayout content;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
