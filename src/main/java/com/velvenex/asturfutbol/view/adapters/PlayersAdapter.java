/*
 * Shows a team's TeamPlayer entries in a RecyclerView with sticky section headers. The adapter
 * keeps its own copy of the list; setList and clear replace or empty that copy and call
 * notifyDataSetChanged so every row is rebound. Each row shows a photo, a name and the
 * getJugadorClase text, and a tap passes that entry to the presenter facade. Headers come from
 * getEs_jugador: getHeaderId groups rows by it and onBindHeaderViewHolder labels each group.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.TeamPlayer;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.PlayersViewHolder> implements StickyHeaderAdapter<PlayersAdapter.HeaderHolder> {

    private Activity act;
    /**
     * Starts empty so the constructor can append to it; because it is a copy, changes to the
     * caller's list are not seen until setList is called.
     */
    private List<TeamPlayer> jugadores = new ArrayList<>();
    private TeamFragmentPresenterFacade presenterFacade;

    public PlayersAdapter(Activity act, List<TeamPlayer> jugadores, TeamFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
        this.act = act;
        this.jugadores.addAll(jugadores);
    }

    /**
     * Empties the current copy and refills it from jugadores, which must not be null because
     * addAll would throw.
     */
    public void setList(List<TeamPlayer> jugadores){
        if (this.jugadores !=null){
            this.jugadores.clear();
        }else{
            this.jugadores= new ArrayList<>();
        }

        this.jugadores.addAll(jugadores);
        notifyDataSetChanged();
    }

    public void clear() {
        if (jugadores != null){
            jugadores.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jugadores.size();
    }

    @Override
    public void onBindViewHolder(PlayersViewHolder holder, final int pos) {

        // Only a non-null, non-empty photo URL is loaded; while it loads, or if the load fails,
        // the default round player drawable is shown.
        if (jugadores.get(pos).getJugadorPhoto()!=null && !jugadores.get(pos).getJugadorPhoto().equals("")){
            Glide.with(act)
                    .load(jugadores.get(pos).getJugadorPhoto())
                    .placeholder(R.drawable.default_player_round)
                    .error(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(act))
                    .into(holder.jugadorImageView);
        }else{
            // Without a photo the default drawable is loaded directly, which also replaces any
            // image left over from a recycled row.
            Glide.with(act)
                    .load(R.drawable.default_player_round)
                    .placeholder(R.drawable.default_player_round)
                    .into(holder.jugadorImageView);
        }

        holder.jugadorNameTextView.setText(jugadores.get(pos).getJugadorName());
        holder.jugadorPuestoTextView.setText(jugadores.get(pos).getJugadorClase());

        // The listener reads the list when tapped, at the position captured when this row was
        // bound.
        holder.filaPlayer.setOnClickListener( v -> presenterFacade.selectPlayerData(jugadores.get(pos)));

    }

    @Override
    public PlayersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_team_players, parent, false);
        return new PlayersViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Adjacent rows with the same value share one sticky header; for values 1, 1, 0 the first two
     * rows sit under one header and the third under another.
     */
    @Override
    public long getHeaderId(int position) {
        return jugadores.get(position).getEs_jugador();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_sancionado, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder headerHolder, int position) {

        // A value of 1 uses the jugadores string and 0 uses the cuerpo_tecnico string, matching
        // the ids returned by getHeaderId.
        if (jugadores.get(position).getEs_jugador()==1){
            headerHolder.txtHeader.setText(act.getString(R.string.jugadores));
        }else if (jugadores.get(position).getEs_jugador()==0){
            headerHolder.txtHeader.setText(act.getString(R.string.cuerpo_tecnico));
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtHeader) TextView txtHeader;

        public HeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class PlayersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jugadorImageView) ImageView jugadorImageView;
        @BindView(R.id.jugadorNameTextView) TextView jugadorNameTextView;
        @BindView(R.id.jugadorPuestoTextView) TextView jugadorPuestoTextView;
        @BindView(R.id.filaPlayer) RelativeLayout filaPlayer;

        public PlayersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
