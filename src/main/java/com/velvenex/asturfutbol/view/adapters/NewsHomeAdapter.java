/*
 * Shows a list of VideoYoutube entries, each with a thumbnail loaded by Glide and a title. Tapping
 * a row opens the video's url with an ACTION_VIEW intent. The adapter keeps its own copy of the
 * list, which setList replaces before a full refresh, and every row is inflated from the single
 * listitem_news_home layout.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.VideoYoutube;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeAdapter extends RecyclerView.Adapter<NewsHomeAdapter.NewsViewHolder> {
    private List<VideoYoutube> videosList;
    private Context ctx;
    private HomeFragmentPresenterFacade presenterFacade;
    public NewsHomeAdapter(Context ctx, List<VideoYoutube> videoList, HomeFragmentPresenterFacade presenterFacade) {
        // The copy constructor throws NullPointerException for a null list, so callers must pass
        // at least an empty list.
        this.videosList = new ArrayList<VideoYoutube>(videoList);
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
    }

    /**
     * The existing list is emptied in place, and the argument must be non-null because addAll
     * rejects null.
     */
    public void setList(List<VideoYoutube> videosList) {
        if (this.videosList != null) {
            this.videosList.clear();
        }else{
            this.videosList = new ArrayList<VideoYoutube>();
        }
        this.videosList.addAll(videosList);

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        final VideoYoutube video = videosList.get(position);



        // Without an override, Glide sizes the bitmap to the target view. Null or empty URLs skip
        // loading and clear the image.
        if (video.urlImagen != null && !video.urlImagen.equals("")) {
            Glide.with(ctx)
                    .load(video.urlImagen)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.rffpa_default_ispot_banner)
                    .into(holder.newsImage);
        } else {
            Glide.clear(holder.newsImage);
            holder.newsImage.setImageDrawable(null);
        }

        // The title is set only when it is non-empty.
        if (video.titulo != null && video.titulo.length() > 0) {
            holder.newsTitulo.setText(video.titulo);
        }

        // resolveActivity returns null when no installed app handles the URI, and startActivity is
        // then skipped instead of throwing ActivityNotFoundException.
        holder.newsConten.setOnClickListener(view -> {
            Uri webup= Uri.parse(video.url);
            Intent downloadintent = new Intent(Intent.ACTION_VIEW, webup);
            if (downloadintent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(downloadintent);
            }
        });

    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation, so ctx is needed only for Glide and for
        // starting the activity.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_news_home, parent, false);
            return new NewsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }


    // Clase usada para mantener la informacion y referencias a las vistas de cada item de la lista
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newsFirstTitulo)
        TextView newsTitulo;

        @BindView(R.id.newsFirstImage)
        ImageView newsImage;
        @BindView(R.id.newsFirstRelative)
        RelativeLayout newsConten;



        public NewsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
