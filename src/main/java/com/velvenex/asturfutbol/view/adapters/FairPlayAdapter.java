/*
 * Shows fair-play standings rows in a RecyclerView. The constructor copies the given entries into
 * the adapter's own list. onCreateViewHolder inflates listitem_fairplay and binds its views
 * through ButterKnife, and onBindViewHolder fills position, team name with HTML stripped, matches,
 * points and coefficient, then loads the crest through Glide with a circle transform. clear
 * empties the list and redraws, and no method here adds rows after construction.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTFairPlay;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class FairPlayAdapter extends RecyclerView.Adapter<FairPlayAdapter.FairPlayHolder> {

    private Context ctx;
    private FairPlayFragmentPresenterFecade fairPlayFragmentPresenter;
    /**
     * The adapter's own list, filled by copying in the constructor, so later changes to the
     * caller's list do not show here.
     */
    private ArrayList<RESTFairPlay.FairPlay> fairPlays = new ArrayList<>();


    public FairPlayAdapter(Activity ctx, FairPlayFragmentPresenterFecade fairPlayFragmentPresenter, List<RESTFairPlay.FairPlay> fairPlays) {
        this.fairPlays.addAll(fairPlays);
        this.ctx=ctx;
        this.fairPlayFragmentPresenter=fairPlayFragmentPresenter;
    }

    @Override
    public int getItemCount() {
        return this.fairPlays.size();
    }

    @Override
    public void onBindViewHolder(FairPlayHolder fairPlayHolder, int i) {
        RESTFairPlay.FairPlay fairPlay = fairPlays.get(i);
        // Coefficient and points go through String.format with %s, so any value type becomes text,
        // and a null value shows as the word null.
        fairPlayHolder.textCoeficiente.setText(String.format("%s", fairPlay.getCoeficiente()));
        String nombreEquipo = fairPlay.getNombre_equipo();
        fairPlayHolder.textNombreEquipo.setText(ConstantHelper.stripHtml(nombreEquipo));
        fairPlayHolder.textPartidos.setText(fairPlay.getPartidos());
        fairPlayHolder.textPos.setText(fairPlay.getPosicion());
        fairPlayHolder.textPuntos.setText(String.format("%s", fairPlay.getPuntos()));
        // Loading into the holder's ImageView replaces Glide's earlier request for that view, so a
        // recycled row does not keep the previous team's crest.
        Glide.with(ctx).load(fairPlay.getUrl_foto_escudo())
                .transform(new CircleTransformGlide(ctx))
                .into(fairPlayHolder.imgEquipo);

    }



    @Override
    public FairPlayHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_fairplay, viewGroup, false);
        FairPlayHolder fairPlayHolder = new FairPlayHolder(v);
        return fairPlayHolder;
    }
    public void clear(){
        if(this.fairPlays!=null) {
            this.fairPlays.clear();
        }
        // The RecyclerView is told to redraw even when the list was already empty, so it always
        // rebinds to zero rows.
        notifyDataSetChanged();
    }



    /**
     * Inner class, so each holder keeps a reference to its adapter; the fields are package-private
     * so the binding class can assign them.
     */
    public class FairPlayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textPos)
        TextView textPos;
        @BindView(R.id.imgEquipo)
        ImageView imgEquipo;
        @BindView(R.id.textNombreEquipo)
        TextView textNombreEquipo;
        @BindView(R.id.textPuntos)
        TextView textPuntos;
        @BindView(R.id.textParFair)
        TextView textPartidos;
        @BindView(R.id.textCoeficiente)
        TextView textCoeficiente;


        public FairPlayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
