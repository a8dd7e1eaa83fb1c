/*
 * Displays a match line-up as a two-column list, local team on the left and visitors on the right.
 * The constructor splits the incoming rows by side and role into starters, staff and substitutes,
 * tags each with type 0, 1 or 2, and passes starters and substitutes to
 * ConstantHelper.orderJugadores. Positions form three bands (starters, substitutes, staff), each
 * as tall as the longer of its two side lists, and onBindViewHolder, getItemCount and getHeaderId
 * all derive their answers from that layout. Tapping a filled cell hands its row to the presenter
 * facade, and clear empties every list and refreshes.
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
import com.velvenex.asturfutbol.model.entities.LineUpRow;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves the item rows and the StickyHeaderAdapter headers from the same six bucket lists, so any
 * change to how rows map to bands must be made in onBindViewHolder, getItemCount and getHeaderId
 * together.
 */
public class StartUpAdapter extends RecyclerView.Adapter<StartUpAdapter.ViewHolder> implements StickyHeaderAdapter<StartUpAdapter.HeaderHolder> {

    /**
     * Context for inflation and for every Glide load and CircleTransformGlide instance in
     * onBindViewHolder.
     */
    private Activity act;

    /**
     * Each adapter keeps its own inflater, obtained from the activity passed to the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Six per-side buckets filled only in the constructor; they are the sole source for item
     * count, header ids and row contents.
     */
    private List<LineUpRow> localSuplentes;
    private List<LineUpRow> visSuplentes;
    private List<LineUpRow> localTitulares;
    private List<LineUpRow> visTitulares;
    private List<LineUpRow> localStuff;
    private List<LineUpRow> visStuff;
    /**
     * Shallow copy of the constructor's list: later changes to the caller's list do not reach it,
     * but the LineUpRow objects are shared. It is read only by the emptiness check in
     * onBindHeaderViewHolder and is emptied by clear.
     */
    private ArrayList<LineUpRow> jugadores;

    /**
     * Receives the LineUpRow of a tapped cell through selectPlayerData.
     */
    private MatchRecordFragmentPresenterFacade presenterFacade;

