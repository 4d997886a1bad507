/*
 * Video variant of the shared track dialog, with two ways to build it. createForTrackSelector
 * stores the selector, so OK applies the choice to the player.
 * createForMappedTrackInfoAndParameters stores a title and listeners instead, so OK only calls the
 * click listener, which reads the choice back, and every dismissal reaches the dismiss listener.
 * Both paths go through the private init, which stores these fields and then seeds the shared page
 * state.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.telbetia.streaming.cast.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

/**
 * Lets the user pick the video track (quality): one page per video renderer, each an "Auto" row
 * plus one row per track. OK hands the choice on: to the player's track selector
 * (createForTrackSelector) or to the caller's click listener, which reads it through getIsDisabled
 * and getOverrides (createForMappedTrackInfoAndParameters, used for downloads). Renderers of other
 * types are not shown and keep their default selection.
 */
class VideoTrackSelectionDialog :
    TrackTypeSelectionDialog(C.TRACK_TYPE_VIDEO, R.string.exo_track_selection_title_video) {

    companion object {
        /**
         * False until the player has tracks, or when none of them is video.
         */
        fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            return willHaveContent(mappedTrackInfo)
        }

        fun willHaveContent(mappedTrackInfo: MappedTrackInfo): Boolean {
            return rendererIndices(mappedTrackInfo, C.TRACK_TYPE_VIDEO).isNotEmpty()
        }

        /**
         * A dialog whose OK applies the choice to trackSelector. Call only when willHaveContent is
         * true.
         */
        fun createForTrackSelector(trackSelector: DefaultTrackSelector): VideoTrackSelectionDialog {
            val dialog = VideoTrackSelectionDialog()
            dialog.trackSelector = trackSelector
            // A title id of 0 means no dialog title, so the tabs carry the label.
            dialog.init(0, checkNotNull(trackSelector.currentMappedTrackInfo), trackSelector.parameters, null, null)
            return dialog
        }

        /**
         * A dialog titled titleId, starting from initialParameters, whose OK only calls
         * onClickListener; onDismissListener hears every dismissal.
         */
        fun createForMappedTrackInfoAndParameters(
            titleId: Int,
            mappedTrackInfo: MappedTrackInfo,
            initialParameters: DefaultTrackSelector.Parameters,
            onClickListener: DialogInterface.OnClickListener,
            onDismissListener: DialogInterface.OnDismissListener
        ): VideoTrackSelectionDialog {
            val dialog = VideoTrackSelectionDialog()
            dialog.init(titleId, mappedTrackInfo, initialParameters, onClickListener, onDismissListener)
            return dialog
        }
    }

    /**
     * 0 means untitled; e.g. titled with one renderer hides the tabs, while titled with two, or
     * untitled, shows them.
     */
    private var titleId = 0
    /**
     * Null when built for a caller's listener; OK then changes no player settings.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private fun init(
        titleId: Int,
        mappedTrackInfo: MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        onClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        this.titleId = titleId
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        init(mappedTrackInfo, initialParameters)
    }

    override fun onOk() {
        trackSelector?.let { applySelection(it) }
        // requireDialog works here because the base class calls onOk before dismissing; the
        // listener is told the positive button was clicked.
        onClickListener?.onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE)
    }

    // Without a title the tab names the choice; with one, a single tab adds nothing.
    override fun showsTabs(): Boolean = rendererIndices.size > 1 || titleId == 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (titleId != 0) dialog.setTitle(titleId)
        return dialog
    }

    /**
     * Runs for every dismissal, whether by OK, Cancel or back, after the fragment's own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
