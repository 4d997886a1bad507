/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Sets the settings for later requests; they change nothing here, as none is made. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /**
     * Initializes the SDK. There is nothing to start here, so the listener is told straight away,
     * though later, on the main thread, as after a real start.
     */
    public static void initialize(Context context,
            OnInitializationCompleteListener listener) {
        // The listener gets no InitializationStatus here, unlike the SDK's callback, which
        // receives one.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
