/*
 * Each sample gives bytes moved, elapsed milliseconds and the meter's bitrate estimate. It is
 * logged at debug level through Timber, prefixed with the title so lines for different titles can
 * be told apart.
 */
package com.telbetia.streaming.cast.ui.player.listener

import com.google.android.exoplayer2.upstream.BandwidthMeter
import timber.log.Timber

/**
 * Logs the bandwidth samples the player measures while it loads the given title.
 */
class BandWidthListener(private val title: String) : BandwidthMeter.EventListener {
    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        Timber.d("$title: $bytesTransferred bytes in $elapsedMs ms, estimate $bitrateEstimate bps")
    }
}
