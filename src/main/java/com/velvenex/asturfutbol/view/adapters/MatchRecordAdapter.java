/*
 * Shows a match's incidents as rows of a vertical timeline in a RecyclerView. The adapter keeps
 * its own list of MatchRecordIncident. onCreateViewHolder inflates the row, and
 * MatchRecordViewHolder binds its views, colors, heights and drawables. onBindViewHolder chooses
 * which side panels to show for each incident from its type, its local and visitor flags and its
 * comment text. It loads the event icon and player photos through Glide and sets click listeners
 * that hand an incident to the presenter facade's selectPlayerData. Rows are reused, so each bind
 * first resets the row height and hides the side panels before it shows the ones the incident
 * needs.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.MatchRecordIncident;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchRecordAdapter extends RecyclerView.Adapter<MatchRecordAdapter.MatchRecordViewHolder> {

    /**
     * Receives the incident or substitute chosen when a player panel in a row is clicked.
     */
    private MatchRecordFragmentPresenterFacade presenterFacade;
    /**
     * Used for Glide requests, string and drawable lookups, and the package name passed to
     * getIdentifier.
     */
    private Activity act;

    /**
     * Backing list indexed by adapter position; the constructor always creates it, so it is not
     * null afterwards.
     */
    private ArrayList<MatchRecordIncident> incidencias;

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen here. A null list, as a match record without items gives, leaves the adapter empty.
     */
    public MatchRecordAdapter(Activity act, List<MatchRecordIncident> items,
                              MatchRecordFragmentPresenterFacade presenterFacade) {
        this.incidencias = new ArrayList<>();
        this.presenterFacade = presenterFacade;
        this.act = act;
        if (items != null) incidencias.addAll(items);
    }

    @Override
    public MatchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_timeline,
                parent, false);
        return new MatchRecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MatchRecordViewHolder holder, final int position) {
        // position must lie between 0 and getItemCount() - 1.
        final MatchRecordIncident incidencia = incidencias.get(position);
        // The event height is restored on every bind. Only a visitor substitution raises it to
        // heightCambio, and a reused row would otherwise keep that taller height.
        holder.contentAllTimeLine.getLayoutParams().height = holder.heightEvento;
        // Es el tiempo de inicio de partido por lo cual omitimos mostrar info y solo mostramos
        //la linea de tiempo para que se perciba como un inicio
        if (incidencia.getIncidenciaTipo() == 0){
            holder.contentCambioLoc.setVisibility(View.GONE);
            holder.contentEventTime.setVisibility(View.GONE);
            holder.contentLocPlayer.setVisibility(View.GONE);
            holder.contentVisPlayer.setVisibility(View.GONE);
            holder.contentCambioVis.setVisibility(View.GONE);
        } else {
            // Every side panel starts hidden here, and the branches below turn on only the ones
            // this incident uses.
            holder.contentEventTime.setVisibility(View.VISIBLE);
            holder.contentCambioVis.setVisibility(View.GONE);
            holder.contentCambioLoc.setVisibility(View.GONE);
            holder.contentLocPlayer.setVisibility(View.GONE);
            holder.contentVisPlayer.setVisibility(View.GONE);
            //Si existen eventos en el mismo minuto no mostramos minuto repetido en el adaptador
            if (incidencia.getShowMinutes()){
                holder.tiempoText.setVisibility(View.VISIBLE);
            } else {
                holder.tiempoText.setVisibility(View.GONE);
            }
            // The text is set even when hidden, so it is ready if visibility changes; for example,
            // minute 45 gives "45'".
            holder.tiempoText.setText(String.format(Locale.getDefault(), "%d",
                    incidencia.getIncidenciaMinuto()) + "'");
            // The image name must not be null, since contains is called on it; the suffix held in
            // R.string.png is removed so the name matches a resource entry name.
            String imageName = incidencia.getIncidenciaImage();
            if (imageName.contains(act.getResources().getString(R.string.png))) {
                imageName =  imageName.replace(act.getResources().getString(R.string.png),"");
            }
            // getIdentifier looks up the name under the resource type held in R.string.drawable in
            // this app's package, and returns 0 when no such resource exists.
            Glide.with(act)
                    .load(act.getResources().getIdentifier(imageName,
                            act.getResources().getString(R.string.drawable), act.getPackageName()))
                    .into(holder.imgEventTime);

            //En las filas donde existe evento se pinta el contendor del mismo de forma diferente
            if (incidencia.getIncidenciaTipo() == 2) {
                // Type 2 gets the red background with white minute text; every other non-zero type
                // gets the white background with black text.
                holder.fondoGol();
            } else {
                holder.fondoEvent();
            }

            //Se distingue las distintas posiciones de las incidencias y etiquetas dependiendo del
            // los datos  obtenidos en la incidencia
            if (incidencia.getIncidenciaLocal() && !incidencia.getIncidenciaVisitante()) {
                // A local incident whose local comment contains "propia" in any letter case (for
                // example "Propia") is drawn on the visitor side; a null comment skips this case.
                if (incidencia.getIncidenciaComentarioLocal() != null && incidencia
                        .getIncidenciaComentarioLocal().toLowerCase().contains("propia")) {
                    holder.contentVisPlayer.setVisibility(View.VISIBLE);
                    Glide.with(act).load(incidencia.getIncidenciaPlayerUrl())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.imgIncVis);

                    holder.visText.setText(String.format("%s (%s)", incidencia.getIncidenciaPlayerNombre(),
                                incidencia.getIncidenciaComentarioLocal()));
                    //incidencia de gol, en la parte derecha de la linea de tiempo
                    holder.contentVisPlayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenterFacade.selectPlayerData(incidencia);
                        }
                    });

                } else {
                    // Type 3 also shows the substitute panel on the local side, alongside the main
                    // player.
                    if (incidencia.getIncidenciaTipo() == 3) {
                        holder.contentCambioLoc.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The click builds a fresh incident holding only the substitute's
                                // ID and photo URL, so the presenter receives that player instead
                                // of the incident's main player.
                                MatchRecordIncident cambio = new MatchRecordIncident();
                                cambio.setIncidenciaPlayerID(incidencia.getIncidenciaCambioID());
                                cambio.setIncidenciaPlayerUrl(incidencia.getIncidenciaCambioUrl());
                                presenterFacade.selectPlayerData(cambio);
                            }
                        });
                        //incidencia extra de cambio de jugador
                        holder.contentCambioLoc.setVisibility(View.VISIBLE);
                        holder.localCambioText.setText(incidencia.getIncidenciaCambioNombre());
                        Glide.with(act).load(incidencia.getIncidenciaCambioUrl())
                                .placeholder(R.drawable.default_player_round)
                                .error(R.drawable.default_player_round)
                                .transform(new CircleTransformGlide(act))
                                .into(holder.imgCambioIncLocal);
                    }

                    //incidencia neutral, en la parte izquierda de la linea de tiempo
                    holder.contentLocPlayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenterFacade.selectPlayerData(incidencia);
                        }
                    });

                    holder.contentLocPlayer.setVisibility(View.VISIBLE);
                    // The placeholder shows while loading and also replaces a failed load; the
                    // photo is cropped to a circle.
                    Glide.with(act).load(incidencia.getIncidenciaPlayerUrl())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.imgIncLoc);
                    // The label is "N (C)" when comment C is non-empty, otherwise just the
                    // player's name N.
                    if (incidencia.getIncidenciaComentarioLocal() != null &&
                            incidencia.getIncidenciaComentarioLocal().length() != 0) {
                        holder.localText.setText(String.format("%s (%s)", incidencia.getIncidenciaPlayerNombre(),
                                incidencia.getIncidenciaComentarioLocal()));
                    } else {
                        holder.localText.setText(incidencia.getIncidenciaPlayerNombre());
                    }
                }


            } else if (!incidencia.getIncidenciaLocal() && incidencia.getIncidenciaVisitante()) {
                // Mirror of the local case: a visitor incident whose visitor comment contains
                // "propia" is drawn on the local side with an "N (C)" label.
                if (incidencia.getIncidenciaComentarioVisitante() != null && incidencia
                        .getIncidenciaComentarioVisitante().toLowerCase().contains("propia")) {
                    holder.contentLocPlayer.setVisibility(View.VISIBLE);
                    Glide.with(act).load(incidencia.getIncidenciaPlayerUrl())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.imgIncLoc);
                    holder.localText.setText(String.format("%s (%s)", incidencia.getIncidenciaPlayerNombre(),
                            incidencia.getIncidenciaComentarioVisitante()));
                    //incidencia de gol, en la parte izquierda de la linea de tiempo
                    holder.contentLocPlayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenterFacade.selectPlayerData(incidencia);
                        }
                    });
                } else {
                    holder.contentVisPlayer.setVisibility(View.VISIBLE);
                    if (incidencia.getIncidenciaTipo() == 3) {
                        // A visitor substitution row is made taller to fit the extra panel; the
                        // next bind of this holder resets the height.
                        holder.contentAllTimeLine.getLayoutParams().height = holder.heightCambio;
                        //incidencia de cambio de jugador
                        holder.contentCambioVis.setVisibility(View.VISIBLE);
                        holder.visCambioText.setText(incidencia.getIncidenciaCambioNombre());
                        Glide.with(act).load(incidencia.getIncidenciaCambioUrl())
                                .placeholder(R.drawable.default_player_round)
                                .error(R.drawable.default_player_round)
                                .transform(new CircleTransformGlide(act))
                                .into(holder.imgCambioIncVis);
                        holder.contentCambioVis.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As on the local side, only the substitute's ID and URL are
                                // passed, so the selection refers to the substitute.
                                MatchRecordIncident cambio = new MatchRecordIncident();
                                cambio.setIncidenciaPlayerID(incidencia.getIncidenciaCambioID());
                                cambio.setIncidenciaPlayerUrl(incidencia.getIncidenciaCambioUrl());
                                //incidencia extra de cambio de jugador
                                presenterFacade.selectPlayerData(cambio);
                            }
                        });
                    }

                    //incidencia neutral, en la parte derecha de la linea de tiempo
                    holder.contentVisPlayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenterFacade.selectPlayerData(incidencia);
                        }
                    });

                    holder.localCambioText.setText(incidencia.getIncidenciaPlayerNombre());
                    Glide.with(act).load(incidencia.getIncidenciaPlayerUrl())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.imgIncVis);
                    // Same label rule as the local side, using the visitor comment.
                    if (incidencia.getIncidenciaComentarioVisitante() != null &&
                            incidencia.getIncidenciaComentarioVisitante().length() != 0) {
                        holder.visText.setText(String.format("%s (%s)", incidencia.getIncidenciaPlayerNombre(),
                                incidencia.getIncidenciaComentarioVisitante()));
                    } else {
                        holder.visText.setText(incidencia.getIncidenciaPlayerNombre());
                    }
                }

            } else if (incidencia.getIncidenciaLocal()) {
                holder.contentVisPlayer.setVisibility(View.VISIBLE);
                holder.contentLocPlayer.setVisibility(View.VISIBLE);
                if (incidencia.getIncidenciaComentarioVisitante() != null &&
                        incidencia.getIncidenciaComentarioVisitante().length() != 0) {
                    holder.visText.setText(String.format("%s (%s)", incidencia.getIncidenciaTextoVisitante(),
                            incidencia.getIncidenciaComentarioVisitante()));
                } else {
                    holder.visText.setText(incidencia.getIncidenciaTextoVisitante());
                }
                if (incidencia.getIncidenciaComentarioLocal() != null &&
                        incidencia.getIncidenciaComentarioLocal().length() != 0) {
                    holder.localText.setText(String.format("%s (%s)", incidencia.getIncidenciaTexto(),
                            incidencia.getIncidenciaComentarioLocal()));
                } else {
                    holder.localText.setText(incidencia.getIncidenciaTexto());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own copy, so later changes to the caller's list do not change it.
        return incidencias.size();
    }

    /**
     * Empties the list and asks the RecyclerView to redraw every row, so the timeline becomes
     * empty.
     */
    public void clear() {
        if (incidencias != null)
            this.incidencias.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row slot and not the incident shown in it.
        return position;
    }

    /**
     * Row holder whose annotated fields are package-private so the binding class can assign them
     * directly.
     */
    public class MatchRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.minutoTextView) TextView tiempoText;
        @BindView(R.id.visIncImageView) ImageView imgIncVis;
        @BindView(R.id.visCamIncImageView) ImageView imgCambioIncVis;
        @BindView(R.id.visTextView) TextView visText;
        @BindView(R.id.visCamTextView) TextView visCambioText;
        @BindView(R.id.localIncImageView) ImageView imgIncLoc;
        @BindView(R.id.localCamIncImageView) ImageView imgCambioIncLocal;
        @BindView(R.id.localCamTextView) TextView localCambioText;
        @BindView(R.id.localTextView) TextView localText;
        @BindView(R.id.contentEventTime) RelativeLayout contentEventTime;
        @BindView(R.id.contentCambioLoc) RelativeLayout contentCambioLoc;
        @BindView(R.id.contentCambioVis) RelativeLayout contentCambioVis;
        @BindView(R.id.contentPlayerVis) RelativeLayout contentVisPlayer;
        @BindView(R.id.contentPlayerLoc) RelativeLayout contentLocPlayer;
        @BindView(R.id.contentAllTimeLine) RelativeLayout contentAllTimeLine;
        @BindView(R.id.contentLineTime) View contentLineTime;
        @BindView(R.id.imgEventTime) ImageView imgEventTime;
        /**
         * The drawables, colors and heights are read once per holder when it is bound, and are
         * shared by every bind of that holder.
         */
        @BindDrawable(R.drawable.time_line_red) Drawable redDrawable;
        @BindColor(R.color.grey_white_1000) int whiteColor;
        @BindColor(R.color.grey_black_1000) int blackColor;
        @BindDrawable(R.drawable.time_line_white) Drawable whiteDrawable;
        @BindDimen(R.dimen.height_line_cambio) int heightCambio;
        @BindDimen(R.dimen.height_line_evento) int heightEvento;

        public MatchRecordViewHolder(View itemView) {
            super(itemView);
            // Binding must finish here, before onBindViewHolder, fondoGol or fondoEvent use any
            // field.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Goal styling: red event background and white minute text.
         */
        public void fondoGol(){
            contentEventTime.setBackground(redDrawable);
            tiempoText.setTextColor(whiteColor);
        }

        /**
         * Styling for any other event: white event background and black minute text.
         */
        public void fondoEvent(){
            contentEventTime.setBackground(whiteDrawable);
            tiempoText.setTextColor(blackColor);
        }
    }
}
