/*
 * Audio variant of the shared track dialog, built through createForTrackSelector, which stores the
 * track selector and loads the player's current tracks and parameters into the page state. OK then
 * writes the choice back through applySelection.
 */
package com.telbetia.streaming.cast.ui.dialog

import com.telbetia.streaming.cast.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Lets the user pick the audio track (e.g. a karaoke title's with- or without-vocals track): one
 * page per audio renderer, each an "Auto" row plus one row per track. OK applies the choice to
 * the player's track selector; renderers of other types are left as they are.
 */
class AudioTrackSelectionDialog :
    TrackTypeSelectionDialog(C.TRACK_TYPE_AUDIO, R.string.exo_track_selection_title_audio) {

    companion object {
        /**
         * False until the player has tracks, or when none of them is audio.
         */
        fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            // Uses the same renderer filter as the dialog's pages, so true means at least one
            // page.
            return rendererIndices(mappedTrackInfo, C.TRACK_TYPE_AUDIO).isNotEmpty()
        }

        /**
         * Call only when willHaveContent is true.
         */
        fun createForTrackSelector(trackSelector: DefaultTrackSelector): AudioTrackSelectionDialog {
            val dialog = AudioTrackSelectionDialog()
            dialog.trackSelector = trackSelector
            // checkNotNull throws when the player has no tracks yet, hence the willHaveContent
            // check first.
            dialog.init(checkNotNull(trackSelector.currentMappedTrackInfo), trackSelector.parameters)
            return dialog
        }
    }

    /**
     * Null in an instance the system recreates, where onOk then changes nothing.
     */
    private var trackSelector: DefaultTrackSelector? = null

    override fun onOk() {
        trackSelector?.let { applySelection(it) }
    }
}
