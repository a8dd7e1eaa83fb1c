/*
 * Fills a RecyclerView with league-table rows from a list of Classification entries and gives all
 * rows one shared sticky header. For each row, onBindViewHolder draws a medal or a position
 * number, the team crest, the stat counters, an alternating background, a movement arrow and up to
 * five recent-result badges. It also passes clicks on the team name to the presenter facade. A
 * floating part of each row follows the shared HorizontalScrollView through a scroll listener
 * stored on the holder. setList and clear change the current list in place and then notify the
 * RecyclerView.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Classification;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> implements
        StickyHeaderAdapter<ClassificationAdapter.HeaderHolder> {

    /**
     * The constructor stores the caller's list by reference, so setList and clear empty and refill
     * that same list object.
     */
    private List<Classification>            classificationItems;
    private Context                         ctx;
    private ClassificationFragmentPresenterFacade presenterFacade;
    private HorizontalScrollView            scrollView;

    public ClassificationAdapter(Context ctx, ClassificationFragmentPresenterFacade presenterFacade, List<Classification> items, HorizontalScrollView scrollView) {
        this.classificationItems = items;
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
        this.scrollView = scrollView;
    }

    /**
     * The current list is cleared before addAll, so passing the adapter's own list leaves it
     * empty; a null items argument makes addAll throw.
     */
    public void setList(List<Classification> items) {
        if (this.classificationItems != null) {
            this.classificationItems.clear();
        } else {
            this.classificationItems = new ArrayList<>();
        }
        this.classificationItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_classification, parent, false);
        return new ClassificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClassificationViewHolder holder, int position) {
        final Classification clasif = this.classificationItems.get(position);

        // Nothing in this method makes the label visible again, so once it is hidden on a holder
        // it stays hidden when that holder is reused.
        if(this.presenterFacade.mostrarUltimosEncuentros()) {
            holder.txtUltimosEncuentros.setVisibility(View.GONE);
        }

        // Both visibilities are set in each branch because holders are recycled; for example, a
        // holder used for position 1 and then for position 5 must swap from the medal back to the
        // number.
        if (position < 3) {
            holder.medalImageView.setVisibility(View.VISIBLE);
            holder.posicionTextView.setVisibility(View.GONE);
            if (position == 0) {
                holder.medalImageView.setImageDrawable(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.medal_gold));
            } else if (position == 1) {
                holder.medalImageView.setImageDrawable(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.medal_silver));
            } else if (position == 2) {
                holder.medalImageView.setImageDrawable(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.medal_bronze));
            }
        } else {
            holder.medalImageView.setVisibility(View.GONE);
            holder.posicionTextView.setVisibility(View.VISIBLE);
            // Positions are zero-based, so position 3 is shown as "4".
            holder.posicionTextView.setText(String.format(Locale.getDefault(), "%d", position + 1));
        }

        // equals is called on the facade's result, so getUrlEquipo must not return null; an empty
        // string falls back to the crest URL stored in the entry.
        String urlEquipo = this.presenterFacade.getUrlEquipo(clasif.getEquipoID());
        if(urlEquipo.equals("")){
            urlEquipo = clasif.getUrlEscudo();
        }

        // A null URL, or a crest that fails to load, shows sinescudo.
        Glide.with(ctx).load(urlEquipo).error(R.drawable.sinescudo).transform(new CircleTransformGlide(ctx)).into(holder.imgEscudo);
        holder.nombreEquipoTextView.setText(ConstantHelper.stripHtml(clasif.getNombreEquipo()));
        holder.puntosTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getPuntos()));
        holder.jugadosTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getJugados()));
        holder.ganadosTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getGanados()));
        holder.empatadosTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getEmpatados()));
        holder.perdidosTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getPerdidos()));
        holder.aFavorTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getGolesAFavor()));
        holder.enContraTextView.setText(String.format(Locale.getDefault(), "%d", clasif.getGolesEnContra()));

        // Even positions (0, 2, 4…) get light gray and odd ones white. The floating container gets
        // the same colour, so it covers the scrolled columns with a matching background.
        if (position % 2 == 0) {
            holder.rowContainer.setBackgroundColor(VelvenexGeneralHelper.getColor(ctx, R.color.light_gray_background));
            holder.contentFloting.setBackgroundColor(VelvenexGeneralHelper.getColor(ctx, R.color.light_gray_background));
        } else {
            holder.rowContainer.setBackgroundColor(VelvenexGeneralHelper.getColor(ctx, R.color.white));
            holder.contentFloting.setBackgroundColor(VelvenexGeneralHelper.getColor(ctx, R.color.white));
        }

        // A new listener is set on each bind, replacing the one from the holder's previous use, so
        // a click reports the team of the entry currently shown.
        holder.nombreEquipoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassificationAdapter.this.presenterFacade != null) {
                    ClassificationAdapter.this.presenterFacade.teamSelected(clasif.getEquipoID());
                }
            }
        });

        // The sign of the evolution picks the arrow and colour, and its absolute value is shown.
        // For example, -2 shows "2" in red with the down arrow, 3 shows "3" in green with the up
        // arrow, and 0 blanks both texts.
        if(clasif.getEvolucion() == 0){
            holder.txtEvolucion.setText("");
            holder.iconEvolucion.setText("");
        }else if(clasif.getEvolucion() < 0){
            holder.txtEvolucion.setText("" + Math.abs(clasif.getEvolucion()));
            holder.txtEvolucion.setTextColor(VelvenexGeneralHelper.getColor(ctx, R.color.red_500));
            holder.iconEvolucion.setText(VelvenexGeneralHelper.getString(R.string.flecha_down));
            holder.iconEvolucion.setTextColor(VelvenexGeneralHelper.getColor(ctx, R.color.red_500));
        }else if(clasif.getEvolucion() > 0){
            holder.txtEvolucion.setText("" + Math.abs(clasif.getEvolucion()));
            holder.txtEvolucion.setTextColor(VelvenexGeneralHelper.getColor(ctx, R.color.green_500));
            holder.iconEvolucion.setText(VelvenexGeneralHelper.getString(R.string.flecha_up));
            holder.iconEvolucion.setTextColor(VelvenexGeneralHelper.getColor(ctx, R.color.green_500));
        }

        // getRacha must not return null. Only the first five entries are drawn, in order, into
        // racha1 to racha5, and any further entries are ignored. The badges are cleared first, so a
        // slot without an entry or with an unknown code stays empty, as in a new row.
        holder.txtRacha1.setBackground(null);
        holder.txtRacha2.setBackground(null);
        holder.txtRacha3.setBackground(null);
        holder.txtRacha4.setBackground(null);
        holder.txtRacha5.setBackground(null);
        int idx = 0;
        for(Integer val : clasif.getRacha()){
            switch (idx){
                case 0:
                    this.setValorEvoluion(holder.txtRacha1, val);
                    break;
                case 1:
                    this.setValorEvoluion(holder.txtRacha2, val);
                    break;
                case 2:
                    this.setValorEvoluion(holder.txtRacha3, val);
                    break;
                case 3:
                    this.setValorEvoluion(holder.txtRacha4, val);
                    break;
                case 4:
                    this.setValorEvoluion(holder.txtRacha5, val);
                    break;

            }
            idx++;
        }
        // The listener is created and registered only on the first bind of a holder. Without this
        // check, every rebind of a recycled holder would add one more listener to the scroll view.
        if (holder.scrollListener == null) {
            holder.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The floating container is moved to the current horizontal scroll offset. For
                    // example, with scrollX at 120 it is placed at x = 120, so it stays at the
                    // visible left edge while the other columns scroll.
                    holder.contentFloting.setX(scrollView.getScrollX());
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(holder.scrollListener);
        }
    }

    /**
     * Turns a result code into a badge background: -1, 0 and 1 pick the lost, draw and won
     * drawables, and 2 picks btn_radius. Any other code leaves the background unchanged. The
     * switch unboxes val, so a null entry throws.
     */
    private void setValorEvoluion(TextView textView, Integer val){
        switch (val){
            case -1: //Perdido
                textView.setBackground(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.btn_radius_perdidos));
                break;
            case 0: //Empate
                textView.setBackground(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.btn_radius_empatados));
                break;
            case 1: //Ganado
               textView.setBackground(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.btn_radius_ganador));
               break;
            case 2:
                textView.setBackground(VelvenexGeneralHelper.getDrawable(this.ctx, R.drawable.btn_radius));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // This needs a non-null list. Only setList replaces a null list, so the constructor must
        // be given a list for this count to work.
        return this.classificationItems.size();
    }

    /**
     * The same list object is kept and only emptied, so the next setList reuses it.
     */
    public void clear() {
        if (this.classificationItems != null) {
            this.classificationItems.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_clasificacion, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // not in use
    }

    @Override
    public long getHeaderId(int position) {
        // one header for every row
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row's position is used as its id, so a row's id changes whenever its place in the
        // list changes.
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor; the matching ViewBinding class
     * looks up each annotated id.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowContainer)
        RelativeLayout      rowContainer;
        @BindView(R.id.posicionTextView)
        TextView            posicionTextView;
        @BindView(R.id.medalImageView)
        ImageView           medalImageView;
        @BindView(R.id.puntosTextView)
        TextView            puntosTextView;
        @BindView(R.id.jugadosTextView)
        TextView            jugadosTextView;
        @BindView(R.id.ganadosTextView)
        TextView            ganadosTextView;
        @BindView(R.id.empatadosTextView)
        TextView            empatadosTextView;
        @BindView(R.id.perdidosTextView)
        TextView            perdidosTextView;
        @BindView(R.id.nombreEquipoTextView)
        TextView            nombreEquipoTextView;
        @BindView(R.id.aFavorTextView)
        TextView            aFavorTextView;
        @BindView(R.id.enContraTextView)
        TextView            enContraTextView;
        @BindView(R.id.imgEscudoClasificacion)
        ImageView           imgEscudo;
        @BindView(R.id.contentFlotingCla)
        LinearLayout        contentFloting;
        @BindView(R.id.racha1)
        TextView            txtRacha1;
        @BindView(R.id.racha2)
        TextView            txtRacha2;
        @BindView(R.id.racha3)
        TextView            txtRacha3;
        @BindView(R.id.racha4)
        TextView            txtRacha4;
        @BindView(R.id.racha5)
        TextView            txtRacha5;
        @BindView(R.id.txtPartidos)
        TextView            txtUltimosEncuentros;
        @BindView(R.id.iconEvolucion)
        IconTextView        iconEvolucion;
        @BindView(R.id.textNumEvolucion)
        TextView            txtEvolucion;

        /**
         * This is null until the holder's first bind and is then kept for the holder's lifetime,
         * which is how onBindViewHolder registers only one listener per holder.
         */
        ViewTreeObserver.OnScrollChangedListener scrollListener;


        public ClassificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It declares no bound fields, so the bind call here does not attach any views.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
