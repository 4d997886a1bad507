/*
 * A PlaceHolderView item that renders one horizontal row, either a category's assets as
 * ContentView cards or recently played entries as LandscapeContentView cards. The constructor used
 * decides the kind, since onResolved checks category and assets first and only then playBacks. The
 * See more button opens ListingActivity with the category's URL, or with an empty URL and the
 * recently played title for the playback row.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.view.View as AndroidView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.mindorks.placeholderview.PlaceHolderView
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.layout_categorized_view)
@NonReusable
class CategorizedView {

    @View(R.id.phl_horizontal_listing_holder)
    internal var phlHorizontalListingHolder: PlaceHolderView? = null

    @View(R.id.btn_content_more)
    internal var btnContentMore: Button? = null

    @View(R.id.txv_vod_category)
    internal var txvVODCategory: TextView? = null

    private var context: Context
    private var category: Category? = null
    private var asset: List<Asset>? = null
    private var playBacks: List<PlayBack>? = null
    /**
     * Only the category constructor sets this; playback rows keep false.
     */
    private var deletable = false
    private var contentViewListener: ContentView.ContentViewListener
    /**
     * Category rows keep true; playback rows start false, and onResolved then shows the button
     * again when the playback list is non-empty.
     */
    private var showSeeMore = true

    constructor(
        context: Context,
        category: Category,
        asset: List<Asset>,
        deletable: Boolean,
        contentViewListener: ContentView.ContentViewListener
    ) {
        this.context = context
        this.category = category
        this.asset = asset
        this.deletable = deletable
        this.contentViewListener = contentViewListener

    }

    /**
     * Builds a recently played row; the See more button shows once the list has rows.
     */
    constructor(
        context: Context,
        playBacks: List<PlayBack>,
        contentViewListener: ContentView.ContentViewListener
    ) {
        this.context = context
        this.playBacks = playBacks
        this.contentViewListener = contentViewListener
        this.showSeeMore = false
    }

    @Resolve
    fun onResolved() {
        // The non-null assertion throws if the holder view was not bound; cards scroll
        // horizontally with up to 100 item views cached.
        phlHorizontalListingHolder!!.builder
            .setHasFixedSize(false).setItemViewCacheSize(100)
            .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        // INVISIBLE hides the button but keeps its space in the row, unlike GONE used for the
        // empty playback case.
        btnContentMore?.visibility = if (showSeeMore) AndroidView.VISIBLE else AndroidView.INVISIBLE



        // A category row whose asset list is empty skips here and then finds playBacks null, so it
        // adds no cards and leaves the title unset.
        if (category != null && asset != null && !asset!!.isEmpty()) {
            txvVODCategory?.text = category?.name
            // Each card gets its position in the list along with the shared listener.
            asset?.forEachIndexed { index, asset ->
                phlHorizontalListingHolder?.addView(
                    ContentView(
                        context,
                        asset,
                        deletable,
                        contentViewListener,
                        index
                    )
                )
            }

        } else if (playBacks != null) {
            // An empty playback list uses GONE for the title and button so they take no space.
            if (!playBacks!!.isEmpty()) {
                txvVODCategory?.visibility = AndroidView.VISIBLE
                btnContentMore?.visibility = AndroidView.VISIBLE

                txvVODCategory?.text = context.getString(R.string.recently_played_videos)
                playBacks?.forEachIndexed { index, playBack ->
                    phlHorizontalListingHolder?.addView(
                        LandscapeContentView(context, playBack,
                        contentViewListener, index)
                    )
                }
            } else {
                txvVODCategory?.visibility = AndroidView.GONE
                btnContentMore?.visibility = AndroidView.GONE
            }
        }
    }

    @Click(R.id.btn_content_more)
    fun onHit() {
        // The final flag is false for a category listing and true for the recently played listing,
        // which passes an empty URL.
        if (category != null) ListingActivity.start(context, category?.associatedUrl, category?.name, false)
        else if (playBacks != null) ListingActivity.start(context, "", context.getString(R.string.recently_played_videos), true)
    }
}
