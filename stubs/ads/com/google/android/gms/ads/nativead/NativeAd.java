/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * A loaded native ad and its assets. In this stand-in no ad ever loads, so no instance is ever
 * handed to the app.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    /** An image asset of an ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd ad);
    }
}
