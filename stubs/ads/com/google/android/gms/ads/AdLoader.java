/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads. In this stand-in no ad is ever available: {@link #loadAd(AdRequest)} reports
 * a failure to the AdListener, later, on the main thread.
 */
public class AdLoader {

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /** Starts a load, which fails: the AdListener (if any) gets onAdFailedToLoad. */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onAdFailedToLoad(new LoadAdError(
                            "No ad is available: this build does not load ads")));
        }
    }

    public static final class Builder {

        private AdListener adListener;

        /**
         * Both arguments are dropped here, whereas the SDK's builder keeps them to make its
         * request.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** Takes the listener for loaded native ads; no ad ever loads, so it is not called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, whereas the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
