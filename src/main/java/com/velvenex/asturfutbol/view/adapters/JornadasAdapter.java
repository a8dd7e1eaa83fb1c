/*
 * Shows matchday labels in a RecyclerView, one text row per string. The adapter holds its own copy
 * of the strings, set at construction and replaced wholesale by setList, which then redraws every
 * row. A null string renders as an empty label.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.asturfutbol.R;

import java.util.ArrayList;
import java.util.List;

public class JornadasAdapter extends RecyclerView.Adapter<JornadasAdapter.JornadasViewHolder> {

    private Context ctx;
    private List<String> jornadaList;



    public JornadasAdapter(Context ctx, List<String> jornadaList) {
        // Copies the strings, so later changes to the caller's list do not reach the adapter; a
        // null list throws from the ArrayList constructor.
        this.jornadaList = new ArrayList<>(jornadaList);
        this.ctx=ctx;
    }

    /**
     * Refills the same list object; a null argument throws from addAll after the old labels were
     * already cleared.
     */
    public void setList(List<String> jornadaList) {
        if(this.jornadaList!=null){
            this.jornadaList.clear();
        }else{
            this.jornadaList = new ArrayList<>();
        }
        this.jornadaList.addAll(jornadaList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(JornadasViewHolder holder, int i) {

        final String jornada = jornadaList.get(i);
        // A null entry clears the text, so a recycled row does not keep its previous label.
        if(jornada!=null){
            holder.numJornada.setText(jornada);
        }else{
            holder.numJornada.setText("");
        }
    }

    @Override
    public JornadasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_jornadas, viewGroup, false);
        JornadasViewHolder viewHolder = new JornadasViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return jornadaList.size();
    }

    /**
     * Static holder; its fields are package-private so the binding class can assign them.
     */
    public static class JornadasViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtNumJornada)
        TextView numJornada;
        @BindView(R.id.contentJornada)
        LinearLayout content;

        public JornadasViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
