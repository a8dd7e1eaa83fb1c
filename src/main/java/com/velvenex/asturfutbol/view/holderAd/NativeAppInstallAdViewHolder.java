package com.velvenex.asturfutbol.view.holderAd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.velvenex.asturfutbol.R;

/**
 * Row of a native app-install ad in the lists (news, circulars, results, scorers). The view must
 * be R.layout.ad_app_install, whose root is the NativeAppInstallAdView the adapters cast
 * itemView to. The asset views are registered on it once here, so that
 * ConstantHelper.populateAppInstallAdView finds them through the ad view's getters.
 */
public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAppInstallAdViewHolder(View view) {
        super(view);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) view;

        adView.setIconView(adView.findViewById(R.id.appinstall_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
    }
}
