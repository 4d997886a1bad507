/*
 * Groups three ad unit identifier strings as compile-time constants in one object.
 */
package com.telbetia.streaming.cast.ui.player

object AdsPlayerConstant {

    const val adsUnitId =
        "ca-app-pub-3940256099942544/2247696110"
    const val adsNativeUnitId =
        "<ADMOB_NATIVE_AD_UNIT_ID>"
    const val mc_ads =
        "<ADMOB_MC_AD_UNIT_ID>"
}
