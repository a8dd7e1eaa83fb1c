/*
 * Backs a spinner with a list of strings, inflating one layout for the selected item and another
 * for each dropdown row. Every call inflates a new view rather than reusing the one offered.
 * setList and clearList change the held list in place and then notify.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.velvenex.asturfutbol.R;

import java.util.ArrayList;
import java.util.List;

public class SpinerDefaultAdapter  extends BaseAdapter implements SpinnerAdapter {
    /**
     * This is the caller's list itself, not a copy, so setList and clearList clear that same list
     * object.
     */
    private List<String> listDatos;
    public SpinerDefaultAdapter(List<String> listDatos) {
        this.listDatos = listDatos;
    }

    @Override
    public int getCount() {
        return listDatos.size();
    }

    @Override
    public Object getItem(int position) {
        return listDatos.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The recycled view passed in is ignored, so each call inflates a fresh row.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_favoritos, parent, false);

        if (rowView != null) {
            TextView spinnerTextView = (TextView) rowView.findViewById(R.id.spinerText);
            spinnerTextView.setText(listDatos.get(position));
        }
        return rowView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // The dropdown uses its own layout and text id, separate from the selected-item view.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_down, parent, false);

        TextView spinnerTextView = (TextView) rowView.findViewById(R.id.spinerTextDown);
        spinnerTextView.setText(listDatos.get(position));
        return rowView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type, numbered 0 in getItemViewType, matches the single layout each mode
        // inflates.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty when the list holds no rows.
        return getCount() == 0;
    }

    /**
     * If no list is held, a new one is created; otherwise the held list is cleared. It is then
     * filled with the given strings.
     */
    public void setList(List<String> aListDatos){
        if(listDatos != null)
            listDatos.clear();
        else
            listDatos  = new ArrayList<>();


        listDatos.addAll(aListDatos);
        this.notifyDataSetChanged();
    }

    public void clearList(){
        listDatos.clear();
        notifyDataSetChanged();
    }
}
