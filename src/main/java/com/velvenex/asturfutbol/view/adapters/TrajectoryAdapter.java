/*
 * Shows a team's matches as swipeable rows, each with both teams' names and crests, the date, and
 * the score when there is one. Tapping a row opens its swipe panel. The panel's buttons ask the
 * team presenter for the match record or preview by match id. The adapter owns its list. setList
 * copies the input and swaps it in on the main thread, while clear empties it on the calling
 * thread. Both redraw the whole list.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Trajectory;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrajectoryAdapter extends RecyclerView.Adapter<TrajectoryAdapter.TrajectoryViewHolder> {

    /**
     * Initialised at declaration so the constructor can add to it directly.
     */
    private ArrayList<Trajectory> trayectorias = new ArrayList<>();
    private Activity act;
    private TeamFragmentPresenterFacade presenterFacade;

    /**
     * list must not be null; its items are copied in, so later changes to the caller's list are
     * not seen.
     */
    public TrajectoryAdapter(Activity context , List<Trajectory> list, TeamFragmentPresenterFacade presenterFacade) {
        act = context;
        trayectorias.addAll(list);
        this.presenterFacade = presenterFacade;
    }

    @Override
    public int getItemCount() {
        return trayectorias.size();
    }

    /**
     * Uses the row's team id as its item id; RecyclerView consults this only when stable ids are
     * turned on.
     */
    @Override
    public long getItemId(int position) {
        return trayectorias.get(position).getEquipoID();
    }

    @Override
    public void onBindViewHolder(final TrajectoryViewHolder holder, int position) {
        final Trajectory tray = trayectorias.get(position);
        holder.eqLocal.setText(tray.getNombreEquipoLocal());
        holder.eqVis.setText(tray.getNombreEquipoVisitante());

        // One default crest serves both as the image for a missing crest and as the load-error
        // image.
        Integer idDrawableEscudo = R.drawable.default_team;
        // A URL is loaded only if it is non-null, non-empty and does not contain "sinescudo.jpg".
        // Otherwise the default crest is shown without the circle transform. The visiting crest
        // below follows the same rule.
        if (tray.getURLEquipoLocal()!=null && !tray.getURLEquipoLocal().equals("") && !tray.getURLEquipoLocal().contains("sinescudo.jpg"))
            Glide.with(act).load(tray.getURLEquipoLocal())
                    .error(idDrawableEscudo)
                    .transform(new CircleTransformGlide(act))
                    .into(holder.imgEqLocal);
        else
            Glide.with(act).load(idDrawableEscudo).into(holder.imgEqLocal);

        if (tray.getURLEquipoVisitante()!=null && !tray.getURLEquipoVisitante().equals("") && !tray.getURLEquipoVisitante().contains("sinescudo.jpg"))
            Glide.with(act).load(tray.getURLEquipoVisitante())
                    .error(idDrawableEscudo)
                    .transform(new CircleTransformGlide(act))
                    .into(holder.imgEqVis);
        else
            Glide.with(act).load(idDrawableEscudo).into(holder.imgEqVis);


        // -1 on either side marks a match with no result, so scores of 2 and -1 take the else
        // branch. A played match shows its score as "2 - 1", swaps the search icons and enables
        // the record button.
        if (tray.getResultadoLocal()!=-1 && tray.getResultadoVisitante()!=-1) {
            holder.iconSearchNotResult.setVisibility(View.GONE);
            holder.iconSearchResult.setVisibility(View.VISIBLE);
            holder.resultado.setVisibility(View.VISIBLE);
            holder.resultado.setText(String.format(Locale.getDefault(), "%d - %d", tray.getResultadoLocal(), tray.getResultadoVisitante()));
            holder.actaButton.setTextColor(Color.WHITE);
            holder.actaButton.setEnabled(true);
            // Only a played match gets a record listener. In the else branch a recycled row may
            // keep an older listener, but the disabled button does not respond to taps.
            holder.actaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenterFacade!=null)
                        presenterFacade.matchRecordPressed(tray.getIdPartido());
                }
            });
        } else {
            holder.iconSearchNotResult.setVisibility(View.VISIBLE);
            holder.iconSearchResult.setVisibility(View.GONE);
            holder.resultado.setVisibility(View.GONE);
            // The grey text shows that no record is available while the button is disabled.
            holder.actaButton.setTextColor(VelvenexGeneralHelper.getColor(act, R.color.light_gray_color));
            holder.actaButton.setEnabled(false);
        }

        holder.fecha.setText(tray.getFecha());
        // Tapping the row's content opens the swipe panel, where the record and preview buttons
        // sit.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.swipeLayout.open();
            }
        });

        // The preview is offered for every match, played or not; the presenter may be null, and
        // then the tap does nothing.
        holder.previoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenterFacade!=null)
                    presenterFacade.matchPreviewPressed(tray.getIdPartido());
            }
        });
    }

    @Override
    public TrajectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_matches, viewGroup, false);
        return new TrajectoryViewHolder(view);
    }

    /**
     * The given list is copied at once, but the contents are replaced and refreshed on the main
     * looper, so this can be called from a background thread. list must not be null.
     */
    public void setList(List<Trajectory> list) {
        final ArrayList<Trajectory> nuevaLista = new ArrayList<>(list);
        // The clear, addAll and notifyDataSetChanged run together on the main thread, so
        // RecyclerView never sees the list change without being told.
        Runnable actualizar = new Runnable() {
            @Override
            public void run() {
                if (trayectorias != null)
                    trayectorias.clear();
                else
                    trayectorias = new ArrayList<>();

                trayectorias.addAll(nuevaLista);
                notifyDataSetChanged();
            }
        };

        // May be called off the main thread
        if (Looper.myLooper() == Looper.getMainLooper())
            actualizar.run();
        else
            new Handler(Looper.getMainLooper()).post(actualizar);
    }

    /**
     * Runs entirely on the calling thread, with no hand-off to the main looper as in setList.
     */
    public void clear() {
        if (trayectorias != null)
            trayectorias.clear();

        notifyDataSetChanged();
    }

    /**
     * Holds one match row's views; ButterKnife.bind in the constructor fills all twelve annotated
     * fields.
     */
    static class TrajectoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_swipe) SwipeLayout swipeLayout;
        @BindView(R.id.contentResultado) RelativeLayout content;
        @BindView(R.id.escudoLocal) ImageView imgEqLocal;
        @BindView(R.id.escudoVis) ImageView imgEqVis;
        @BindView(R.id.nombreLocal) TextView eqLocal;
        @BindView(R.id.nombreVis) TextView eqVis;
        @BindView(R.id.fecha) TextView fecha;
        @BindView(R.id.resultado) TextView resultado;
        @BindView(R.id.actaButton) Button actaButton;
        @BindView(R.id.previoButton) Button previoButton;
        @BindView(R.id.iconLupaResult) IconTextView iconSearchResult;
        @BindView(R.id.iconLupaSinResult) IconTextView iconSearchNotResult;

        public TrajectoryViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
