/*
 * Lists the device's downloaded videos as EpisodeContentView rows and keeps them in step with the
 * download helper. On create and on each swipe refresh, the helper updates stored progress before
 * the presenter reloads the list. The presenter answers with onDataReceived or
 * onNotFoundDownloadedVideo, and deletes and row state changes trigger a reload. Rows are rebuilt
 * only when the id, state or progress of some download has changed.
 */
package com.telbetia.streaming.cast.ui.download

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.databinding.FragmentListingBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.view.EpisodeContentView
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import javax.inject.Inject

/**
 * The videos downloaded to this device: a tap plays the downloaded copy, delete removes the
 * download and its row. Rows of running downloads show their progress.
 */
class DownloadVideoActivity : BaseActivity(), DownloadVideoView,
    EpisodeContentView.EpisodeContentViewListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: DownloadVideoPresenterInterface<DownloadVideoView>

    @Inject
    lateinit var downloadHelper: MyDownloadHelper

    private lateinit var binding: FragmentListingBinding

    /**
     * The latest list, kept so a delete request can find its row by id.
     */
    private var downloadedVideos: List<DownloadedVideo> = emptyList()

    /**
     * What the shown rows were built from; a reload with the same downloads in the same states
     * keeps the rows as they are.
     */
    private var shownState: List<Triple<Int, Int, Int>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)

        // Injection comes first, since both the helper and the presenter are injected.
        getActivityComponent().inject(this)
        // Starts the download manager, so the rows can read their live progress, and brings the
        // stored rows up to date with it.
        downloadHelper.updateDownloadProgress()
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        title = getString(R.string.label_downloaded_videos)
        binding.txvWatchLaterGuide.text = getString(R.string.label_no_downloaded_video)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        downloadHelper.updateDownloadProgress()
        presenter.getDownloadedVideoList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDataReceived(downloadedVideos: List<DownloadedVideo>) {
        stopRefreshing()
        this.downloadedVideos = downloadedVideos
        // Hides the empty-state block left over from an earlier empty list.
        binding.rlMoviesNotFound.visibility = View.GONE

        // e.g. a list whose only change is one download's progress moving from 40 to 45 gives a
        // different state and rebuilds the rows.
        val state = downloadedVideos.map { Triple(it.id, it.state, it.progress) }
        if (state == shownState) return
        shownState = state

        binding.phlContentListingView.removeAllViews()
        downloadedVideos.forEachIndexed { index, downloadedVideo ->
            binding.phlContentListingView.addView(
                EpisodeContentView(
                    this, downloadedVideo, EpisodeContentView.Caller.FROM_DOWNLOADED_LIST, this, index
                )
            )
        }
    }

    override fun onNotFoundDownloadedVideo() {
        stopRefreshing()
        downloadedVideos = emptyList()
        // Reset so that a later list equal to the last shown one is still drawn after the rows are
        // removed here.
        shownState = emptyList()
        binding.phlContentListingView.removeAllViews()
        binding.imgMovie.visibility = View.VISIBLE
        binding.txvWatchLaterGuide.visibility = View.VISIBLE
        binding.rlMoviesNotFound.visibility = View.VISIBLE
    }

    override fun onDeleteFinished() {
        // Reloads so the deleted row disappears and the empty state can show.
        presenter.getDownloadedVideoList()
    }

    private fun stopRefreshing() {
        // Posted to the layout's queue, so the indicator stops after any work already queued on
        // it.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onListItemClick(downloadedVideo: DownloadedVideo, pointer: Int) {
        DetailActivity.start(this, downloadedVideo)
    }

    /**
     * id is the row id; removal only happens after the user confirms.
     */
    override fun onListItemDelete(id: Int) {
        // A row no longer in the list is ignored.
        val downloadedVideo = downloadedVideos.find { it.id == id } ?: return
        val dialog = ResponseDialog(this)
        dialog.setMessage(getString(R.string.label_ask_delete_downloaded_video))
        dialog.setStatus(ResponseDialog.Status.WARNING)
        dialog.whenOkClick {
            // The download id is the downloaded stream's uri.
            downloadHelper.removeDownload(Uri.parse(downloadedVideo.downloadId))
            // Two deletions: the helper removes the download, and the presenter removes the stored
            // row.
            presenter.deleteDownloadedVideo(downloadedVideo)
        }
        // Cancel only closes the dialog.
        dialog.whenCancelClick {}
        dialog.show()
    }

    /**
     * Rows ask for this when a download is paused, resumed or finished.
     */
    override fun onRefreshList() {
        presenter.getDownloadedVideoList()
    }
}
