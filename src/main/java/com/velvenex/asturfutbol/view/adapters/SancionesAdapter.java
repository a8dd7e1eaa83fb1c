/*
 * Shows a list of player sanctions grouped under sticky date headers. cargarDatosListCambios
 * records where the date changes between neighbouring items, and getHeaderId turns a position into
 * a group number from those change points. The sticky header library then draws one header per
 * group, using the date of the item at the given position. Each time the items are replaced,
 * setList must rebuild the change points before notifying.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;

import java.util.ArrayList;
import java.util.List;

public class SancionesAdapter extends RecyclerView.Adapter<SancionesAdapter.ResolucionViewHolder> implements StickyHeaderAdapter<SancionesAdapter.HeaderHolder> {

    /**
     * Items are expected to arrive already ordered by date; a date that reappears after another
     * date starts a new group.
     */
    private List<RESTPlayer.Sancion> sancionadoList = new ArrayList<>();
    /**
     * Indices of the last item before each date change, in ascending order.
     */
    private List<Integer> listCambios = new ArrayList<>();
    private Context ctx;

    /**
     * A null items list fails on addAll; change points are computed before any header is
     * requested.
     */
    public SancionesAdapter(Activity context, List<RESTPlayer.Sancion> items) {

        sancionadoList.addAll(items);
        cargarDatosListCambios();
        this.ctx = context;
    }

    public void setList(List<RESTPlayer.Sancion> items) {

        if (sancionadoList != null) {
            sancionadoList.clear();
        } else {
            sancionadoList = new ArrayList<>();
        }

        // The change points are rebuilt for the new items before the redraw.
        sancionadoList.addAll(items);
        cargarDatosListCambios();
        notifyDataSetChanged();

    }


    public void clear() {
        if (sancionadoList != null) sancionadoList.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ResolucionViewHolder holder, int position) {

        RESTPlayer.Sancion sancionado = sancionadoList.get(position);

        // Each field gets a fixed Spanish label prefix before the value.
        holder.txtArticulo.setText("Art: " + sancionado.getArticulo());

        holder.txtSancion.setText("Sanción: " + sancionado.getCastigo());

        holder.txtMotivo.setText("Motivo: " + sancionado.getMotivo());

    }

    @Override
    public ResolucionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sancion, parent, false);
        return new ResolucionViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return sancionadoList.size();
    }


    /**
     * Walks the change points in order. The first one at or past the position ends that position's
     * group, and positions after the last change point get the final group number. For dates
     * A,A,B,B,B,C the change points are [1,4]: positions 0–1 give 0, 2–4 give 1 and 5 gives 2. An
     * empty list returns 0.
     */
    @Override
    public long getHeaderId(int position) {
        //Cambio de cabecera
        int start = 0;
        int cabecera = 0;


        for (int i : listCambios) {

            if (start <= position && i >= position) {

                return cabecera;
            }
            cabecera++;
            start = i;
        }

        return cabecera;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_sancion, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {

        // The position is an item position, not a group number. Every item in a group shares one
        // date, so any item in the group yields the same header text.
        viewholder.txtHeader.setText(sancionadoList.get(position).getFecha());

    }

    // Stores the last index of each run of entries sharing the same date
    private void cargarDatosListCambios() {

        // Cleared first because the method runs again on every setList.
        listCambios.clear();

        for (int i = 0; i < sancionadoList.size(); i++) {

            // The last item has no next item, so the final run adds no change point and
            // getHeaderId handles it by falling through.
            if ((i + 1) < sancionadoList.size()) {

                // Dates are compared with equals, so a null date on any but the last item throws.
                if (!sancionadoList.get(i).getFecha().equals(sancionadoList.get(i + 1).getFecha())) {

                    listCambios.add(i);

                }
            }
        }

    }


    /**
     * Row holder for one sanction; ButterKnife fills its three text fields from listitem_sancion.
     */
    public static class ResolucionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sancion)
        TextView txtSancion;

        @BindView(R.id.motivoSancion)
        TextView txtMotivo;

        @BindView(R.id.articulo)
        TextView txtArticulo;

        public ResolucionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


    /**
     * Holder for a sticky header; only txtHeader is bound, from item_header_sancion.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtHeader)
        TextView txtHeader;

        public HeaderHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

}