    /**
     * A row whose team id equals localID goes to the local side, and any other id goes to the
     * visitors. Within a side the starter flag wins first; otherwise the row is staff or
     * substitute. For that test getJugadorClase must not be null, because it is lower-cased.
     */
    public StartUpAdapter(Activity activity, List<LineUpRow> jugadorEquipoList, long localID, MatchRecordFragmentPresenterFacade presenterFacade) {

        this.presenterFacade=presenterFacade;
        act = activity;
        inflater = (LayoutInflater) act
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        jugadores = new ArrayList<>(jugadorEquipoList);

        localStuff=new ArrayList<>();
        localSuplentes=new ArrayList<>();
        localTitulares=new ArrayList<>();

        visStuff=new ArrayList<>();
        visSuplentes=new ArrayList<>();
        visTitulares=new ArrayList<>();

        for (LineUpRow j:jugadores) {
            if(j.getEquipoID()==localID){
                if(j.getJugadorTitular()){
                    // setTipo changes the shared row object itself, so rows in the caller's list
                    // carry the type as well: 0 starter, 1 staff, 2 substitute.
                    j.setTipo(0);
                    localTitulares.add(j);
                }else if(j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("entrenador") ||
                        j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("delegado") ||
                        j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("técnico") ||
                        j.getJugadorDorsal()==0){
                    // The staff test lower-cases the class with the device locale, so "Entrenador"
                    // or "DELEGADO" also match, and dorsal 0 alone also marks staff. Example: a
                    // non-starter with class "Jugador" and dorsal 0 lands here, while the same row
                    // with dorsal 9 becomes a substitute.
                    j.setTipo(1);
                    localStuff.add(j);
                }else{
                    j.setTipo(2);
                    localSuplentes.add(j);
                }
            }else{
                // The visitor branch applies the same three-way test, filling the vis buckets.
                if(j.getJugadorTitular()){
                    j.setTipo(0);
                    visTitulares.add(j);
                }else if(j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("entrenador") ||
                        j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("delegado") ||
                        j.getJugadorClase().toLowerCase(Locale.getDefault()).contains("técnico") ||
                        j.getJugadorDorsal()==0){
                    j.setTipo(1);
                    visStuff.add(j);
                }else{
                    j.setTipo(2);
                    visSuplentes.add(j);
                }
            }
        }

        // Staff lists keep their arrival order; only starters and substitutes are reordered, and
        // this happens before any binding.
        ConstantHelper.orderJugadores(localTitulares);
        ConstantHelper.orderJugadores(localSuplentes);
        ConstantHelper.orderJugadores(visTitulares);
        ConstantHelper.orderJugadores(visSuplentes);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every position uses the one two-column row layout; getItemViewType is not overridden, so
        // viewType is always 0 and is not read.
        View itemView = inflater.inflate(R.layout.listitem_startup, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Maps position to a band and an index within it by subtracting the heights of the bands
     * above; each column then either binds its row or hides itself. Example: starters 11 and 10,
     * substitutes 5 and 7 give maxItems 11 and maxSuplentes 7. Position 10 shows local starter 10
     * beside an empty visitor cell, position 13 shows substitute index 2 on both sides, and
     * position 18 shows staff index 0.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Band heights are recomputed from the current list sizes on every bind, which keeps this
        // method in step with getItemCount and getHeaderId.
        int maxItems = Math.max(localTitulares.size(), visTitulares.size());
        int maxSuplentes = Math.max(localSuplentes.size(), visSuplentes.size());

        // Resource id passed to Glide when a row has no photo, so a recycled view still gets a new
        // load instead of keeping the previous row's image.
        Integer img = R.drawable.default_player_round;

        if (position < maxItems) {

            // The two columns of a band can differ in length, so each side checks its own list
            // size and, past its end, hides its views rather than indexing out of range.
            if(localTitulares!=null && localTitulares.size()>position && localTitulares.get(position)!=null){
                holder.localImagView.setVisibility(View.VISIBLE);
                holder.localTextView.setVisibility(View.VISIBLE);
                holder.localApellidosTextView.setVisibility(View.VISIBLE);

                // Declared final so the anonymous listener can capture it; each bind installs a
                // new listener carrying the row for that position.
                final LineUpRow jugador = localTitulares.get(position);

                holder.contentLocalPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                // A null or empty photo loads the default drawable without the circle transform; a
                // photo that fails to load falls back to the same drawable through error().
                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.localImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.localImagView);
                }

                // The name is split on commas: the first part follows the dorsal on the top line,
                // and the trimmed second part goes on the line below. Example: dorsal 7 and "A, B"
                // give "7. A" and "B". "A," splits to one part because String.split drops trailing
                // empty strings, so the lower line is blank. Three or more parts show the whole
                // name after the dorsal.
                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        if (strDirs.length == 2) {
                            holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.localApellidosTextView.setText(strDirs[1].trim());
                        }
                        else if (strDirs.length == 1) {
                            holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.localApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                        }
                    } catch (Exception e) {
                        // Any exception while splitting or formatting falls back to the dorsal
                        // followed by the unsplit name.
                        holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                    }

                } else {
                    holder.localTextView.setText("");
                    holder.localApellidosTextView.setText("");
                }
                // Any nonzero getPortero value shows the localPTImg marker; zero hides it, which
                // also resets a recycled holder.
                if(jugador.getPortero()!=0){
                    holder.localPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.localPTImg.setVisibility(View.GONE);


            }else{
                // Clearing the listener as well as hiding the views means an empty cell neither
                // shows nor reports the row the recycled holder last bound.
                holder.contentLocalPlantilla.setOnClickListener(null);
                holder.localPTImg.setVisibility(View.GONE);

                holder.localImagView.setVisibility(View.GONE);
                holder.localTextView.setVisibility(View.GONE);
                holder.localApellidosTextView.setVisibility(View.GONE);
            }
            // The visitor column repeats the local steps at the same index, writing into the
            // right-hand views and contentVisPlantilla.
            if(visTitulares!=null && visTitulares.size()>position && visTitulares.get(position)!=null){
                holder.visImagView.setVisibility(View.VISIBLE);
                holder.visTextView.setVisibility(View.VISIBLE);
                holder.visApellidosTextView.setVisibility(View.VISIBLE);

                final LineUpRow jugador = visTitulares.get(position);

                holder.contentVisPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.visImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.visImagView);
                }

                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        if (strDirs.length == 2) {
                            holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.visApellidosTextView.setText(strDirs[1].trim());

                        } else if (strDirs.length == 1) {
                            holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.visApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                    }

                } else {
                    holder.visTextView.setText("");
                    holder.visApellidosTextView.setText("");
                }
                if(jugador.getPortero()!=0){
                    holder.visPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.visPTImg.setVisibility(View.GONE);

            }else{
                holder.contentVisPlantilla.setOnClickListener(null);
                holder.visPTImg.setVisibility(View.GONE);

                holder.visImagView.setVisibility(View.GONE);
                holder.visTextView.setVisibility(View.GONE);
                holder.visApellidosTextView.setVisibility(View.GONE);
            }

        }else if(position<maxItems+maxSuplentes){
            // The substitute band starts right after the taller starter column. Its index is
            // position minus maxItems, so with maxItems 11, position 11 shows substitute 0 on each
            // side that has one.
            if(localSuplentes!=null && localSuplentes.size()>position-maxItems && localSuplentes.get(position-maxItems)!=null){
                holder.localImagView.setVisibility(View.VISIBLE);
                holder.localTextView.setVisibility(View.VISIBLE);
                holder.localApellidosTextView.setVisibility(View.VISIBLE);

                final LineUpRow jugador = localSuplentes.get(position-maxItems);

                holder.contentLocalPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.localImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.localImagView);
                }

                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        if (strDirs.length == 2) {
                            holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.localApellidosTextView.setText(strDirs[1].trim());

                        } else if (strDirs.length == 1) {
                            holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.localApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                    }

                } else {
                    holder.localTextView.setText("");
                    holder.localApellidosTextView.setText("");
                }
                if(jugador.getPortero()!=0){
                    holder.localPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.localPTImg.setVisibility(View.GONE);
            }else{
                holder.contentLocalPlantilla.setOnClickListener(null);
                holder.localPTImg.setVisibility(View.GONE);

                holder.localImagView.setVisibility(View.GONE);
                holder.localTextView.setVisibility(View.GONE);
                holder.localApellidosTextView.setVisibility(View.GONE);
            }

            // Visitor substitutes use the same offset index as the local ones, which keeps both
            // columns aligned row by row.
            if(visSuplentes!=null && visSuplentes.size()>position-maxItems && visSuplentes.get(position-maxItems)!=null){
                holder.visImagView.setVisibility(View.VISIBLE);
                holder.visTextView.setVisibility(View.VISIBLE);
                holder.visApellidosTextView.setVisibility(View.VISIBLE);

                final LineUpRow jugador = visSuplentes.get(position-maxItems);

                holder.contentVisPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.visImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.visImagView);
                }

                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        if (strDirs.length == 2) {
                            holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.visApellidosTextView.setText(strDirs[1].trim());

                        } else if (strDirs.length == 1) {
                            holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), strDirs[0]));
                            holder.visApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.visTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                    }

                } else {
                    holder.visApellidosTextView.setText("");
                    holder.visTextView.setText("");
                }
                if(jugador.getPortero()!=0){
                    holder.visPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.visPTImg.setVisibility(View.GONE);

            }else{
                holder.contentVisPlantilla.setOnClickListener(null);
                holder.visPTImg.setVisibility(View.GONE);

                holder.visImagView.setVisibility(View.GONE);
                holder.visTextView.setVisibility(View.GONE);
                holder.visApellidosTextView.setVisibility(View.GONE);
            }


        }else{

            // The staff band covers every position from maxItems plus maxSuplentes on.
            // getItemCount stops at the longer staff list, so the index stays below that list's
            // size and only the shorter side can run out. Example: with maxItems 11 and
            // maxSuplentes 7, position 19 shows staff index 1.
            if(localStuff!=null && localStuff.size()>position-maxItems-maxSuplentes && localStuff.get(position-maxItems-maxSuplentes)!=null){
                holder.localImagView.setVisibility(View.VISIBLE);
                holder.localTextView.setVisibility(View.VISIBLE);
                holder.localApellidosTextView.setVisibility(View.VISIBLE);

                final LineUpRow jugador = localStuff.get(position-maxItems-maxSuplentes);

                holder.contentLocalPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.localImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.localImagView);
                }

                // Staff names use the same comma rule as players, minus the dorsal: "A, B" shows
                // "A" on top and "B" below.
                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        // Staff names are shown without the dorsal prefix.
                        if (strDirs.length == 2) {
                            holder.localTextView.setText(strDirs[0]);
                            holder.localApellidosTextView.setText(strDirs[1].trim());

                        } else if (strDirs.length == 1) {
                            holder.localTextView.setText(strDirs[0]);
                            holder.localApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.localTextView.setText(jugador.getJugadorName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.localTextView.setText(String.format(Locale.getDefault(), "%d. %s", jugador.getJugadorDorsal(), jugador.getJugadorName()));
                    }

                } else {
                    holder.localTextView.setText("");
                    holder.localApellidosTextView.setText("");
                }
                if(jugador.getPortero()!=0){
                    holder.localPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.localPTImg.setVisibility(View.GONE);
            }else{
                holder.contentLocalPlantilla.setOnClickListener(null);
                holder.localPTImg.setVisibility(View.GONE);

                holder.localImagView.setVisibility(View.GONE);
                holder.localTextView.setVisibility(View.GONE);
                holder.localApellidosTextView.setVisibility(View.GONE);
            }

            // The visitor staff column uses the same offset and the same display without a dorsal.
            if(visStuff!=null && visStuff.size()>position-maxItems-maxSuplentes && visStuff.get(position-maxItems-maxSuplentes)!=null){
                holder.visImagView.setVisibility(View.VISIBLE);
                holder.visTextView.setVisibility(View.VISIBLE);
                holder.visApellidosTextView.setVisibility(View.VISIBLE);

                final LineUpRow jugador = visStuff.get(position-maxItems-maxSuplentes);

                holder.contentVisPlantilla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterFacade.selectPlayerData(jugador);
                    }
                });

                if (jugador.getJugadorPhoto() != null && !jugador.getJugadorPhoto().equals("")) {
                    Glide.with(act)
                            .load(jugador.getJugadorPhoto())
                            .placeholder(R.drawable.default_player_round)
                            .error(R.drawable.default_player_round)
                            .transform(new CircleTransformGlide(act))
                            .into(holder.visImagView);
                } else {
                    Glide.with(act)
                            .load(img)
                            .placeholder(R.drawable.default_player_round)
                            .into(holder.visImagView);
                }

                if (jugador.getJugadorName() != null && jugador.getJugadorName().length() > 0) {
                    try {
                        String[] strDirs = jugador.getJugadorName().split(",");

                        if (strDirs.length == 2) {
                            holder.visTextView.setText(strDirs[0]);
                            holder.visApellidosTextView.setText(strDirs[1].trim());

                        } else if (strDirs.length == 1) {
                            holder.visTextView.setText(strDirs[0]);
                            holder.visApellidosTextView.setText("");
                        } else {
                            if (jugador.getJugadorName()!=null)
                                holder.visTextView.setText(jugador.getJugadorName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.visTextView.setText(jugador.getJugadorName());
                    }

                } else {
                    holder.visTextView.setText("");
                    holder.visApellidosTextView.setText("");
                }
                if(jugador.getPortero()!=0){
                    holder.visPTImg.setVisibility(View.VISIBLE);
                }else
                    holder.visPTImg.setVisibility(View.GONE);

            }else{
                holder.contentVisPlantilla.setOnClickListener(null);
                holder.visPTImg.setVisibility(View.GONE);

                holder.visImagView.setVisibility(View.GONE);
                holder.visTextView.setVisibility(View.GONE);
                holder.visApellidosTextView.setVisibility(View.GONE);
            }

        }

    }

    /**
     * ButterKnife.bind fills the four annotated fields from their ids; the name lines and photos
     * are looked up directly. The two RelativeLayout containers receive the click listeners, so
     * the whole half-row responds to taps.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.localPtImageView)
        ImageView localPTImg;

        @BindView(R.id.visPtImageView)
        ImageView visPTImg;

        @BindView(R.id.contentVisPlantilla)
        RelativeLayout contentVisPlantilla;

        @BindView(R.id.contentLocalPlantilla)
        RelativeLayout contentLocalPlantilla;

        public TextView localTextView;
        public TextView visTextView;

        public ImageView localImagView;
        public ImageView visImagView;

        public TextView localApellidosTextView;
        public TextView visApellidosTextView;


        public ViewHolder(View itemView) {
            super(itemView);

            // This must run before any bind reaches the annotated fields, which stay null until
            // then; a missing annotated id makes this call fail instead of leaving a null field.
            ButterKnife.bind(this, itemView);

            // Unlike the ButterKnife fields, these lookups are not checked here; findViewById
            // returns null for an id the layout lacks.
            localTextView = (TextView) itemView.findViewById(R.id.localTextView);
            visTextView = (TextView) itemView.findViewById(R.id.visTextView);

            localImagView = (ImageView) itemView.findViewById(R.id.localImageView);
            visImagView = (ImageView) itemView.findViewById(R.id.visImageView);

            localApellidosTextView = (TextView) itemView.findViewById(R.id.localApellidosTextView);
            visApellidosTextView = (TextView) itemView.findViewById(R.id.visApellidosTextView);

        }
    }

    /**
     * Empties the copy and all six buckets in place, then notifies the RecyclerView. Afterwards
     * getItemCount is 0 and headers get no text, and nothing in the adapter refills the lists.
     */
    public void clear() {

        if(jugadores!=null)
            jugadores.clear();

        if(localTitulares!=null)
            localTitulares.clear();
        if(visTitulares!=null)
            visTitulares.clear();
        if(localSuplentes!=null)
            localSuplentes.clear();
        if(visSuplentes!=null)
            visSuplentes.clear();
        if(localStuff!=null)
            localStuff.clear();
        if(visStuff!=null)
            visStuff.clear();

        // Without this the RecyclerView would keep its old count and bind positions the emptied
        // lists no longer hold.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Sum of the three band heights. Example: starters 11 and 10, substitutes 5 and 7, staff 3
        // and 2 give 11 + 7 + 3 = 21 rows; an empty band adds 0.
        return Math.max(localTitulares.size(), visTitulares.size())+Math.max(localSuplentes.size(), visSuplentes.size())+Math.max(localStuff.size(), visStuff.size());
    }

    @Override
    public long getHeaderId(int position) {

        // Uses the same band limits as onBindViewHolder, so all rows in a band share one header id
        // and the sticky header changes only at band edges. With 11 starters and 7 substitutes,
        // positions 0 to 10 give 0, 11 to 17 give 1, and 18 on give 2. With no substitutes at all,
        // position 11 gives 2 and id 1 never appears.
        if (position < Math.max(localTitulares.size(), visTitulares.size())) {
            return 0;
        } else if (position < Math.max(localSuplentes.size(), visSuplentes.size())+Math.max(localTitulares.size(), visTitulares.size()))
            return 1;
        else
            return 2;
    }

    @Override
    public StartUpAdapter.HeaderHolder
    onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers reuse the listitem_calendar_header layout, whose headerTextView is all
        // HeaderHolder keeps.
        final View view = inflater
                .inflate(R.layout.listitem_calendar_header, parent, false);
        return new StartUpAdapter.HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(StartUpAdapter.HeaderHolder holder, int position) {
        // Header ids map 0 to titulares, 1 to suplentes and 2 to cuerpo_tecnico; while jugadores
        // is empty, as after clear, the text is left unset.
        if (jugadores!=null && jugadores.size()>0) {
            // The cast to int keeps the value, since getHeaderId only returns 0, 1 or 2.
            switch ((int) getHeaderId(position)){
                case 0:
                    holder.headheaderTextView.setText(R.string.titulares);
                    break;
                case 1:
                    holder.headheaderTextView.setText(R.string.suplentes);
                    break;
                case 2:
                    holder.headheaderTextView.setText(R.string.cuerpo_tecnico);
                    holder.headheaderTextView.setText(R.string.cuerpo_tecnico);
                    break;
            }
        }
    }

    /**
     * Holds the single text view that onBindHeaderViewHolder fills with a section title.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView headheaderTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headheaderTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }
}
