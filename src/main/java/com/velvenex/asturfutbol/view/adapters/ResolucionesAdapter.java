/*
 * Lists sanctioned players under sticky team headers: each row reports its team id as header id,
 * and the header shows that row's team name. A row shows the player photo and team crest in round
 * form, the license type, the player name, and the article, sanction and reason with text labels
 * in front. Tapping a row passes the player id to the stats fragment facade. The adapter keeps its
 * own copy of the list, which setList and clear replace or empty before redrawing every row.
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
import com.velvenex.asturfutbol.model.entities.Sancionado;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter de las resoluciones
 */
public class ResolucionesAdapter extends RecyclerView.Adapter<ResolucionesAdapter.ResolucionViewHolder>
        implements StickyHeaderAdapter<ResolucionesAdapter.HeaderHolder> {

    private List<Sancionado> sancionadoList;
    private Context ctx;
    private StatsFragmentPresenterFacade statsFragmentListener;

    /**
     * Cosntructor
     * @param context ocntexto de la app
     * @param statsFragmentListener listener del fragment
     * @param resolucionesList lista de las resoluciones
     */
    public ResolucionesAdapter(Activity context, StatsFragmentPresenterFacade statsFragmentListener,
                               List<Sancionado> resolucionesList) {
        this.sancionadoList = new ArrayList<>();
        // Copies the caller's list; a null list throws NullPointerException on addAll.
        this.sancionadoList.addAll(resolucionesList);
        this.statsFragmentListener = statsFragmentListener;
        this.ctx = context;
    }

    /**
     * data must not be null, since addAll throws on it; an empty list leaves no rows and no
     * headers.
     */
    public void setList(List<Sancionado> data) {
        if(sancionadoList != null) {
            sancionadoList.clear();
        } else {
            sancionadoList = new ArrayList<>();
        }
        sancionadoList.addAll(data);
        notifyDataSetChanged();

    }

    public void clear() {
        if(sancionadoList != null) {
            sancionadoList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Método para rellenar la información del ViewHolder
     * @param holder ViewHolder
     * @param position posición del objeto
     */
    @Override
    public void onBindViewHolder(ResolucionViewHolder holder, int position) {

        final Sancionado sancionado = sancionadoList.get(position);

        //carga la imagen del jugador
        if(sancionado.getImagenJugador() != null && !sancionado.getImagenJugador().equals("")) {
            Glide.with(ctx)
                    .load(sancionado.getImagenJugador())
                    .placeholder(R.drawable.default_player_round)
                    .error(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgJugador);
        } else {
            Glide.with(ctx)
                    .load(R.drawable.default_player_round)
                    .placeholder(R.drawable.default_player_round)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgJugador);
        }

        //carga la imagen del equipo
        String linkEscudo = sancionado.getImagenEquipo();
        // contains is called on the crest link directly, so it must not be null; a link holding
        // "sinescudo" uses the bundled crest without a network request.
        if(linkEscudo.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        } else {
            Glide.with(ctx)
                    .load(linkEscudo)
                    .error(R.drawable.sinescudo)
                    .transform(new CircleTransformGlide(ctx))
                    .into(holder.imgEquipo);
        }

        holder.licencia.setText(sancionado.getTipoLicencia());
        holder.jugador.setText(sancionado.getNombreJugador());
        // Labels are joined by string concatenation, so a null article shows as "Art: null" and an
        // article "12" as "Art: 12".
        holder.txtArticulo.setText("Art: "+sancionado.getArticulo());
        holder.txtSancion.setText("Sanción: "+sancionado.getCastigo());
        holder.txtMotivo.setText("Motivo: "+sancionado.getMotivo());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's entry, so the tap reports the player id of the
                // entry bound to the holder at that moment.
                statsFragmentListener.selectPlayerData(sancionado.getIdJugador());
            }
        });

    }

    @Override
    public ResolucionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_sancionado, parent, false);
        return new ResolucionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return sancionadoList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same team id return the same header id; two rows of team 7 both return 7
        // and share that team's header.
        return sancionadoList.get(position).getIdEquipo();
    }

    @Override
    public ResolucionesAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_sancionado, parent, false);

        return new ResolucionesAdapter.HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(ResolucionesAdapter.HeaderHolder headerHolder, int position) {
        // The header text comes from the row at the given position, which carries the team id this
        // header stands for.
        headerHolder.txtHeader.setText(sancionadoList.get(position).getNombreEquipo());
    }

    /**
     * ViewHolder del Adapter de resoluciiones
     */
    public static class ResolucionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ResolucionesAdapter$ResolucionViewHolder_ViewBinding from listitem_sancionado
         * when the constructor calls ButterKnife.bind.
         */
        @BindView(R.id.motivoSancion) TextView txtMotivo;
        @BindView(R.id.articulo) TextView txtArticulo;
        @BindView(R.id.sancion) TextView txtSancion;
        @BindView(R.id.playerImageView)
        ImageView imgJugador;
        @BindView(R.id.equipoImageView)
        ImageView imgEquipo;
        @BindView(R.id.nombreJugadorTextView)
        TextView jugador;
        @BindView(R.id.tipoLicenciaTextView) TextView licencia;
        @BindView(R.id.contentStat) RelativeLayout content;

        public ResolucionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * Filled from item_header_sancionado by ResolucionesAdapter$HeaderHolder_ViewBinding, then
         * set to the team name on each header bind.
         */
        @BindView(R.id.txtHeader) TextView txtHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
