/*
 * Shows a goalkeeper ranking in which each row has a round player photo and team crest, the
 * position, goals conceded, a coefficient and names stripped of HTML. Tapping a row passes the
 * player id to the stats fragment facade. As a StickyHeaderAdapter it returns the same header id
 * for every row, so a single header layout covers the whole list. The adapter keeps its own copy
 * of the data, which setList and clear replace or empty before redrawing all rows.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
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

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Zamora;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapoter con los datos de los porteros
 */
public class PorterosAdapter extends RecyclerView.Adapter<PorterosAdapter.PorterosViewHolder>
        implements StickyHeaderAdapter<PorterosAdapter.HeaderHolder> {

    /**
     * The adapter's own copy; the caller's list is only read in the constructor and in setList.
     */
    private ArrayList<Zamora>porteros;
    private Context ctx;
    private StatsFragmentPresenterFacade statsFragmentListener;

    /**
     * Constructor
     * @param ctx contexto de la app
     * @param statsFragmentListener listener del fragment
     * @param porteros lista de los porteros
     */
    public PorterosAdapter(Activity ctx, StatsFragmentPresenterFacade statsFragmentListener, List<Zamora> porteros){

        this.porteros = new ArrayList<>();
        // A null list throws NullPointerException on addAll, so callers must pass a list, even an
        // empty one.
        this.porteros.addAll(porteros);
        this.ctx = ctx;
        this.statsFragmentListener = statsFragmentListener;
    }

    @Override
    public int getItemCount() {
        return porteros.size();
    }

    @Override
    public void onBindViewHolder(PorterosViewHolder holder, int position) {

        final Zamora zamora = porteros.get(position);

        //carga la imagen del jugador
        if(zamora.getPlayerImageURL()!= null && !zamora.getPlayerImageURL().equals("")) {
            Glide.with(ctx)
                    .load(zamora.getPlayerImageURL())
                    .placeholder(R.drawable.default_player_round)
                    .error(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.playerImg);
        } else {
            Glide.with(ctx)
                    .load(R.drawable.default_player_round)
                    .placeholder(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.playerImg);
        }

        //carga la imagen del equipo
        if(zamora.getTeamImageURL().contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.equipoImg);
        } else {
            Glide.with(ctx)
                    .load(zamora.getTeamImageURL())
                    .error(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.equipoImg);
        }

        // Numbers follow the device locale. The coefficient is rounded to four decimals, so
        // 0.83337 shows as "0.8334" with an English locale and "0,8334" with a Spanish one.
        holder.txtGoles.setText(String.format(Locale.getDefault(),"%d", zamora.getGoles_encajados()));
        holder.txtPos.setText(String.format(Locale.getDefault(),"%d", zamora.getPosicion()));
        holder.txtCoeficiente.setText(String.format(Locale.getDefault(),"%.4f",zamora.getCoeficiente()));
        holder.txtPartidos.setText(String.format(Locale.getDefault(),"%d",zamora.getMinutos_jugados()));
        holder.nombrePlayer.setText(ConstantHelper.stripHtml(zamora.getNombre()));
        holder.nombreTeam.setText(ConstantHelper.stripHtml(zamora.getTeamName()));

        holder.contentPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's goalkeeper, so a tap always reports the id of
                // the entry bound last to the holder.
                statsFragmentListener.selectPlayerData(zamora.getPlayerId());
            }
        });

    }

    /**
     * data must not be null, since addAll on it throws; an empty list empties the view.
     */
    public void setList(List<Zamora> data) {
        if(porteros != null) {
            porteros.clear();
        } else {
            porteros = new ArrayList<>();
        }
        porteros.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public PorterosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_zamora, parent, false);
        return new PorterosViewHolder(v);
    }

    /**
     * Empties the copy and redraws, leaving a count of 0 until setList is called again.
     */
    public void clear() {
        if(porteros != null) {
            porteros.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // Returning 0 for every position gives all rows one shared header id, so only one header
        // appears.
        return 0;
    }

    @Override
    public PorterosAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_zamora, parent, false);

        return new PorterosAdapter.HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(PorterosAdapter.HeaderHolder viewholder, int position) {
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The inner, non-static holder receives its views from
     * PorterosAdapter$PorterosViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    public class PorterosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerImg) ImageView playerImg;
        @BindView(R.id.equipoImg) ImageView equipoImg;
        @BindView(R.id.txtGoles) TextView txtGoles;
        @BindView(R.id.txtPartidos) TextView txtPartidos;
        @BindView(R.id.txtCoeficiente) TextView txtCoeficiente;
        @BindView(R.id.txtPos) TextView txtPos;
        @BindView(R.id.nombrePlayer) TextView nombrePlayer;
        @BindView(R.id.nombreTeam) TextView nombreTeam;
        @BindView(R.id.contentPlayer) RelativeLayout contentPlayer;

        public PorterosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
