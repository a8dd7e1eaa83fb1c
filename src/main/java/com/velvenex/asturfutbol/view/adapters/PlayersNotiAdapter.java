/*
 * Shows a list of followed players, each row with the name stripped of HTML, a round photo and a
 * yellow icon. Tapping the icon turns it black and passes the player to the presenter facade for
 * push unregistration; tapping the row passes the player to the facade to open its detail. The
 * adapter works on its own copy of the list: setList and clearList replace or empty that copy and
 * redraw every row with notifyDataSetChanged. Row views and colors reach the holder through
 * ButterKnife binding when onCreateViewHolder builds it.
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
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter del recycler view de la pantalla de de jugadores
 */
public class PlayersNotiAdapter extends RecyclerView.Adapter<PlayersNotiAdapter.EquiposBuscarViewHolder> {


    private Context ctx;
    private NotificacionFragmentPresenterFecade presenterFacade;
    /**
     * The adapter's own copy, filled in the constructor, so changes to the caller's list do not
     * show until setList is called.
     */
    private List<RESTPlayerFind.TeamPlayer> playerList;

    /**
     * Constructor
     * @param context contexto de la app
     * @param playerList lista de jugadores
     * @param presenterFacade fachada con los métodos para inteactuar con los fragment
     */
    public PlayersNotiAdapter(Context context,
                              List<RESTPlayerFind.TeamPlayer> playerList,
                              NotificacionFragmentPresenterFecade presenterFacade) {
        // Copying a null list here throws NullPointerException, so the caller must pass a list,
        // even an empty one.
        this.playerList = new ArrayList<>(playerList);
        this.ctx = context;
        this.presenterFacade = presenterFacade;
    }

    /**
     * A null argument leaves an empty list and a count of 0; a non-null one replaces the contents.
     * For example, a list of 3 players gives getItemCount 3 after the redraw.
     */
    public void setList(List<RESTPlayerFind.TeamPlayer> data) {
        if(data != null) {
            playerList.clear();
        } else {
            playerList = new ArrayList<>();
        }
        if(data != null)
            playerList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList() {
        if(playerList != null) {
            playerList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final EquiposBuscarViewHolder holder, int position) {
        // RecyclerView only asks for positions between 0 and getItemCount minus 1, so the get
        // stays in range.
        final RESTPlayerFind.TeamPlayer entity = playerList.get(position);

        holder.textEquipo.setText(ConstantHelper.stripHtml(entity.player_name));
        // Category text is always blank for player rows, and setting it on each bind keeps a
        // recycled holder from showing an earlier value.
        holder.textCategoria.setText("");

        // A photo link containing "sinescudo" loads the bundled drawable without a network
        // request; any other value, null included, goes to Glide with the same drawable shown if
        // loading fails.
        if(entity.photo != null && entity.photo.contains("sinescudo")) {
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

        // The icon is reset to yellow on every bind because a recycled holder may still be black
        // from a click on an earlier row.
        holder.btnAdd.setTextColor(holder.yellowColor);
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon color changes here; the row stays in playerList until the list is
                // replaced through setList or clearList.
                holder.btnAdd.setTextColor(holder.blackColor);
                presenterFacade.unRegisterForPushPlayer(entity);
            }
        });

        holder.content.setOnClickListener((view) -> {
            // Abre el detalle del jugador
            presenterFacade.selectedPlayer(entity);
        });

    }

    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
       // layout parameters.
       View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_player_search, parent, false);
        return new EquiposBuscarViewHolder(v);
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
        @BindView(R.id.contentEquipoFav) RelativeLayout content;

        /**
         * Filled as ints from resources by the binding class, not as views.
         */
        @BindColor(R.color.colorBlack) int blackColor;
        @BindColor(R.color.colorYellow) int yellowColor;

        public EquiposBuscarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
