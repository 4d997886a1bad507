/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from this app's
 * own calls because no release with this API resolves from a Maven registry. It shows no ads:
 * every load reports a failure, so the app's own fallback runs.
 */
package com.google.android.gms.ads;

/** Told when the user has earned the reward of a rewarded ad. */
public interface OnUserEarnedRewardListener {

    /**
     * Takes no argument here, whereas the SDK's version is passed the RewardItem earned.
     */
    void onUserEarnedReward();
}
