/*
 * Shows the user's watch-later list as a column of EpisodeContentView rows, opens the detail
 * screen when a row is tapped and asks for confirmation before removing one. onCreate inflates the
 * layout, injects the presenter and attaches to it, and attaching starts the first fetch.
 * Pull-to-refresh and every finished delete fetch again through the same presenter call. The
 * presenter answers through onDataReceived or onNotFoundWatchLaterList, and both clear the list
 * container before filling it or showing the empty state.
 */
package com.telbetia.streaming.cast.ui.home.watch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.databinding.FragmentListingBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.view.EpisodeContentView
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import javax.inject.Inject

class WatchLaterActivity : BaseActivity(), WatchLaterView,
        InfiniteLoadingView.InfiniteViewListener,
        EpisodeContentView.EpisodeContentViewListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: WatchLaterPresenterInterface<WatchLaterView>

    lateinit var context: Context

    private lateinit var binding: FragmentListingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentListingBinding.inflate(layoutInflater)
        context=this

        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)

        // Injection has to come before onAttach, because attaching makes the presenter load the
        // list at once and call back into this activity.
        activityComponent.inject(this)
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        title=getString(R.string.label_watch_later)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        presenter.getContentList()
    }

    /**
     * Treats the toolbar's up arrow the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }


    /**
     * Sends the tapped asset's fields to DetailActivity as string-keyed extras; pointer is not
     * used here.
     */
    override fun onListItemClick(asset: Asset, pointer: Int) {
        val intent= Intent(context, DetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.putExtra("content_id", asset.id)
        intent.putExtra("category_name", asset.name)
        intent.putExtra("provider_id", asset.providerId)
        intent.putExtra("provider_name", asset.providerName)
        intent.putExtra("video_type", asset.vodType)
        intent.putExtra("episode_url", asset.associatedUrl)

        context.startActivity(intent)
    }

    /**
     * Removal only happens when OK is pressed; Cancel closes the dialog and leaves the list as it
     * is.
     */
    override fun onListItemDelete(contentId: Int) {
        val dialog = ResponseDialog(context)
        dialog.setMessage(getString(R.string.label_ask_remove_movie_from_watch_later))
        dialog.setStatus(ResponseDialog.Status.WARNING)
        dialog.whenOkClick{ presenter.deleteVideo(contentId)}
        dialog.whenCancelClick{}
        dialog.show()
    }


    override fun onNotFoundWatchLaterList() {
        binding.imgMovie.visibility=View.VISIBLE
        binding.txvWatchLaterGuide.visibility=View.VISIBLE
        binding.phlContentListingView.removeAllViews()
        binding.rlMoviesNotFound.visibility=View.VISIBLE
    }

    /**
     * Ignores the flag and message and always reloads, so the removed row disappears from the
     * list.
     */
    override fun onDeleteFinished( success: Boolean?,message: String) {
        presenter.getContentList()
    }


    /**
     * Replaces every row on each call, so repeated refreshes never duplicate entries; each row
     * receives its position in the list as an index.
     */
    override fun onDataReceived( watchLater: MutableList<Asset>) {
        // Posting to the view's queue turns the refresh spinner off on a later UI pass rather than
        // in the middle of this callback.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing =false
        }
        binding.phlContentListingView.removeAllViews()
        binding.rlMoviesNotFound.visibility=View.GONE
        watchLater.forEachIndexed { index, asset ->
            binding.phlContentListingView.addView(
                EpisodeContentView(
                    context, asset, EpisodeContentView.Caller.FROM_WATCH_LATER, true,this, index))
        }
    }

    override fun onLoadMore() {
    }

}
