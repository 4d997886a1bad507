/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

/** A request for an ad; this app's requests carry no targeting. */
public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
