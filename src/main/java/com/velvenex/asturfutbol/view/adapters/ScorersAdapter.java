/*
 * Shows a top-scorer list mixed with native ads in a RecyclerView, under one shared sticky header.
 * The adapter keeps its own list of plain objects. getItemViewType picks a row type from each
 * element's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row. Ad rows are filled through ConstantHelper; scorer rows get images, text and click
 * listeners. Crest URLs and team or player selection go through the presenter facade given to the
 * constructor, and setList and clear refill or empty the list and redraw every row.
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
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Scorer;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.holderAd.NativeAppInstallAdViewHolder;
import com.velvenex.asturfutbol.view.holderAd.NativeContentAdViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScorersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements StickyHeaderAdapter<ScorersAdapter.HeaderHolder> {
    private Context ctx;
    /**
     * Mixed list: NativeAppInstallAd and NativeContentAd elements become ad rows, and every other
     * element must be a Scorer, because it is cast to one when bound.
     */
    private ArrayList<Object> goleadores;
    private StatsFragmentPresenterFacade statsFragmentListener;


    /**
     * Row-type codes that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on; the value 1 is not used.
     */
    private static final int TYPE_SCORE  = 0;
    private static final int TYPE_ADMOD_NAT_INSTALL = 2;
    private static final int TYPE_ADMOD_NAT_CONTENT  = 3;

    @Override public int getItemViewType(int position) {
        // The install-ad test comes first, and anything that is not an ad falls through to
        // TYPE_SCORE.
        if(goleadores.get(position) instanceof NativeAppInstallAd){
            return TYPE_ADMOD_NAT_INSTALL;
        }
        else if(goleadores.get(position) instanceof NativeContentAd){
            return TYPE_ADMOD_NAT_CONTENT;
        }

        return TYPE_SCORE;
    }


    /**
     * Copies the given elements into a new list, so later changes to the caller's list show only
     * after setList. The Activity is kept as the context for Glide loads.
     */
    public ScorersAdapter(Activity ctx, StatsFragmentPresenterFacade statsFragmentListener, List<Object> goleadores) {
        this.goleadores = new ArrayList<>();

        this.goleadores.addAll(goleadores);
        this.ctx = ctx;
        this.statsFragmentListener = statsFragmentListener;
    }


    @Override
    public int getItemCount() {
        return goleadores.size();
    }

    /**
     * Clears and refills the held list in place, then redraws every row; an empty argument leaves
     * no rows.
     */
    public void setList(List<Object> aGoleadores){
        if(goleadores != null)
            goleadores.clear();
        else
            goleadores  = new ArrayList<>();


        goleadores.addAll(aGoleadores);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the element, so the holder passed in must have been created
        // for that same type.
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_ADMOD_NAT_CONTENT:
                 // Ad rows use no holder fields: the inflated root view is itself the ad view and
                 // is populated directly.
                 ConstantHelper.populateContentAdView((NativeContentAd) goleadores.get(position), (NativeContentAdView) holder.itemView);

                break;
            case TYPE_ADMOD_NAT_INSTALL:
                ConstantHelper.populateAppInstallAdView((NativeAppInstallAd) goleadores.get(position), (NativeAppInstallAdView)holder.itemView);
                break;

            case TYPE_SCORE: {
                ScorersViewHolder vGoleadorHolder = (ScorersViewHolder) holder;
                final Scorer goleador = (Scorer) goleadores.get(position);

                // Cargamos la foto del goleador si se le ha cargado url
                if (goleador.getFotoURL() != null && !goleador.getFotoURL().equals("")) {
                    Glide.with(ctx).load(goleador.getFotoURL()).placeholder(R.drawable.default_player_round).error(R.drawable.default_player_round).transform(new CircleTransformGlide(ctx)).into(vGoleadorHolder.jugadorImageView);
                } else  // si no se cargara la ruta por defecto
                    Glide.with(ctx).load(R.drawable.default_player_round).placeholder(R.drawable.default_player_round).transform(new CircleTransformGlide(ctx)).into(vGoleadorHolder.jugadorImageView);


                // The facade maps the team id to a crest URL, which must not be null because
                // contains is called on it. A URL containing "sinescudo" shows the local no-crest
                // drawable with no network load.
                String urlEquipo = statsFragmentListener.getUrlEquipo(goleador.getEquipID());

                if (urlEquipo.contains("sinescudo")) {
                    Glide.with(ctx).load(R.drawable.sinescudo).transform(new CircleTransformGlide(ctx)).into(vGoleadorHolder.equipoImageView);
                } else {

                    Glide.with(ctx).load(urlEquipo).error(R.drawable.sinescudo).transform(new CircleTransformGlide(ctx)).into(vGoleadorHolder.equipoImageView);
                }

                // The goal count is formatted with the device locale, so its digits follow that
                // locale; for example, 12 goals show as "12" in most locales.
                vGoleadorHolder.numeroDeGolesTextView.setText(String.format(Locale.getDefault(), "%d", goleador.getNumeroDeGoles()));
                // String concatenation turns the position number into its decimal text, for
                // example 3 becomes "3".
                vGoleadorHolder.posGoleador.setText("" + goleador.getPosicion());
                vGoleadorHolder.nombreJugadorTextView.setText(goleador.getNombreGoleador());
                vGoleadorHolder.nombreEquipoTextView.setText(ConstantHelper.stripHtml(goleador.getNombreEquipo()));
                // Listeners are set again on every bind and replace those of the scorer a recycled
                // row showed before, so a click always refers to this row's goleador.
                vGoleadorHolder.nombreEquipoTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statsFragmentListener != null) {
                            statsFragmentListener.teamSelected(goleador.getEquipID());
                        }
                    }
                });

                // Tapping anywhere on the stat block asks the facade to open that player's data by
                // scorer id.
                vGoleadorHolder.contentStat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        statsFragmentListener.selectPlayerData(goleador.getGoleadorID());
                    }
                });
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_ADMOD_NAT_CONTENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new NativeContentAdViewHolder(view);
            case TYPE_ADMOD_NAT_INSTALL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                return new NativeAppInstallAdViewHolder(view);

            case TYPE_SCORE:
                view = inflater.inflate(R.layout.listitem_scorers, parent, false);
                return new ScorersViewHolder(view);

            default:
                return null;
        }
    }

    public void clear() {
        if(goleadores != null)
            goleadores.clear();

        notifyDataSetChanged();
    }


    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header uses a fixed layout, and onBindHeaderViewHolder leaves it as inflated.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_goleadores, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for scorer rows; ButterKnife.bind in the constructor fills its fields through
     * ScorersAdapter$ScorersViewHolder_ViewBinding.
     */
    public class ScorersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.equipoImageView)
        ImageView equipoImageView;
        @BindView(R.id.goleadorImageView)
        ImageView jugadorImageView;
        @BindView(R.id.numeroDeGolesTextView)
        TextView numeroDeGolesTextView;
        @BindView(R.id.nombreJugadorTextView)
        TextView nombreJugadorTextView;
        @BindView(R.id.nombreEquipoTextView)
        TextView nombreEquipoTextView;
        @BindView(R.id.textPosicionGoleador)
        TextView posGoleador;
        @BindView(R.id.contentStat)
        LinearLayout contentStat;

        public ScorersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
