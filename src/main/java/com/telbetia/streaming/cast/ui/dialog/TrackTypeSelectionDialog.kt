/*
 * A dialog fragment that lists one renderer type's tracks, one ViewPager page per renderer, and
 * keeps the user's choice per renderer until OK. A subclass calls init with the player's mapped
 * tracks and current parameters before the dialog is shown, which seeds the disabled flag and
 * override of each shown renderer. Each page's TrackSelectionView writes changes back into the
 * same maps, getIsDisabled and getOverrides read them, and applySelection turns them into new
 * track selector parameters. Without init the fragment shows nothing and dismisses itself.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.telbetia.streaming.cast.databinding.DialogTrackSelectionBinding
import com.telbetia.streaming.cast.databinding.DialogTrackSelectionChildBinding
import com.telbetia.streaming.cast.ui.view.TrackSelectionView
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

/**
 * The part the audio and video track dialogs share: one page per renderer of trackType that has
 * tracks, each an "Auto" row plus one row per track, tabbed with tabTitleId. The choice is kept
 * here until OK, which calls onOk.
 */
abstract class TrackTypeSelectionDialog(private val trackType: Int, private val tabTitleId: Int) :
    AppCompatDialogFragment() {

    companion object {
        /**
         * Renderers of trackType that have at least one track group, in renderer order; e.g.
         * renderers video, audio, audio without groups, text give [1] for audio.
         */
        fun rendererIndices(mappedTrackInfo: MappedTrackInfo, trackType: Int): List<Int> {
            return (0 until mappedTrackInfo.rendererCount).filter {
                mappedTrackInfo.getRendererType(it) == trackType && mappedTrackInfo.getTrackGroups(it).length > 0
            }
        }
    }

    /**
     * Null until init, and in an instance the system recreates, which onCreate then closes.
     */
    protected var mappedTrackInfo: MappedTrackInfo? = null
    protected var rendererIndices: List<Int> = emptyList()
    /**
     * Both maps are keyed by renderer index and hold entries only for rendererIndices.
     */
    private val isDisabledByRenderer = mutableMapOf<Int, Boolean>()
    private val overridesByRenderer = mutableMapOf<Int, List<SelectionOverride>>()

    protected fun init(mappedTrackInfo: MappedTrackInfo, initialParameters: DefaultTrackSelector.Parameters) {
        this.mappedTrackInfo = mappedTrackInfo
        rendererIndices = rendererIndices(mappedTrackInfo, trackType)
        for (rendererIndex in rendererIndices) {
            isDisabledByRenderer[rendererIndex] = initialParameters.getRendererDisabled(rendererIndex)
            // getSelectionOverride returns null when the renderer has no override, which becomes
            // the empty list that stands for Auto.
            overridesByRenderer[rendererIndex] = listOfNotNull(
                initialParameters.getSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex))
            )
        }
    }

    /**
     * The chosen state of rendererIndex; false for renderers this dialog does not show.
     */
    fun getIsDisabled(rendererIndex: Int): Boolean {
        return isDisabledByRenderer[rendererIndex] ?: false
    }

    /**
     * The chosen track of rendererIndex, or an empty list for "Auto" and for renderers this dialog
     * does not show.
     */
    fun getOverrides(rendererIndex: Int): List<SelectionOverride> {
        return overridesByRenderer[rendererIndex] ?: emptyList()
    }

    /**
     * Replaces this track type's choice in trackSelector with the one made here; renderers of
     * other types are left as they are.
     */
    protected fun applySelection(trackSelector: DefaultTrackSelector) {
        // Nothing is applied when init never ran.
        val mappedTrackInfo = this.mappedTrackInfo ?: return
        val builder = trackSelector.buildUponParameters()
        for (rendererIndex in rendererIndices) {
            // Cleared before setting, so choosing Auto removes an override left from an earlier
            // selection.
            builder.clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, getIsDisabled(rendererIndex))
            // Only the first override is applied, at most one per renderer.
            getOverrides(rendererIndex).firstOrNull()?.let {
                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), it)
            }
        }
        trackSelector.setParameters(builder)
    }

    /** Called when OK is tapped, before the dialog closes. */
    protected abstract fun onOk()

    /** Whether the renderers' tabs show; they name the choice when the dialog has no title. */
    protected open fun showsTabs(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (e.g. after a rotation) the dialog has lost its tracks and
        // listeners, so it closes instead of showing an empty choice.
        if (mappedTrackInfo == null) {
            // With showsDialog false the fragment creates no dialog window before it goes; state
            // loss is allowed because this runs during creation, possibly as part of a restore.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No view for an uninitialised instance, which onCreate has already dismissed.
        val mappedTrackInfo = this.mappedTrackInfo ?: return null
        val binding = DialogTrackSelectionBinding.inflate(inflater, container, false)

        binding.trackSelectionDialogViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = rendererIndices.size

            // Pages are keyed by their own root view, the object instantiateItem returns.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            // Every tab has the same title; the tabs differ only by position.
            override fun getPageTitle(position: Int): CharSequence = getString(tabTitleId)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val rendererIndex = rendererIndices[position]
                val page = DialogTrackSelectionChildBinding.inflate(LayoutInflater.from(container.context), container, false)
                page.myTrackSelectionView.init(
                    mappedTrackInfo,
                    rendererIndex,
                    getIsDisabled(rendererIndex),
                    getOverrides(rendererIndex),
                    object : TrackSelectionView.TrackSelectionListener {
                        override fun onTrackSelectionChanged(isDisabled: Boolean, overrides: List<SelectionOverride>) {
                            // The listener captures this page's renderer index, so each page
                            // updates only its own entries.
                            isDisabledByRenderer[rendererIndex] = isDisabled
                            overridesByRenderer[rendererIndex] = overrides
                        }
                    }
                )
                // The root is added to the container and returned as the page object, matching
                // isViewFromObject.
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager)
        binding.trackSelectionDialogTabLayout.visibility = if (showsTabs()) View.VISIBLE else View.GONE

        // Cancel dismisses without onOk, so the choice is dropped and the player keeps its
        // selection.
        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        binding.trackSelectionDialogOkButton.setOnClickListener {
            // onOk runs before dismiss, so a subclass can still reach the dialog, as requireDialog
            // needs.
            onOk()
            dismiss()
        }
        return binding.root
    }
}
