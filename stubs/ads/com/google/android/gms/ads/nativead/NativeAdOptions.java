/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Options for native ad loads. They change nothing here, as no ad is ever loaded. */
public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        /** Whether image assets come as URLs only instead of loaded drawables. */
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            // The flag is dropped here; in the SDK, true leaves Image.getDrawable null and gives
            // only the image's URI.
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
