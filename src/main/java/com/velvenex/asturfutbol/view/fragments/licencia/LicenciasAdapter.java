/*
 * Lists licences in a RecyclerView. Each row shows the team, plus the category when there is one,
 * and a circle-cropped club image loaded with Glide, with the app icon as a fallback. A tap on a
 * card is passed with its licence to the LicenciaListener, which is the fragment. The adapter
 * keeps its own list, which setList replaces before refreshing every row.
 */
package com.velvenex.asturfutbol.view.fragments.licencia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.entities.Isquad.LicenciasResponse;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;

import java.util.ArrayList;
import java.util.List;

public class LicenciasAdapter extends RecyclerView.Adapter<LicenciasAdapter.LicenciasViewHolder> {

    private List<LicenciasResponse.Licencia> listLicencias;
    private LicenciaListener listener;
    private Context ctx;

    public LicenciasAdapter(Context ctx, List<LicenciasResponse.Licencia> listLicencias, LicenciaListener listener) {
        // Copies the caller's list, so later changes to it do not reach the rows unless setList is
        // called.
        this.listLicencias = new ArrayList<>(listLicencias);
        this.listener = listener;
        this.ctx = ctx;
    }

    public void setList(List<LicenciasResponse.Licencia> list) {
        // Clears and refills the same list instance; the null branch only guards the field.
        if (listLicencias != null) {
            listLicencias.clear();
        } else {
            listLicencias = new ArrayList<>();
        }
        listLicencias.addAll(list);
        // Every row is redrawn, since no finer change information is available.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final LicenciasViewHolder holder, int position) {
        LicenciasResponse.Licencia item = listLicencias.get(position);

        // Both layouts are filled and the category check below picks one: a non-empty category
        // shows team and category on two lines, while a null or empty one shows only the team name
        // in the single text.
        holder.categoria1TextView.setText(item.getNombreEquipo());
        holder.categoria2TextView.setText(item.getNombreCategoria());
        holder.categoriaSoloTextView.setText(item.getNombreEquipo());
        if (item.getNombreCategoria() != null && !item.getNombreCategoria().isEmpty()) {
            holder.categoria1TextView.setVisibility(View.VISIBLE);
            holder.categoria2TextView.setVisibility(View.VISIBLE);
            holder.categoriaSoloTextView.setVisibility(View.GONE);
        } else {
            holder.categoria1TextView.setVisibility(View.GONE);
            holder.categoria2TextView.setVisibility(View.GONE);
            holder.categoriaSoloTextView.setVisibility(View.VISIBLE);
        }

        // RESULT disk caching stores the image after the circle transform, so later binds skip the
        // transform.
        Glide.with(ctx).load(item.getURLClub()).transform(new CircleTransformGlide(ctx))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Fall back to the app icon when the club image cannot be loaded
                        Glide.with(ctx).load(R.drawable.asturfutbol_icon)
                                .transform(new CircleTransformGlide(ctx))
                                .into(holder.teamImageView);
                        // Returning false leaves Glide's normal failure handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.teamImageView);

        // The lambda captures this bind's item, and each rebind replaces it, so recycled rows
        // report their current licence.
        holder.licenciaCardView.setOnClickListener(view -> {
            listener.onClickLicencia(item);
        });


    }


    @Override
    public LicenciasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_licencia,
                parent, false);
        LicenciasViewHolder viewHolder = new LicenciasViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {

        // Counts the adapter's own copy, which is never null after construction.
        return listLicencias.size();
    }


    /**
     * Holds the row views; ButterKnife fills the annotated fields in the constructor.
     */
    static public class LicenciasViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoria1TextView)
        TextView categoria1TextView;
        @BindView(R.id.teamImageView)
        ImageView teamImageView;
        @BindView(R.id.categoria2TextView)
        TextView categoria2TextView;
        @BindView(R.id.categoriaSoloTextView)
        TextView categoriaSoloTextView;
        @BindView(R.id.licenciaCardView)
        CardView licenciaCardView;

        public LicenciasViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
