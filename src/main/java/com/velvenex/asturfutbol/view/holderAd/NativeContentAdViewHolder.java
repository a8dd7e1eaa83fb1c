package com.velvenex.asturfutbol.view.holderAd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.velvenex.asturfutbol.R;

/**
 * Row of a native content ad in the lists (news, circulars, results, scorers). The view must be
 * R.layout.ad_content, whose root is the NativeContentAdView the adapters cast itemView to. The
 * asset views are registered on it once here, so that ConstantHelper.populateContentAdView finds
 * them through the ad view's getters.
 */
public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {

    public NativeContentAdViewHolder(View view) {
        super(view);
        NativeContentAdView adView = (NativeContentAdView) view;

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
    }
}
