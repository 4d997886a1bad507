/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

/** Options for video in ads. They change nothing here, as no ad is ever loaded. */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            // The flag is dropped here, whereas the SDK keeps it for its video ads.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
