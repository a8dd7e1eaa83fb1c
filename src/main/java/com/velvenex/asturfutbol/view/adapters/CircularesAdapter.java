/*
 * Lists circulars in a RecyclerView mixed with native ads, keeping all of them in one List<Object>
 * in which each element's class decides the row's view type. getItemViewType maps
 * NativeAppInstallAd to 3, NativeContentAd to 4 and Circular to 0. onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder casts the item to the same class to fill the row.
 * Circular rows show a title, a date and a preview image, and their download button calls the
 * listener's cancelLoadMore before handing the file URL to the presenter.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.news.ListenerCancelLoadMore;
import com.velvenex.asturfutbol.view.holderAd.NativeAppInstallAdViewHolder;
import com.velvenex.asturfutbol.view.holderAd.NativeContentAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircularesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Mixed items, Circular entries and native ads, stored in display order.
     */
    private List<Object> circularesList;
    private Context act;
    private CircularsFragmentPresenterFacade presenter;
    private ListenerCancelLoadMore listener;
    /**
     * View type numbers shared by getItemViewType, onCreateViewHolder and onBindViewHolder. They
     * must stay distinct, and every number one method returns must be handled by the other two.
     */
    private static final int TYPE_CIRCULAR = 0;
    private static final int TYPE_ADMOD_NAT_INSTALL = 3;
    private static final int TYPE_ADMOD_NAT_CONTENT = 4;

    /**
     * The incoming list is copied, so later changes to the caller's list reach the adapter only
     * through setList or addList.
     */
    public CircularesAdapter(Activity act, CircularsFragmentPresenterFacade presenter, List<Object> circularesList, ListenerCancelLoadMore listener) {
        this.listener = listener;
        this.act = act;
        this.circularesList = new ArrayList<>(circularesList);
        this.presenter = presenter;
    }

    /**
     * Null leaves an empty list; otherwise the contents are replaced in place. In both cases every
     * row is redrawn.
     */
    public void setList(List<Object> circularesList) {
        if (circularesList != null) {
            this.circularesList.clear();
            this.circularesList.addAll(circularesList);
        } else {
            this.circularesList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items. For example, 10 items plus 5 gives 15, with the new ones
     * at positions 10 to 14. Null adds nothing but still triggers a redraw.
     */
    public void addList(List<Object> circularesList) {
        if (circularesList != null) {
            this.circularesList.addAll(circularesList);
        }

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The type is recomputed from the item, so the cast below matches the holder that
        // onCreateViewHolder built for that type.
        final int itemType = getItemViewType(i);
        switch (itemType) {
            case TYPE_CIRCULAR:
                final CircularsViewHolder circularsViewHolder = (CircularsViewHolder) viewHolder;
                final Circular circular = (Circular) circularesList.get(i);
                circularsViewHolder.textCircular.setText(circular.getTitulo());
                circularsViewHolder.textFecha.setText(circular.getFecha());
                // The listener is replaced on every bind so a recycled row downloads its current
                // circular. cancelLoadMore runs first, and both calls happen only when a presenter
                // was given.
                circularsViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (presenter != null) {
                            listener.cancelLoadMore();
                            presenter.circularPressed(circular.getUrlArchivo());
                        }
                    }
                });
                // Loads the preview as a still bitmap and caches the transformed result on disk.
                // If loading fails, the launcher icon is shown.
                Glide.with(act)
                        .load(circular.getUrlImgen())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.mipmap.ic_launcher)
                        .into(circularsViewHolder.imgPdf);
                break;
            case TYPE_ADMOD_NAT_INSTALL:
                // Ad rows have no bound fields. The ad is written straight into the row's root
                // view, which must be the native ad view at the top of the ad layout.
                ConstantHelper.populateAppInstallAdView((NativeAppInstallAd) circularesList.get(i), (NativeAppInstallAdView) viewHolder.itemView);
                break;
            case TYPE_ADMOD_NAT_CONTENT:
                ConstantHelper.populateContentAdView((NativeContentAd) circularesList.get(i), (NativeContentAdView) viewHolder.itemView);
                break;
            default:
                break;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final RecyclerView.ViewHolder viewHolder;
        final View view;
        // Circular rows use the activity's inflater, so act must be an Activity. Ad rows use an
        // inflater from the parent's context.
        final Activity activity = (Activity) this.act;
        LayoutInflater inflater = activity.getLayoutInflater();

        switch (i) {
            case TYPE_CIRCULAR:
                view = inflater.inflate(R.layout.listitem_circulars, viewGroup, false);
                viewHolder = new CircularsViewHolder(view);
                break;
            case TYPE_ADMOD_NAT_INSTALL:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_app_install, viewGroup, false);
                viewHolder = new NativeAppInstallAdViewHolder(view);
                break;

            case TYPE_ADMOD_NAT_CONTENT:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_content, viewGroup, false);
                viewHolder = new NativeContentAdViewHolder(view);
                break;

            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return circularesList.size();
    }

    /**
     * Empties the list and redraws. The adapter stays usable, so addList or setList can refill it.
     */
    public void clear() {
        if (circularesList != null) {
            this.circularesList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Ad classes are checked before Circular. For example, [circular, content ad, install ad]
     * gives types 0, 4, 3.
     */
    @Override
    public int getItemViewType(int position) {

        int typeView = 0;
        if ((circularesList.get(position) instanceof NativeAppInstallAd)) {
            return TYPE_ADMOD_NAT_INSTALL;
        } else if ((circularesList.get(position) instanceof NativeContentAd)) {
            return TYPE_ADMOD_NAT_CONTENT;
        } else if ((circularesList.get(position) instanceof Circular)) {
            typeView = TYPE_CIRCULAR;
        }

        return typeView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Circular row views bound by ButterKnife in the constructor. The field names and ids must
     * match the binding class that fills and clears them.
     */
    static class CircularsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.downloadButton)
        IconTextView downloadButton;

        @BindView(R.id.circularTitleTextView)
        TextView textCircular;

        @BindView(R.id.circularFechaTextView)
        TextView textFecha;

        @BindView(R.id.imgPdf)
        ImageView imgPdf;

        CircularsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds one NativeExpressAdView, bound from the adViewNotice id by ButterKnife in the
     * constructor.
     */
    static class AdModViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adViewNotice)
        NativeExpressAdView adViewNotice;

        AdModViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
