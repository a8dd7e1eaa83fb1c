/*
 * Feeds a RecyclerView with a ranked list of Amonestacion entries, one row each, under a single
 * sticky header. The adapter keeps its own list, which setList and clear refill or empty before
 * redrawing. Each bound row loads the player photo and the team crest through Glide with a circle
 * transform, and shows the 1-based rank and the entry's totals. Taps on the team name or the row
 * go back through StatsFragmentPresenterFacade.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Amonestacion;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdmonitionsAdapter extends RecyclerView.Adapter<AdmonitionsAdapter.AdmonitionViewHolder> implements StickyHeaderAdapter<AdmonitionsAdapter.HeaderHolder> {

    /**
     * The adapter's own list: the constructor and setList copy elements in, so later changes to
     * the caller's list do not reach the adapter.
     */
    private ArrayList<Amonestacion> amonestaciones;
    private StatsFragmentPresenterFacade statsFragmentListener;
    private Context ctx;

    public AdmonitionsAdapter(Activity ctx, StatsFragmentPresenterFacade statsFragmentListener, List<Amonestacion> amonestados) {
        this.amonestaciones = new ArrayList<>();
        this.amonestaciones.addAll(amonestados);
        this.statsFragmentListener = statsFragmentListener;
        this.ctx = ctx;
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    public void setList(List<Amonestacion> empresas) {
        if (this.amonestaciones != null) {
            this.amonestaciones.clear();
        } else {
            this.amonestaciones = new ArrayList<>();
        }
        this.amonestaciones.addAll(empresas);
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.amonestaciones != null) {
            this.amonestaciones.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AdmonitionsAdapter.AdmonitionViewHolder holder, int position) {

        final Amonestacion amonestacion = this.amonestaciones.get(position);

        // A null or empty photo URL loads the bundled default image directly; otherwise the URL is
        // loaded, with the default shown as placeholder and on error.
        if (amonestacion.getImagenJugador() == null || amonestacion.getImagenJugador().equals("")) {
            Glide.with(ctx)
                    .load(R.drawable.default_player_round)
                    .placeholder(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgJugador);
        } else {
            Glide.with(ctx)
                    .load(amonestacion.getImagenJugador())
                    .placeholder(R.drawable.default_player_round)
                    .error(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgJugador);
        }

        // The crest URL comes from the presenter, looked up by team id. A URL containing
        // "sinescudo" uses the bundled no-crest drawable instead of a download.
        String url = statsFragmentListener.getUrlEquipo(amonestacion.getIdEquipo());

        if (url.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        } else {
            Glide.with(ctx)
                    .load(url)
                    .error(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        }


        // The rank is the 1-based position, so the item at index 0 shows "1" and the ranking
        // follows the list's order.
        holder.textPosicion.setText("" + (position + 1));
        holder.jugador.setText(ConstantHelper.stripHtml(amonestacion.getNombreJugador()));
        holder.equipo.setText(ConstantHelper.stripHtml(amonestacion.getNombreEquipo()));
        // Counts are formatted with the device locale, so the digits match the user's settings.
        holder.tarjetas.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalAmonestaciones()));
        holder.amarillas.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalAmarillas()));
        holder.dobles.setText(String.format(Locale.getDefault(), "%d", amonestacion.getDoblesAmonestaciones()));
        holder.rojas.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalRojas()));

        // Listeners are set on every bind because holders are reused; each click uses the
        // amonestacion captured for this position.
        holder.equipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statsFragmentListener != null) {
                    statsFragmentListener.teamSelected(amonestacion.getIdEquipo());
                }
            }
        });

        holder.contentStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statsFragmentListener.selectPlayerData(amonestacion.getIdJugador());
            }
        });
    }

    @Override
    public AdmonitionsAdapter.AdmonitionViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_amonestado, parent, false);

        return new AdmonitionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.amonestaciones.size();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_amonestacion, parent, false);
        return new HeaderHolder(view);
    }


    @Override
    public long getHeaderId(int position) {
        // Every position returns the same id, so all rows share one header.
        return 0;
    }

    /**
     * Nothing is bound here; the header layout's content is static.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {

    }

    /**
     * View holder para el contenido
     */
    public static class AdmonitionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerImageView)
        ImageView imgJugador;

        @BindView(R.id.equipoImageView)
        ImageView imgEquipo;

        @BindView(R.id.textPosicion)
        TextView textPosicion;

        @BindView(R.id.nombreJugadorTextView)
        TextView jugador;

        @BindView(R.id.nombreEquipoTextView)
        TextView equipo;

        @BindView(R.id.txtTotalTar)
        TextView tarjetas;

        @BindView(R.id.txtTotalAmarillas)
        TextView amarillas;

        @BindView(R.id.txtTotalDobles)
        TextView dobles;

        @BindView(R.id.txtTotalRojas)
        TextView rojas;

        @BindView(R.id.contentStat)
        LinearLayout contentStat;

        public AdmonitionViewHolder(View v) {
            super(v);
            // Fills the annotated fields through
            // AdmonitionsAdapter$AdmonitionViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the sticky header inflated from item_header_amonestacion; it has no bound fields.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
