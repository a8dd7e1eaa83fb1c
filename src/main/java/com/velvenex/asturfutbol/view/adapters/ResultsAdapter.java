/*
 * Feeds a RecyclerView with a mixed list of match results and native ads. getItemViewType picks a
 * type from each element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. For a match row, binding loads both crests with Glide and builds the
 * score, the date or status text and the record button state. It also wires clicks that pass team
 * or match ids to the presenter facade. setList and clearList replace the backing list and redraw
 * everything.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.ResultsMatch;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.holderAd.NativeAppInstallAdViewHolder;
import com.velvenex.asturfutbol.view.holderAd.NativeContentAdViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three places must stay in step.
     */
    private static final int TYPE_RESULT=0;
    private static final int TYPE_ADMOD_NAT_INSTALL = 2;
    private static final int TYPE_ADMOD_NAT_CONTENT = 3;

    /**
     * Holds ResultsMatch, NativeAppInstallAd or NativeContentAd elements in display order; its
     * size is the item count.
     */
    private List<Object> resultsMatches;
    private Context ctx;
    private ResultsFragmentPresenterFacade presenterFacade;

    /**
     * The incoming list is copied, so later changes to the caller's list do not show until setList
     * is called; a null list fails here.
     */
    public ResultsAdapter(Context context, ResultsFragmentPresenterFacade presenterFacade, List<Object> matches) {
        this.resultsMatches = new ArrayList<>(matches);
        this.ctx=context;
        this.presenterFacade= presenterFacade;
    }


    /**
     * Reuses the current list when given items, and falls back to an empty list on null. A null
     * argument therefore shows an empty list rather than failing.
     */
    public void setList(List<Object> matches) {
        if(matches!=null)
        {
            this.resultsMatches.clear();
        }
        else
        {
            this.resultsMatches=new ArrayList<>();
        }

        if (matches != null) {
            this.resultsMatches.addAll(matches);
        }
        // Redraws every row, since no finer change notification is computed.
        notifyDataSetChanged();
    }


    /**
     * Empties the list in place but keeps the object, so a later setList still works.
     */
    public void clearList() {
        if (resultsMatches!= null) resultsMatches.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the element itself, so the casts below match what
        // getItemViewType decided.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_RESULT:

                // Final so the click listeners below capture this match; a recycled holder gets
                // fresh listeners bound to its new match on every bind.
                final  ResultsMatch currentPartido = (ResultsMatch) resultsMatches.get(position);
                final ResultsViewHolder viewHolder = (ResultsViewHolder) holder;

                //Nombre de los equipos
                viewHolder.eqLocal.setText(ConstantHelper.stripHtml(currentPartido.getEqLocalNombre()));
                // stripHtml is applied to both names before display.
                viewHolder.eqVis.setText(ConstantHelper.stripHtml(currentPartido.getEqVisNombre()));


                //imagenes Local
                if(currentPartido.getEqLocalEscudoURL() == null || currentPartido.getEqLocalEscudoURL().equals("") || currentPartido.getEqLocalEscudoURL().contains("sinescudo")){
                    // A null, empty or "sinescudo" URL shows the bundled placeholder crest
                    // directly, with no circle transform.
                    Glide.with(ctx)
                            .load(R.drawable.sinescudo)
                            .into(viewHolder.imgEqLocal);
                }else{
                    // A real URL is loaded, cropped by CircleTransformGlide, with the placeholder
                    // shown until it arrives.
                    Glide.with(ctx)
                            .load(currentPartido.getEqLocalEscudoURL())
                            .transform(new CircleTransformGlide(ctx))
                            .placeholder(R.drawable.sinescudo)
                            .into(viewHolder.imgEqLocal);
                }

                //imagenes visitante
                if(currentPartido.getEqVisEscudoURL() == null || currentPartido.getEqVisEscudoURL().equals("") || currentPartido.getEqVisEscudoURL().contains("sinescudo")){
                    // Same rule as the home crest: a missing or "sinescudo" URL shows the
                    // placeholder.
                    Glide.with(ctx)
                            .load(R.drawable.sinescudo)
                            .into(viewHolder.imgEqVis);
                }else{

                    Glide.with(ctx)
                            .load(currentPartido.getEqVisEscudoURL())
                            .transform(new CircleTransformGlide(ctx))
                            .placeholder(R.drawable.sinescudo)
                            .into(viewHolder.imgEqVis);
                }


                //Fecha -- Resultado

                if (currentPartido.getEqLocalResultado() !=-1 && currentPartido.getEqVisResultado() !=-1) {
                    // -1 in either score means no result yet; both must be set to show the score.
                    // For example, 2 and 1 give "2 - 1".
                    viewHolder.iconSearchNotResult.setVisibility(View.GONE);
                    viewHolder.iconSearchResult.setVisibility(View.VISIBLE);
                    viewHolder.resultado.setVisibility(View.VISIBLE);
                    viewHolder.resultado.setText(String.format(Locale.getDefault(),"%d - %d", currentPartido.getEqLocalResultado(), currentPartido.getEqVisResultado()));
                }
                else
                {
                    // Without a full score, the score text is hidden and the other search icon is
                    // shown; every branch sets all three views because rows are recycled.
                    viewHolder.iconSearchNotResult.setVisibility(View.VISIBLE);
                    viewHolder.iconSearchResult.setVisibility(View.GONE);
                    viewHolder.resultado.setVisibility(View.GONE);
                }


                // Defaults to now when the match has no date, so the year check below only counts
                // when a date exists.
                Calendar calendar = Calendar.getInstance();
                if (currentPartido.getPartidoFecha() != null) {
                    calendar.setTime(currentPartido.getPartidoFecha());
                }
                // Day/month hour:minute, for example 07/03 17:30, with no year.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());

                // Status is compared in lower case, so "Finalizado" and "FINALIZADO" both match.
                // The branches are checked in order, and the first hit sets the text.
                if (currentPartido.getPartidoFecha() != null && currentPartido.getEstadoPartido().toLowerCase().equals("finalizado")) {
                    viewHolder.fecha.setText(formatter.format(currentPartido.getPartidoFecha()));
                }
                else if (currentPartido.getEstadoPartido().toLowerCase().equals("aplazado")) {
                    // Postponed, annulled and suspended matches show a status string instead of a
                    // date, even if a date is present.
                    viewHolder.fecha.setText(R.string.aplazado);
                }
                else if (currentPartido.getEstadoPartido().toLowerCase().equals("anulado")) {
                    viewHolder.fecha.setText(R.string.anulado);
                }
                else if (currentPartido.getEstadoPartido().toLowerCase().equals("suspendido")) {
                    viewHolder.fecha.setText(R.string.suspendido);
                }
                else if(currentPartido.getPartidoFecha() != null && currentPartido.getEstadoPartido().toLowerCase().equals("pendiente") && calendar.get(Calendar.YEAR) >= 2015) {
                    // A pending match shows its date only if that date's year is 2015 or later. A
                    // pending match dated 2014, or with no date, falls through to the "to be
                    // determined" text.
                    viewHolder.fecha.setText(formatter.format(currentPartido.getPartidoFecha()));
                }
                else {
                    // The fallback for every other status, and for a finished match with no date.
                    viewHolder.fecha.setText(R.string.por_determinar);
                }

                // The record button is enabled with white text only when the match has a record;
                // otherwise it is greyed and disabled, so its click listener cannot fire.
                if (currentPartido.hasActa()) {
                    viewHolder.actaButton.setTextColor(Color.WHITE);
                    viewHolder.actaButton.setEnabled(true);
                } else {
                    viewHolder.actaButton.setTextColor(VelvenexGeneralHelper.getColor(ctx,R.color.light_gray_color));
                    viewHolder.actaButton.setEnabled(false);
                }


                // The crest and the name of each team both report that team's id; each listener
                // checks the facade for null before calling it.
                viewHolder.imgEqLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenterFacade!=null) presenterFacade.teamSelected(currentPartido.getEqLocalID());
                    }
                });

                viewHolder.eqLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenterFacade!=null) presenterFacade.teamSelected(currentPartido.getEqLocalID());
                    }
                });

                viewHolder.eqVis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenterFacade!=null) presenterFacade.teamSelected(currentPartido.getEqVisID());
                    }
                });

                viewHolder.imgEqVis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenterFacade!=null) presenterFacade.teamSelected(currentPartido.getEqVisID());
                    }
                });

                // Both buttons pass the match id: the record button to matchRecordPressed, the
                // preview button to matchPreviewPressed.
                viewHolder.actaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenterFacade!=null) presenterFacade.matchRecordPressed(currentPartido.getPartidoID());
                    }
                });

                viewHolder.previoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenterFacade!=null) presenterFacade.matchPreviewPressed(currentPartido.getPartidoID());
                    }
                });

                // Tapping the row body opens its swipe layout, the same as swiping it.
                viewHolder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.swipeLayout.open();
                    }
                });

                break;

            case TYPE_ADMOD_NAT_INSTALL:
                // For ad rows the root view of the inflated layout is itself the native ad view,
                // so itemView is cast instead of a holder field.
                NativeAppInstallAdView currentAdInstall = (NativeAppInstallAdView) holder.itemView;
                ConstantHelper.populateAppInstallAdView((NativeAppInstallAd) resultsMatches.get(position),currentAdInstall);

                break;
            case TYPE_ADMOD_NAT_CONTENT:
                NativeContentAdView currentAdContent = (NativeContentAdView) holder.itemView;
                ConstantHelper.populateContentAdView((NativeContentAd) resultsMatches.get(position), currentAdContent);

                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the rows
        // itself.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType){
            case TYPE_RESULT:
                view = inflater.inflate(R.layout.listitem_matches, parent, false);
                return new ResultsViewHolder(view);

            case TYPE_ADMOD_NAT_INSTALL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                return new NativeAppInstallAdViewHolder(view);

            case TYPE_ADMOD_NAT_CONTENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new NativeContentAdViewHolder(view);
        }
        // Reached only for a type code outside the three above, which getItemViewType never
        // returns.
        return null;

    }

    @Override
    public int getItemCount() {
        // Ads count as items, so positions index the mixed list directly.
        return resultsMatches.size();
    }

    /**
     * Row holder for a match; its fields are filled by ButterKnife from the row layout ids and are
     * package-private so the binding can assign them.
     */
    public static class ResultsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.escudoLocal)
        ImageView imgEqLocal;

        @BindView(R.id.escudoVis)
        ImageView imgEqVis;

        @BindView(R.id.nombreLocal)
        TextView eqLocal;

        @BindView(R.id.nombreVis)
        TextView eqVis;

        @BindView(R.id.fecha)
        TextView fecha;

        @BindView(R.id.resultado)
        TextView resultado;

        @BindView(R.id.actaButton)
        Button actaButton;

        @BindView(R.id.previoButton)
        Button previoButton;

        @BindView(R.id.iconLupaResult)
        IconTextView iconSearchResult;

        @BindView(R.id.iconLupaSinResult)
        IconTextView iconSearchNotResult;

        @BindView(R.id.contentResultado)
        RelativeLayout content;

        @BindView(R.id.recyclerview_swipe)
        SwipeLayout swipeLayout;


        public ResultsViewHolder(View itemView) {
            super(itemView);

            // Finds this holder's binding class and fills every @BindView field; a missing id in
            // listitem_matches throws here.
            ButterKnife.bind(this, itemView);


        }

    }


    @Override
    public int getItemViewType(int position) {


        // The ad classes are checked first. Every other element is treated as a result, so the
        // list may hold only the two ad types and ResultsMatch, or the cast in onBindViewHolder
        // fails.
        if (resultsMatches.get(position) instanceof NativeAppInstallAd) {
            return TYPE_ADMOD_NAT_INSTALL;

        } else if (resultsMatches.get(position) instanceof NativeContentAd) {
            return TYPE_ADMOD_NAT_CONTENT;

        }

        return TYPE_RESULT;
    }


}
