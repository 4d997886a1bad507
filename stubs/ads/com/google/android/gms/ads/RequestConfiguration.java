/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

import java.util.List;

/** Settings for every ad request. They change nothing here, as no ad is ever requested. */
public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static final class Builder {

        /** The devices that get test ads. */
        public Builder setTestDeviceIds(List<String> ids) {
            // The ids are dropped here, whereas the SDK keeps them for its later requests.
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
