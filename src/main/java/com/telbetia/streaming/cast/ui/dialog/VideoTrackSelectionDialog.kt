package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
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
 * Lets the user pick the video track (quality): one page per video renderer, each an "Auto" row
 * plus one row per track. OK hands the choice on: to the player's track selector
 * (createForTrackSelector) or to the caller's click listener, which reads it through getIsDisabled
 * and getOverrides (createForMappedTrackInfoAndParameters, used for downloads). Renderers of other
 * types are not shown and keep their default selection.
 */
class VideoTrackSelectionDialog : AppCompatDialogFragment() {

    companion object {
        private const val TRACK_TYPE = C.TRACK_TYPE_VIDEO

        /**
         * False until the player has tracks, or when none of them is video.
         */
        fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return false
            return willHaveContent(mappedTrackInfo)
        }

        fun willHaveContent(mappedTrackInfo: MappedTrackInfo): Boolean {
            return rendererIndices(mappedTrackInfo).isNotEmpty()
        }

        /**
         * A dialog whose OK applies the choice to trackSelector. Call only when willHaveContent is
         * true.
         */
        fun createForTrackSelector(trackSelector: DefaultTrackSelector): VideoTrackSelectionDialog {
            val mappedTrackInfo = checkNotNull(trackSelector.currentMappedTrackInfo)
            val dialog = VideoTrackSelectionDialog()
            dialog.init(
                0,
                mappedTrackInfo,
                trackSelector.parameters,
                DialogInterface.OnClickListener { _, _ ->
                    val builder = trackSelector.buildUponParameters()
                    for (rendererIndex in dialog.rendererIndices) {
                        builder.clearSelectionOverrides(rendererIndex)
                            .setRendererDisabled(rendererIndex, dialog.getIsDisabled(rendererIndex))
                        dialog.getOverrides(rendererIndex).firstOrNull()?.let {
                            builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), it)
                        }
                    }
                    trackSelector.setParameters(builder)
                },
                null
            )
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

        private fun rendererIndices(mappedTrackInfo: MappedTrackInfo): List<Int> {
            return (0 until mappedTrackInfo.rendererCount).filter {
                mappedTrackInfo.getRendererType(it) == TRACK_TYPE && mappedTrackInfo.getTrackGroups(it).length > 0
            }
        }
    }

    private var titleId = 0
    private var mappedTrackInfo: MappedTrackInfo? = null
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private var rendererIndices: List<Int> = emptyList()
    private val isDisabledByRenderer = mutableMapOf<Int, Boolean>()
    private val overridesByRenderer = mutableMapOf<Int, List<SelectionOverride>>()

    private fun init(
        titleId: Int,
        mappedTrackInfo: MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        onClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        this.titleId = titleId
        this.mappedTrackInfo = mappedTrackInfo
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        rendererIndices = rendererIndices(mappedTrackInfo)
        for (rendererIndex in rendererIndices) {
            isDisabledByRenderer[rendererIndex] = initialParameters.getRendererDisabled(rendererIndex)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (e.g. after a rotation) the dialog has lost its tracks and
        // listeners, so it closes instead of showing an empty choice.
        if (mappedTrackInfo == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (titleId != 0) dialog.setTitle(titleId)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mappedTrackInfo = this.mappedTrackInfo ?: return null
        val binding = DialogTrackSelectionBinding.inflate(inflater, container, false)

        binding.trackSelectionDialogViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = rendererIndices.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun getPageTitle(position: Int): CharSequence = getString(R.string.exo_track_selection_title_video)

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
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager)
        // Without a title the tab names the choice; with one, a single tab adds nothing.
        binding.trackSelectionDialogTabLayout.visibility =
            if (rendererIndices.size > 1 || titleId == 0) View.VISIBLE else View.GONE

        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        binding.trackSelectionDialogOkButton.setOnClickListener {
            onClickListener?.onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
