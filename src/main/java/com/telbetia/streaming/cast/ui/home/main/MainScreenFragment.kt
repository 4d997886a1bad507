/*
 * Shows a live-channel player above a channel list and an endlessly loading column of category
 * rows, and is the view side of a presenter that does the fetching, authorization and playback
 * bookkeeping. The first onStart asks the presenter for channels and themes and sets up the
 * player. renderChannelsList then picks a channel and requests authorization, and the presenter
 * answers with stream(), onAuthorizationFailed or onSubscriptionNeed. Category rows load one per
 * onLoadMore by taking the head of the categories list. The channel list, click handler and player
 * listeners share channels, currentPlayingChannel and currentPlayingChannelIndex, which must point
 * at the same entry.
 */
package com.telbetia.streaming.cast.ui.home.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.adapter.ChannelAdapter
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.ContentList
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.data.network.model.account.UserV2
import com.telbetia.streaming.cast.data.network.model.player.WaterMarkData
import com.telbetia.streaming.cast.databinding.FragmentMainScreenBinding
import com.telbetia.streaming.cast.ui.base.BaseFragment
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.dialog.SearchDialog
import com.telbetia.streaming.cast.ui.dialog.SubscribeChannelDialog
import com.telbetia.streaming.cast.ui.notification.NotificationActivity
import com.telbetia.streaming.cast.ui.player.LocalAdsMediaPlayerState
import com.telbetia.streaming.cast.ui.player.MediaPlayerState
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView
import com.telbetia.streaming.cast.ui.view.CategorizedView
import com.telbetia.streaming.cast.ui.view.ContentView
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.mindorks.placeholderview.InfinitePlaceHolderView
import javax.inject.Inject

/**
 * Takes presenter results through MainScreenView, load-more requests from the infinite list, and
 * row item clicks through ContentView.ContentViewListener.
 */
