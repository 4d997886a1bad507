package com.telbetia.streaming.cast.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.DialogTrackSelectionBinding
import com.telbetia.streaming.cast.databinding.DialogTrackSelectionChildBinding
import com.telbetia.streaming.cast.ui.view.TrackSelectionView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo

/**
 * Lets the user pick the audio track (e.g. a karaoke title's with- or without-vocals track): one
 * page per audio renderer, each an "Auto" row plus one row per track. OK applies the choice to
 * the player's track selector; renderers of other types are left as they are.
 */
class AudioTrackSelectionDialog : AppCompatDialogFragment() {

    companion object {
        private const val TRACK_TYPE = C.TRACK_TYPE_AUDIO

        /**
         * False until the player has tracks, or when none of them is audio.
         */
        fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            return rendererIndices(mappedTrackInfo).isNotEmpty()
        }

        /**
         * Call only when willHaveContent is true.
         */
        fun createForTrackSelector(trackSelector: DefaultTrackSelector): AudioTrackSelectionDialog {
            val dialog = AudioTrackSelectionDialog()
            dialog.init(trackSelector)
            return dialog
        }

        private fun rendererIndices(mappedTrackInfo: MappedTrackInfo): List<Int> {
            return (0 until mappedTrackInfo.rendererCount).filter {
                mappedTrackInfo.getRendererType(it) == TRACK_TYPE && mappedTrackInfo.getTrackGroups(it).length > 0
            }
        }
    }

    private var trackSelector: DefaultTrackSelector? = null
    private var mappedTrackInfo: MappedTrackInfo? = null

    private var rendererIndices: List<Int> = emptyList()
    private val isDisabledByRenderer = mutableMapOf<Int, Boolean>()
    private val overridesByRenderer = mutableMapOf<Int, List<SelectionOverride>>()

    private fun init(trackSelector: DefaultTrackSelector) {
        val mappedTrackInfo = checkNotNull(trackSelector.currentMappedTrackInfo)
        val parameters = trackSelector.parameters
        this.trackSelector = trackSelector
        this.mappedTrackInfo = mappedTrackInfo
        rendererIndices = rendererIndices(mappedTrackInfo)
        for (rendererIndex in rendererIndices) {
            isDisabledByRenderer[rendererIndex] = parameters.getRendererDisabled(rendererIndex)
            overridesByRenderer[rendererIndex] = listOfNotNull(
                parameters.getSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex))
            )
        }
    }

    /**
     * Replaces the audio renderers' choice in the track selector with the one made here.
     */
    private fun applySelection() {
        val trackSelector = this.trackSelector ?: return
        val mappedTrackInfo = this.mappedTrackInfo ?: return
        val builder = trackSelector.buildUponParameters()
        for (rendererIndex in rendererIndices) {
            builder.clearSelectionOverrides(rendererIndex)
                .setRendererDisabled(rendererIndex, isDisabledByRenderer[rendererIndex] ?: false)
            overridesByRenderer[rendererIndex]?.firstOrNull()?.let {
                builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), it)
            }
        }
        trackSelector.setParameters(builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (e.g. after a rotation) the dialog has lost its track selector,
        // so it closes instead of showing an empty choice.
        if (mappedTrackInfo == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mappedTrackInfo = this.mappedTrackInfo ?: return null
        val binding = DialogTrackSelectionBinding.inflate(inflater, container, false)

        binding.trackSelectionDialogViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = rendererIndices.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun getPageTitle(position: Int): CharSequence = getString(R.string.exo_track_selection_title_audio)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val rendererIndex = rendererIndices[position]
                val page = DialogTrackSelectionChildBinding.inflate(LayoutInflater.from(container.context), container, false)
                page.myTrackSelectionView.init(
                    mappedTrackInfo,
                    rendererIndex,
                    isDisabledByRenderer[rendererIndex] ?: false,
                    overridesByRenderer[rendererIndex] ?: emptyList(),
                    object : TrackSelectionView.TrackSelectionListener {
                        override fun onTrackSelectionChanged(isDisabled: Boolean, overrides: List<SelectionOverride>) {
                            isDisabledByRenderer[rendererIndex] = isDisabled
                            overridesByRenderer[rendererIndex] = overrides
                        }
                    }
                )
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // The tab names the choice, as this dialog has no title.
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager)

        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        binding.trackSelectionDialogOkButton.setOnClickListener {
            applySelection()
            dismiss()
        }
        return binding.root
    }
}
