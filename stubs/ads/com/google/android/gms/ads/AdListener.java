/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

/** Callbacks for an ad load and the ad's life; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