class MainScreenFragment : BaseFragment(), MainScreenView, InfiniteLoadingView.InfiniteViewListener,
    ContentView.ContentViewListener {

    /**
     * Injected in onCreateView, which runs before onStart, so the presenter exists before it is
     * attached and used there.
     */
    @Inject
    lateinit var presenter: MainScreenPresenterInterface<MainScreenView>

    override fun onUserInfoReceive(userInfo: UserV2) {

    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that span throws,
     * since the getter force-unwraps.
     */
    private var _binding: FragmentMainScreenBinding? = null
    private val binding get() = _binding!!

    /**
     * Keeps the channel fetch and player init in onStart to one run per fragment instance, so
     * returning from another screen does not reload channels.
     */
    private var isFirstTime: Boolean = true
    private var channels: List<Asset> = emptyList()
    private var currentPlayingChannel: Asset? = null
    /**
     * Overwritten from the presenter on every onStart and checked against the channel count before
     * use.
     */
    private var currentPlayingChannelIndex = 0
    private var providers: MutableList<Provider> = mutableListOf()
    /**
     * Consumed from the front by onLoadMore, while categoriesForSearch keeps the full set for the
     * search dialog.
     */
    private var categories = mutableListOf<Category>()
    private val categoriesForSearch = mutableListOf<Category>()
    private var currentStreamURL = ""

    /**
     * Held so the recently played row can be removed before a fresh one is inserted.
     */
    private var categorizedView: CategorizedView? = null

    companion object {
        fun newInstance(): MainScreenFragment {
            return MainScreenFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this the fragment's onCreateOptionsMenu is not called and the home menu never
        // appears.
        setHasOptionsMenu(true)
        _binding = FragmentMainScreenBinding.inflate(
            inflater,
            container,
            false
        )
        // Injection must happen before onStart uses presenter.
        getActivityComponent()!!.inject(this)

        // Assigns the flag rather than adding it, so any other system UI flags on the window are
        // cleared.
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        return binding.root
    }

    override fun onDestroyView() {
        // Dropped before super so the destroyed view hierarchy is not kept alive through the
        // binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches fall through, so the return value is whatever the base class decides.
        when (item?.itemId) {
            R.id.menu_noti -> {
                goToNotificationHistory()
            }
            R.id.menu_search -> {
                // Playback stops while searching; the dialog's dismiss listener re-authorizes the
                // current channel, which leads to a new stream() call.
                binding.playerAWaKyi.releasePlayer()
                showDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToNotificationHistory() {
        val intent = Intent(context, NotificationActivity::class.java)
        startActivity(intent)
    }

    private fun showDialog() {
        val dialog = SearchDialog()
        dialog.setProviders(providers)
        dialog.setCategories(categoriesForSearch)
        dialog.show(fragmentManager!!, "search")
        dialog.setDismissListener {
            // With no channel playing yet, dismissing the dialog restarts nothing.
            currentPlayingChannel?.id?.let { channelId -> presenter.authorizedForPlay(channelId) }
        }
    }

    override fun onProviderListReceived(providers: List<Provider>) {
        // Copied, so later edits here and in the presenter's list do not affect each other.
        this.providers = providers.toMutableList()
    }

    /*-----------------------------------------*
     *  Responsive view
     * -----------------------------------------*/
    private fun updatePlayerViewRatio() {
        // Player and not-streaming image get the same screen-width by player-height size, so
        // toggling between them keeps the layout in place.
        binding.playerAWaKyi.layoutParams = ConstraintLayout.LayoutParams(
            AndroidUtility.getScreenWidth(context!!),
            AndroidUtility.getPlayerHeight(context!!)
        )

        binding.ivNotStreaming.layoutParams = ConstraintLayout.LayoutParams(
            AndroidUtility.getScreenWidth(context!!),
            AndroidUtility.getPlayerHeight(context!!)
        )
    }


    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
        // Read before renderChannelsList arrives, since that method uses it to choose the starting
        // channel.
        currentPlayingChannelIndex = presenter.getPlayedChannel()
        if (isFirstTime) {
            presenter.getChannelList()
            presenter.getThemes()
            isFirstTime = false
            updatePlayerViewRatio()
            // The ads listener force-unwraps its state, so a null ads state throws instead of
            // being ignored.
            binding.playerAWaKyi.init(
                requireActivity(),
                lifecycle,
                fragmentManager!!,
                { mediaPlayerListener(it) },
                { adsMediaPlayerListener(it!!) },

                )
        }
    }

    override fun onPause() {
        binding.playerAWaKyi.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume also refreshes the continue-watching row through loadRecentlyPlayedVideos.
        binding.playerAWaKyi.play()

        presenter.getPlayBackContinueList()
    }


    override fun onDestroy() {
        // Cancels the presenter's pending subscriptions so no callback reaches this fragment after
        // destruction.
        presenter.clearCompositeDisposable()
        super.onDestroy()
    }

    /*-----------------------------------------*
     *  Infinite Placeholder View
     * -----------------------------------------*/

    override fun attachInfiniteView(categories: List<Category>) {
        // The cast needs a MutableList from the presenter, else it throws; it does not copy, so
        // removals in onLoadMore change the list the presenter passed.
        this.categories = categories as MutableList<Category>
        categoriesForSearch.clear()
        // Filled before any removal, so search sees every category.
        this.categoriesForSearch.addAll(categories)
        // The resolver calls onLoadMore as the user scrolls; the direct call fetches the first
        // row.
        binding.phlContentListingView.setLoadMoreResolver(InfiniteLoadingView(this))
        onLoadMore()
    }

    override fun renderCategorizedView(
        category: Category,
        contentList: ContentList
    ) {
        binding.phlContentListingView.addView(
            CategorizedView(
                context!!,
                category,
                contentList.data,
                false,
                this
            )
        )
        // Lets the list trigger the next onLoadMore once this row is shown.
        binding.phlContentListingView.loadingDone()
    }

    override fun onLoadMore() {
        // For categories [A, B, C], calls request A, then B, then C; the fourth call finds the
        // list empty and ends loading.
        if (categories.isNotEmpty()) presenter.getContentListByCategory(categories.removeAt(0))
        else {
            binding.phlContentListingView.loadingDone()
            binding.phlContentListingView.noMoreToLoad()
        }
    }

    /*-----------------------------------------*
     *  Recently Played View
     * -----------------------------------------*/

    override fun loadRecentlyPlayedVideos(playBacks: List<PlayBack>) {
        // Each onResume builds a new row, so the old one is removed first to avoid stacking copies
        // at the top.
        categorizedView?.let {
            binding.phlContentListingView.removeView(it)
        }

        categorizedView = CategorizedView(context!!, playBacks, this)
        // Index 0 keeps recently played above all category rows.
        binding.phlContentListingView.addView(0, categorizedView)

    }

    /**
     * Only these six fields are carried over; every other Asset field keeps its default.
     */
    private fun convertPlayBackToAsset(pb: PlayBack): Asset {
        val asset = Asset()

        asset.id = pb.contentId
        asset.name = pb.episodeName
        asset.providerId = pb.providerId
        asset.providerName = pb.providerName
        asset.vodType = pb.vodType
        asset.associatedUrl = pb.associatedUrl

        return asset
    }

    override fun onListItemClick(playBack: PlayBack, pointer: Int) {
        // The presenter answers through isDownloadedResult, which opens either the online asset or
        // its downloaded copy.
        presenter.isDownloaded(convertPlayBackToAsset(playBack))
    }


    override fun onListItemClick(asset: Asset, pointer: Int) {
        DetailActivity.start(context!!, asset)
    }

    /*-----------------------------------------*
     *  Channels List View
     * -----------------------------------------*/
    override fun renderChannelsList(channelsList: ContentList) {
        // A null or empty list leaves the current channels and player as they were.
        if (!channelsList.data.isNullOrEmpty()) {
            channels = channelsList.data!!
            // For example, a saved index of 7 with 5 channels becomes 0.
            if (currentPlayingChannelIndex !in channels.indices) currentPlayingChannelIndex = 0
            loadChannelsList()
            // The saved index, read in onStart, is used as a list position; one out of range for
            // the current channel count was set to the first channel above.
            currentPlayingChannel = channels[currentPlayingChannelIndex]
            // Authorization is requested before the release; the player is loaded again only when
            // stream() receives a URL.
            presenter.authorizedForPlay(currentPlayingChannel!!.id!!)
            binding.playerAWaKyi.releasePlayer()
        }
    }

    private fun loadChannelsList() {
        // Marks the starting channel so the adapter highlights it.
        channels.forEachIndexed { index, asset ->
            asset.isSelected = index == currentPlayingChannelIndex
        }
        // The cast needs channels to be an ArrayList, else it throws.
        val adapter = ChannelAdapter(channels as ArrayList<Asset>)
        binding.rvChannels.adapter = adapter
        adapter.listener = (object : ChannelAdapter.OnItemClickListener {
            override fun onClick(
                index: Int,
                channel: Asset
            ) {
                channels.forEach {
                    // Selection is moved by equality, and the highlight is redrawn even when the
                    // tapped channel is already playing.
                    it.isSelected = it == channel
                }
                adapter.notifyDataSetChanged()

                //  disable click when playing same channel
                if (currentPlayingChannelIndex == index) {
                    return
                }

                currentPlayingChannel = channel
                currentPlayingChannelIndex = index
                binding.playerAWaKyi.releasePlayer()
                // Stored so the next onStart restores this channel.
                presenter.savePlayingChannel(index)

                presenter.authorizedForPlay(channel.id!!)
            }

        })
    }

    override fun isDownloadedResult(
        asset: Asset,
        downloadedVideo: DownloadedVideo?
    ) {
        // A null result means no local copy, so the detail screen opens with the online asset.
        if (downloadedVideo == null) {
            DetailActivity.start(context!!, asset)
        } else {
            DetailActivity.start(context!!, downloadedVideo)
        }
    }

    // Start Streaming
    override fun stream(url: String) {
        // An empty URL changes nothing: the player is not loaded and the not-streaming image stays
        // as it was.
        if (url.isEmpty())
            return
        currentStreamURL = url

        // Needs currentPlayingChannel and its name to be non-null, else it throws.
        binding.playerAWaKyi.from(url, currentPlayingChannel!!.name!!, isLiveStream = true)
        handleNotStreamingVisibility(true)
    }

    /**
     * Ad failures are handled like main-player failures, but an ad playing is reported as a main
     * pause and an ad pause as main playing, so watch time stops while an ad runs.
     */
    private fun adsMediaPlayerListener(state: LocalAdsMediaPlayerState) {
        when (state) {
            LocalAdsMediaPlayerState.ERROR_UNABLE_TO_CONNECT -> {
                binding.playerAWaKyi.releasePlayer()
                handleNotStreamingVisibility(false)
                showResponseDialog(
                    getString(R.string.not_streaming),
                    ResponseDialog.Status.FAIL
                )
            }
            LocalAdsMediaPlayerState.ERROR_FILE_DECRYPT -> {
                binding.playerAWaKyi.releasePlayer()
                handleNotStreamingVisibility(false)
                showResponseDialog(
                    getString(R.string.not_authorized_to_watch),
                    ResponseDialog.Status.FAIL
                )
            }
            LocalAdsMediaPlayerState.ERROR_NOT_STREAMING -> {
                binding.playerAWaKyi.releasePlayer()
                binding.playerAWaKyi.closeFullscreenDialog()
                handleNotStreamingVisibility(false)
            }
            // These two errors retry by re-authorizing the current channel, which ends in a fresh
            // stream() call.
            LocalAdsMediaPlayerState.ERROR_UNSPECIFIED, LocalAdsMediaPlayerState.ERROR_BEHIND_LIVE_WINDOW -> binding.playerAWaKyi.releasePlayer()
                .also {
                    presenter.authorizedForPlay(currentPlayingChannel?.id!!)
                }
            // Passes VIDEO_PAUSE, so recordEndTime runs when the ad starts.
            LocalAdsMediaPlayerState.VIDEO_PLAYING -> mediaPlayerListener(MediaPlayerState.VIDEO_PAUSE)
            LocalAdsMediaPlayerState.VIDEO_PAUSE -> {
                // The player is told to play again, and VIDEO_PLAYING records a new start time.
                binding.playerAWaKyi.play()
                mediaPlayerListener(MediaPlayerState.VIDEO_PLAYING)
            }
            else -> Unit
        }
    }

    /**
     * Start and end times are recorded against the current channel; errors either show a message
     * with the not-streaming image or retry.
     */
    private fun mediaPlayerListener(state: MediaPlayerState?) {
        when (state) {
            MediaPlayerState.ERROR_UNABLE_TO_CONNECT -> {
                binding.playerAWaKyi.releasePlayer()
                handleNotStreamingVisibility(false)
                showResponseDialog(
                    getString(R.string.not_streaming),
                    ResponseDialog.Status.FAIL
                )
            }
            MediaPlayerState.ERROR_FILE_DECRYPT -> {
                binding.playerAWaKyi.releasePlayer()
                handleNotStreamingVisibility(false)
                showResponseDialog(
                    getString(R.string.not_authorized_to_watch),
                    ResponseDialog.Status.FAIL
                )
            }
            MediaPlayerState.ERROR_NOT_STREAMING -> {
                binding.playerAWaKyi.releasePlayer()
                binding.playerAWaKyi.closeFullscreenDialog()
                handleNotStreamingVisibility(false)
            }
            // For example, an ERROR_BEHIND_LIVE_WINDOW releases the player and requests
            // authorization again for the current channel.
            MediaPlayerState.ERROR_UNSPECIFIED, MediaPlayerState.ERROR_BEHIND_LIVE_WINDOW -> binding.playerAWaKyi.releasePlayer()
                .also {
                    presenter.authorizedForPlay(currentPlayingChannel?.id!!)
                }
            MediaPlayerState.VIDEO_PLAYING -> {
                // Throws if no channel is current, since the id is force-unwrapped.
                presenter.recordStartTime(currentPlayingChannel?.id!!)
            }
            MediaPlayerState.VIDEO_PAUSE -> {
                presenter.recordEndTime()
            }
            else -> Unit
        }
    }

    override fun onAuthorizationFailed(message: String) {
        // Shows the not-streaming image in place of the player, with the presenter's message.
        handleNotStreamingVisibility(false)
        showResponseDialog(
            message,
            ResponseDialog.Status.FAIL
        )
    }

    override fun onSubscriptionNeed(message: String) {
        handleNotStreamingVisibility(false)

        // Buying opens the purchase screen for the current channel.
        val dialog = SubscribeChannelDialog(requireContext())
        dialog.setDescription(message)
        dialog.whenBuyClick {
            goToPurchaseActivity()
        }
        dialog.show()
    }

    /*-----------------------------------------*
     *  Handling Fragment Visibility
     * -----------------------------------------*/


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pauses while another fragment is shown over this one and resumes when it returns.
        if (hidden) {
            binding.playerAWaKyi.pause()
        } else {
            binding.playerAWaKyi.play()
        }
    }

    override fun onWaterMarkReceived(waterMark: WaterMarkData) {
        // The watermark is applied only when its text is non-empty; the logo is always updated,
        // with an empty URL when showLogo is false.
        if (waterMark.waterMark.isNotEmpty()) {
            binding.playerAWaKyi.handleWaterMarkView(
                waterMark.durationToShow,
                waterMark.durationToHide, waterMark.waterMark
            )
        }
        binding.playerAWaKyi.handleLogoView(if (waterMark.showLogo) waterMark.logoUrl else "")
    }

    private fun handleNotStreamingVisibility(isStreaming: Boolean) {
        // INVISIBLE keeps the player's space in the layout while the image takes its place.
        binding.playerAWaKyi.visibility =
            if (isStreaming) View.VISIBLE else View.INVISIBLE
        binding.ivNotStreaming.visibility =
            if (isStreaming) View.GONE else View.VISIBLE
    }

    private fun goToPurchaseActivity() {
        val intent = Intent(requireContext(), PurchaseActivity::class.java)
        // These extras tell the purchase screen where it was opened from and which channel; the
        // channel id may be null.
        intent.putExtra("from", "from_channel")
        intent.putExtra("channel_id", currentPlayingChannel?.id)
        startActivity(intent)
    }
}
