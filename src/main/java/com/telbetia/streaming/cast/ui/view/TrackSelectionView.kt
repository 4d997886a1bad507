/*
 * init must run first. It rebuilds every row, so calling it again replaces the previous renderer's
 * rows. State is kept in isDisabled and override. A click goes through select, which sets both,
 * re-checks every row and notifies the listener. Entries in rows are in view order, with index 0
 * always the Auto row.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.telbetia.streaming.cast.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider

/**
 * Lists one renderer's tracks as single-choice rows: an "Auto" row, which leaves the choice to the
 * track selector, and one row per track, labelled with its resolution and bitrate (video) or its
 * language, label and channels (audio). Tracks the device cannot play are shown disabled. The
 * choice is read back through getIsDisabled and getOverrides, and reported to the listener on
 * every change.
 */
class TrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives, on every click, the same values that getIsDisabled and getOverrides would then
     * return.
     */
    interface TrackSelectionListener {
        fun onTrackSelectionChanged(isDisabled: Boolean, overrides: List<SelectionOverride>)
    }

    /**
     * Builds each row's label from the track's Format using this view's resources.
     */
    private val trackNameProvider = DefaultTrackNameProvider(resources)

    private var trackGroups: TrackGroupArray = TrackGroupArray.EMPTY

    /**
     * The "Auto" row first, then one row per track; each track row's tag is its
     * [groupIndex, trackIndex].
     */
    private val rows = mutableListOf<CheckedTextView>()

    /**
     * Comes from init. Any row click clears it, because picking Auto or a track switches the
     * renderer back on.
     */
    private var isDisabled = false
    private var override: SelectionOverride? = null
    private var listener: TrackSelectionListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Builds the rows for rendererIndex of mappedTrackInfo, checked as isDisabled and overrides
     * say. Only the first override is used: one track is chosen at a time.
     */
    fun init(
        mappedTrackInfo: MappedTrackInfo,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<SelectionOverride>,
        listener: TrackSelectionListener?
    ) {
        this.trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        this.isDisabled = isDisabled
        this.override = overrides.firstOrNull()
        this.listener = listener

        // The views and the rows list are both cleared, so a repeated init does not leave old rows
        // above the new ones.
        removeAllViews()
        rows.clear()

        val inflater = LayoutInflater.from(context)
        val autoRow = newRow(inflater)
        autoRow.setText(R.string.exo_track_selection_auto)
        autoRow.setOnClickListener { select(null) }
        rows.add(autoRow)
        addView(autoRow)

        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                val row = newRow(inflater)
                row.text = trackNameProvider.getTrackName(group.getFormat(trackIndex))
                // The indices are stored on the row so updateChecks can match it against the
                // override. For example, the third track of group 1 is tagged [1, 2].
                row.tag = intArrayOf(groupIndex, trackIndex)
                // Only tracks whose format is fully handled can be clicked. Any other support
                // level leaves the row disabled. Such a row can still be checked if the override
                // passed to init names it, but it can never be picked.
                if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                    row.setOnClickListener { select(SelectionOverride(groupIndex, trackIndex)) }
                } else {
                    row.isEnabled = false
                }
                rows.add(row)
                addView(row)
            }
        }
        // Checks are applied only after every row exists, because updateChecks walks the whole
        // list.
        updateChecks()
    }

    /**
     * True when the renderer is switched off: nothing of this type is played or downloaded.
     */
    fun getIsDisabled(): Boolean = isDisabled

    /**
     * The chosen track, or an empty list for "Auto".
     */
    fun getOverrides(): List<SelectionOverride> = listOfNotNull(override)

    private fun newRow(inflater: LayoutInflater): CheckedTextView {
        return inflater.inflate(android.R.layout.simple_list_item_single_choice, this, false) as CheckedTextView
    }

    private fun select(override: SelectionOverride?) {
        // Any click turns the renderer back on, even if init was given isDisabled true.
        isDisabled = false
        this.override = override
        updateChecks()
        // The listener gets a new list from getOverrides: empty for Auto, or one entry for a
        // track.
        listener?.onTrackSelectionChanged(isDisabled, getOverrides())
    }

    private fun updateChecks() {
        rows.forEachIndexed { index, row ->
            row.isChecked = if (index == 0) {
                // Auto is checked when the renderer is on and nothing is overridden. While
                // isDisabled is true, no row is checked at all.
                !isDisabled && override == null
            } else {
                val key = row.tag as IntArray
                val current = override
                // containsTrack would accept an override that holds several tracks. Clicks only
                // ever create one-track overrides, so override(1, [2]) checks only the row tagged
                // [1, 2].
                !isDisabled && current != null && current.groupIndex == key[0] && current.containsTrack(key[1])
            }
        }
    }
}
