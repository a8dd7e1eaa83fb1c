/*
 * Feeds a RecyclerView a mixed list that holds New articles and native ad objects. getItemViewType
 * picks a layout from each element's runtime class and, for articles, from its position.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it: it loads images
 * with Glide, works out a reading time from the word count and wires clicks that first call the
 * load-more listener and then hand the article to the presenter. The adapter keeps a private copy
 * of the list. setList replaces it, addList appends to it and clear empties it, and each of these
 * is followed by notifyDataSetChanged.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.view.fragments.news.ListenerCancelLoadMore;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.holderAd.NativeAppInstallAdViewHolder;
import com.velvenex.asturfutbol.view.holderAd.NativeContentAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; each
     * switch must handle the same set.
     */
    private static final int TYPE_NEW = 0;
    private static final int TYPE_FIRST_NEW = 2;
    private static final int TYPE_ADMOD_NAT_INSTALL = 3;
    private static final int TYPE_ADMOD_NAT_CONTENT = 4;
    /**
     * Holds New items and native ad objects side by side; getItemViewType throws for any other
     * element class.
     */
    private List<Object> newsList;
    private Context ctx;
    private int widthDisplay;
    /**
     * Pixel height of height_first_news, used as the override height for images in standard rows.
     */
    private int maxHeight;
    /**
     * Pixel height of the list, used to size first-style cards; while it is zero, their image load
     * is skipped.
     */
    private int recyclerHeight=0;
    private ListenerCancelLoadMore listener;
    private NewsFragmentPresenterFacade presenter;


    public NewsAdapter(Context ctx, List<Object> newsList, int widthDisplay, int recyclerHeight, NewsFragmentPresenterFacade presenter, ListenerCancelLoadMore listener) {

        // Copying means later changes to the caller's list do not reach the adapter until setList
        // or addList is called.
        this.newsList = new ArrayList<Object>(newsList);
        this.widthDisplay = widthDisplay;
        this.ctx = ctx;
        // getDimension returns a float in pixels, and the cast drops the fraction, so 180.75
        // becomes 180.
        this.maxHeight = (int) ctx.getResources().getDimension(R.dimen.height_first_news);
        this.recyclerHeight = recyclerHeight;
        this.listener = listener;
        this.presenter = presenter;
    }

    /**
     * Replaces the contents in place; a null argument leaves a new empty list.
     */
    public void setList(List<Object> newsList) {

        // Si la lista pasas es distinta a null, la rellenamos con los datos correspondientes
        if (newsList != null) {
            this.newsList.clear();
            this.newsList.addAll(newsList);
        }
        // En caso contrario simplemente limpiamos la lista
        else {
            this.newsList = new ArrayList<Object>();
        }

        notifyDataSetChanged();
    }
    /**
     * Appends after the current items; a null argument changes nothing but still refreshes. Every
     * row rebinds because the whole data set is notified.
     */
    public void addList(List<Object> newsList){
        if(newsList!=null){
            this.newsList.addAll(newsList);
        }

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The same type test that created the holder is used here, so each cast below matches the
        // holder class built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            // Informacion de noticia principal de imagen
            case TYPE_FIRST_NEW:
                NewsFirstViewHolder firstHolder = (NewsFirstViewHolder) holder;
                final New news = (New) newsList.get(position);


                // The card at position 0 takes two thirds of the list height and every later
                // first-style card one third, so a 900 px list gives 600 and 300.
                if (position == 0){
                    firstHolder.newsConten.getLayoutParams().height = recyclerHeight*2/3;
                }else{
                    firstHolder.newsConten.getLayoutParams().height = recyclerHeight/3;
                }


                if (news.getImagen() != null && !news.getImagen().equals("")) {
                    // Until both sizes are known, no request is made and the image view is left as
                    // it is.
                    if (widthDisplay > 0 && recyclerHeight > 0) {
                        // Example: widthDisplay 1080 and recyclerHeight 900 give width 308 and
                        // height 3600/21 = 171 at position 0, or 1800/21 = 85 elsewhere.
                        int witdh = widthDisplay * 2 / 7;
                        int height = recyclerHeight * 4;
                        if (position!=0){
                            height = recyclerHeight * 2;
                        }
                        // RESULT caches the resized bitmap on disk, and the launcher icon is shown
                        // if the load fails.
                        Glide.with(ctx)
                                .load(news.getImagen())
                                .asBitmap()
                                .override(witdh, height / 21)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .error(R.mipmap.ic_launcher)
                                .into(firstHolder.newsImage);
                    }
                }

                // An empty or null title clears the text view.
                if (news.getTitle() != null && news.getTitle().length() > 0) {
                    firstHolder.newsTitulo.setText(news.getTitle());
                } else {
                    firstHolder.newsTitulo.setText("");
                }

                firstHolder.newsFecha.setText(news.getModified());

                // Content is split on single spaces, and each word counts as 100/250 of a second,
                // which is treated as seconds below. For example, 600 words give 240 and 100 words
                // give 40; integer division drops the remainder.
                int t = (news.getContent().split(" ").length * 100) / 250;

                int m = 0, s = 0;
                String tiempo = "";
                Log.e("minutos", t + "-");

                // Whole minutes take priority, and seconds are shown only below a minute, so 240
                // gives 4' and 40 gives 40''.
                m = t / 60;
                s = t - m * 60;

                if (m != 0) {
                    tiempo = m + "'";
                } else {
                    tiempo = s + "''";
                }

                firstHolder.newsTime.setText(tiempo);

                // listener is called without a null check, so the adapter needs a non-null
                // listener, while presenter may be null.
                firstHolder.newsConten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.cancelLoadMore();

                        if (presenter != null) {
                            presenter.newAtIndexSelected(news);
                        }
                    }
                });

                break;

            // Informacion de noticia estandar
            case TYPE_NEW:
                NewsViewHolder newsHolder = (NewsViewHolder) holder;
                final New news2 = (New) newsList.get(position);


                // An empty URL cancels any pending Glide load and removes the drawable, so a
                // recycled row does not keep the previous article's image.
                if (news2.getImagen() != null && !news2.getImagen().equals("")) {
                    Glide.with(ctx)
                            .load(news2.getImagen())
                            .asBitmap()
                            .error(R.mipmap.ic_launcher)
                            .override(widthDisplay, maxHeight)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(newsHolder.newsImage);
                } else {
                    Glide.clear(newsHolder.newsImage);
                    newsHolder.newsImage.setImageDrawable(null);
                }

                if (news2.getTitle() != null && news2.getTitle().length() > 0) {
                    newsHolder.newsTitulo.setText(news2.getTitle());
                }

                newsHolder.newsDescripcion.setText(news2.getDescripcion());
                newsHolder.newsFecha.setText(news2.getModified());

                // Same reading-time rule as the first-style card: words × 100 / 250, then shown as
                // minutes, or as seconds when under one minute.
                int min = (news2.getContent().split(" ").length * 100) / 250;
                int max = 0, seg = 0;
                String timee = "";
                Log.e("minutos", min + "-");

                max = min / 60;
                seg = min - max * 60;

                if (max != 0) {
                    timee = max + "'";
                } else {
                    timee = seg + "''";
                }

                newsHolder.newsTime.setText(timee);

                // The final local news2 is captured, so the click always refers to the article
                // bound last to this holder.
                newsHolder.newsConten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.cancelLoadMore();

                        if (presenter != null) {
                            presenter.newAtIndexSelected(news2);
                        }
                    }
                });
                break;
            case TYPE_ADMOD_NAT_INSTALL:
                // The cast is on itemView itself, so the root view of ad_app_install must be a
                // NativeAppInstallAdView.
                NativeAppInstallAdView appInstallAdView=(NativeAppInstallAdView)holder.itemView;
                ConstantHelper.populateAppInstallAdView((NativeAppInstallAd) newsList.get(position),appInstallAdView);
                break;
            case TYPE_ADMOD_NAT_CONTENT:
                // Likewise, the root view of ad_content must be a NativeContentAdView for this
                // cast to succeed.
                NativeContentAdView nativeContentAdView=(NativeContentAdView)holder.itemView;
                ConstantHelper.populateContentAdView((NativeContentAd) newsList.get(position),nativeContentAdView);
                break;
            default:
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ctx must be an Activity, or this cast throws ClassCastException; the ad layouts use the
        // parent's context instead.
        LayoutInflater layoutInflater = ((Activity) ctx).getLayoutInflater();


        switch (viewType) {
            case TYPE_FIRST_NEW:
                View viewFirstNews = layoutInflater.inflate(R.layout.item_first_new, parent, false);
                NewsFirstViewHolder holderFirstNews = new NewsFirstViewHolder(viewFirstNews);
                return holderFirstNews;
            case TYPE_NEW:
                View viewNews = layoutInflater.inflate(R.layout.listitem_news, parent, false);
                NewsViewHolder holderNews = new NewsViewHolder(viewNews);
                return holderNews;
            case TYPE_ADMOD_NAT_INSTALL:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                return new NativeAppInstallAdViewHolder(v);
            case TYPE_ADMOD_NAT_CONTENT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new NativeContentAdViewHolder(view);
        }
        // Not reached for types coming from getItemViewType, which throws for any class it does
        // not know.
        return null;
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void clear() {
        if (newsList != null)
            newsList.clear();
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {

        // Ad classes are tested first, so an ad at position 4 stays an ad. A New at positions 0,
        // 4, 8 and so on gets the first-style card, and any other New gets the standard row.
        if(newsList.get(position) instanceof NativeAppInstallAd){
            return TYPE_ADMOD_NAT_INSTALL;
        }else if (newsList.get(position) instanceof NativeContentAd){
            return TYPE_ADMOD_NAT_CONTENT;
        }else if (newsList.get(position) instanceof New && position%4==0){
            return TYPE_FIRST_NEW;
        }else if (newsList.get(position) instanceof New){
            return TYPE_NEW;
        }else{
            throw  new RuntimeException("ItemViewType unknown");
        }


    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    // Clase usada para mantener la informacion y referencias a las vistas de cada item de la lista
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these fields from the item view by id.
         */
        @BindView(R.id.newsTitulo)
        TextView newsTitulo;
        @BindView(R.id.newsDescripcion)
        TextView newsDescripcion;
        @BindView(R.id.textFechaNews)
        TextView newsFecha;
        @BindView(R.id.textTimeNews)
        TextView newsTime;


        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.newsRelative)
        RelativeLayout newsConten;

        /**
         * Read once, when the holder is bound to its view.
         */
        @BindInt(R.integer.num_new_content)
        int numContent;


        NewsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


    // Clase usada para mantener la informacion y referencias a las vistas de cada item de la lista
    static class NewsFirstViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newsFirstTitulo)
        TextView newsTitulo;
        @BindView(R.id.newsFirstFecha)
        TextView newsFecha;


        @BindView(R.id.newsFirstImage)
        ImageView newsImage;
        @BindView(R.id.newsFirstRelative)
        RelativeLayout newsConten;
        @BindView(R.id.newsFirstTime)
        TextView newsTime;

        /**
         * Both heights are pixel values from dimension resources; onBindViewHolder sizes cards
         * from recyclerHeight instead.
         */
        @BindDimen(R.dimen.height_first_news)
        int heightFirst;
        @BindDimen(R.dimen.height_others_news)
        int heightOthers;



        NewsFirstViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


    /**
     *  Esta clase se encargara de mantener la informacion y referencias a las vistas
     *  de cada item de la lista de adMod
     */
    static class AdModViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the NativeExpressAdView inside the view passed to the constructor.
         */
        @BindView(R.id.adViewNotice)
        NativeExpressAdView adViewNotice;

        AdModViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     *  Esta clase se encargará de mantener la información y referencias a las vistas
     *  de cada item de la lista
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The footer IconTextView is bound by id when the holder is constructed.
         */
        @BindView(R.id.footer) IconTextView footer;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
