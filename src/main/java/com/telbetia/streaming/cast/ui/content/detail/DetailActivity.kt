/*
 * Shows one content item's detail page and plays its protected stream. It handles both single
 * videos and episode series. start packs the item into extras, and onCreate turns them into
 * assetVideo (single video) or assetContent (series) before asking the presenter for the detail or
 * the episode list. The DetailView callbacks carry the chain onward: onContentReceived calls
 * authorizeVideoPlay, onUrlReceived calls getAccessToken, and startPlayer decrypts the stream URL
 * and starts the player. Player state observers save the playback position and viewing time
 * through the presenter, queue ads and move to the next episode. onStart initialises the player
 * view, onPause and onStop save progress, and onDestroy releases the player.
 */
package com.telbetia.streaming.cast.ui.content.detail

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.MetaData
import com.telbetia.streaming.cast.data.network.model.Video
import com.telbetia.streaming.cast.data.network.model.player.WaterMarkData
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.player.LocalAdsMediaPlayerState
import com.telbetia.streaming.cast.ui.player.MediaPlayerState
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView
import com.telbetia.streaming.cast.ui.view.EpisodeContentView
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.telbetia.streaming.cast.utility.Hash
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.gone
import com.telbetia.streaming.cast.utility.extensions.visible
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.mindorks.placeholderview.PlaceHolderView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import timber.log.Timber
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for episode rows, so it handles both presenter
 * callbacks and taps on rows in the episode list.
 */
class DetailActivity : BaseActivity(), DetailView, EpisodeContentView.EpisodeContentViewListener  {

    companion object {
        /**
         * Puts the whole Asset under "content" and also copies its fields into separate extras,
         * which bindData reads back. vodType is unwrapped with !!, so an asset with no type throws
         * here. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this activity.
         */
        fun start(context: Context, asset: Asset) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("content", asset)
            intent.putExtra("content_id", asset.id)
            intent.putExtra("category_name", asset.name)
            intent.putExtra("provider_id", asset.providerId)
            intent.putExtra("provider_name", asset.providerName)
            intent.putExtra("video_type", asset.vodType!!)
            intent.putExtra("poster_image_url", asset.posterImageUrl)
            intent.putExtra("landscape_poster_image_url",
                asset.landscapePosterImageUrl)
            intent.putExtra("episode_url", asset.associatedUrl)
            // A download_state of -1 marks an entry that came from an Asset rather than from a
            // downloaded record.
            intent.putExtra("download_state", -1)
            context.startActivity(intent)
        }

        /**
         * The entry point for a downloaded record. It sets no poster or episode_url extras, so
         * bindData falls back to empty strings for them through the ?: String() defaults.
         */
        fun start(context: Context, downloadedVideo: DownloadedVideo) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("content_id", downloadedVideo.contentId)
            intent.putExtra("category_name", downloadedVideo.name)
            intent.putExtra("provider_id", downloadedVideo.providerId)
            intent.putExtra("provider_name", downloadedVideo.providerName)
            intent.putExtra("director", downloadedVideo.director)
            intent.putExtra("casts", downloadedVideo.casts)
            intent.putExtra("content_description", downloadedVideo.contentDescription)
            intent.putExtra("video_type", downloadedVideo.vodType)
            intent.putExtra("download_state", downloadedVideo.state)
            intent.putExtra("url", downloadedVideo.downloadId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by activityComponent.inject in onCreate. Any access before that throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: DetailPresenterInterface<DetailView>

    /**
     * Set to this in onCreate. The many context!! calls below rely on that assignment happening
     * first.
     */
    private var context: Context? = null

    /**
     * The series parent, set only for video type 2. recordPlayBackInfo and onContentReceived treat
     * null as "single video" and non-null as "episode of a series".
     */
    private var assetContent: Asset? = null
    /**
     * The item currently shown and played. onContentReceived, playNextEpisode and onListItemClick
     * replace it.
     */
    private var assetVideo: Asset? = null
    /**
     * The last decrypted stream URL, set by prepareVideoStreaming. onListItemDownload downloads
     * from it.
     */
    private var urlPath: String = String()
    /**
     * 1 and 3 take the single-video path and 2 takes the episode path in controlView. Type 3 also
     * skips the resume seek in prepareVideoStreaming.
     */
    private var videoType: Int = 0
    /**
     * Position of the now-watching episode in episodes. If the last-played id is not in the list,
     * indexOf(null) gives -1 and no row is marked.
     */
    private var episodeIndex: Int = 0
    private var episodes: List<Asset> = emptyList()
    private var providerName: String = String()
    /**
     * Cleared by the first onContentReceived. onResume only re-authorizes playback after the
     * detail has loaded once.
     */
    private var isFirstTime: Boolean = true
    private var providerId: Int = 0

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var mRewardedAd: RewardedAd? = null
    private var mIsLoading = true

    /**
     * Ad cue times in seconds, paired by index with localAdLists. startPlayer rebuilds both lists
     * for each video.
     */
    private var adsShowTime: MutableList<Int>? = mutableListOf()
    private var localAdLists: MutableList<String>? = mutableListOf()

    // The views of activity_detail and its included layouts, found once by id. The episode sheet's
    // root carries the include's id.
    private val player_a_wa_kyi by lazy { findViewById<AWaKyiPlayerView>(R.id.player_a_wa_kyi) }
    private val btn_manual_play by lazy { findViewById<ImageView>(R.id.btn_manual_play) }
    private val btn_watch_later by lazy { findViewById<ImageButton>(R.id.btn_watch_later) }
    private val lbl_watch_later by lazy { findViewById<TextView>(R.id.lbl_watch_later) }
    private val container by lazy { findViewById<View>(R.id.container) }
    private val container_buy_star_plan by lazy { findViewById<View>(R.id.container_buy_star_plan) }
    private val btn_buy_star_plan by lazy { findViewById<Button>(R.id.btn_buy_star_plan) }
    private val txv_content_title by lazy { findViewById<TextView>(R.id.txv_content_title) }
    private val txv_provider_name_label by lazy { findViewById<TextView>(R.id.txv_provider_name_label) }
    private val txv_provider_name by lazy { findViewById<TextView>(R.id.txv_provider_name) }
    private val txv_director_label by lazy { findViewById<TextView>(R.id.txv_director_label) }
    private val txv_director by lazy { findViewById<TextView>(R.id.txv_director) }
    private val txv_casts_label by lazy { findViewById<TextView>(R.id.txv_casts_label) }
    private val txv_casts by lazy { findViewById<TextView>(R.id.txv_casts) }
    private val txv_content_description by lazy { findViewById<TextView>(R.id.txv_content_description) }
    private val lyt_episode_sheet by lazy { findViewById<View>(R.id.lyt_episode_sheet) }
    /**
     * Resolves the same view as lyt_episode_sheet, so hiding or showing either one changes the
     * same sheet.
     */
    private val bs_episodes by lazy { findViewById<View>(R.id.lyt_episode_sheet) }
    private val phl_episode_listing_view by lazy { findViewById<PlaceHolderView>(R.id.phl_episode_listing_view) }

    /**
     * Reads the preference on every call, so a changed setting takes effect on the next resume or
     * content load.
     */
    private fun isAutoPlay(): Boolean {
        return presenter.preferenceInterface.isAutoPlay
    }

    /**
     * The order matters. The layout must be set before any lazy view is touched, and injection
     * must come before presenter.onAttach. extractIntent sets videoType before bindData and setUp
     * branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        activityComponent.inject(this)

        context = this

        presenter.onAttach(this)

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays. onStart
        // sets it again.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Lets the layout draw under the status bar while keeping insets stable.
        window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        val configuration = RequestConfiguration.Builder().setTestDeviceIds(listOf(
            AndroidUtility.getDeviceIdentifier())).build()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Set the request configuration.
        MobileAds.setRequestConfiguration(configuration)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, onCreateInitializationListener)

        extractIntent()

        bindData()

        setUp()
    }

    private val onCreateInitializationListener = OnInitializationCompleteListener {
    }


    /**
     * The first resume after onCreate does nothing here, because onContentReceived starts the
     * first playback. Later resumes re-run authorization when autoplay is on, or show the manual
     * play button when it is off.
     */
    override fun onResume() {
        super.onResume()

        Timber.d("Resume")

        if (!isFirstTime) {
            if (isAutoPlay()) {
                assetVideo?.id?.let { presenter.authorizeVideoPlay(it, videoType) }
            } else {
                btn_manual_play.visibility = View.VISIBLE
            }
        }

        var timeLong = 0L

        Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
            override fun run() {
                timeLong = player_a_wa_kyi.currentPosition()
                Timber.d("PlayerState: Playing: $timeLong")
            }
        }, 10_000)

    }

    /**
     * Saves the position before pausing the player, so the stored time is where playback stood
     * when the activity left the foreground.
     */
    override fun onPause() {
        Timber.d("DetailPause")

        recordPlayBackInfo()

        player_a_wa_kyi.pause()
        super.onPause()
    }

    /**
     * Initialises the player view on every start. Main player states go to mediaPlayerListener and
     * local-ad player states go to adsMediaPlayerListener.
     */
    override fun onStart() {
        super.onStart()
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        player_a_wa_kyi.init(this, lifecycle, supportFragmentManager, object : Observer<MediaPlayerState> {
            override fun onChanged(mediaPlayerState: MediaPlayerState) {
                mediaPlayerListener(mediaPlayerState)
            }
        }, object : Observer<LocalAdsMediaPlayerState>{
            override fun onChanged(adsPlayerState: LocalAdsMediaPlayerState) {
                adsMediaPlayerListener(adsPlayerState)
            }
        })

    }

    /**
     * Records playback again as the activity stops.
     */
    override fun onStop() {
        recordPlayBackInfo()
        super.onStop()
    }

    /**
     * Clears the presenter's disposables before releasing the player, so pending requests stop
     * delivering callbacks to a destroyed view.
     */
    override fun onDestroy() {
        presenter.clearCompositeDisposable()
        player_a_wa_kyi.releasePlayer()
        super.onDestroy()
    }

    /**
     * The loading indicator stays up until a presenter callback calls hideLoading. controlView
     * runs last because it sends the first request.
     */
    override fun setUp() {
        showLoading()
        initListener()
        updatePlayerViewRatio()
        controlView()
    }

    private fun loadRewardedAd() {
        if (mRewardedAd == null) {
            mIsLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d( "adError: ${adError.message}")
                        mIsLoading = false
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        mRewardedAd = rewardedAd
                        Timber.d("LoadedAds: $mRewardedAd")
                        mIsLoading = false
                    }
                }
            )
        }
    }

    private fun showRewardedVideo() {
        mRewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdDismissedFullScreenContent() {
                mRewardedAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mRewardedAd = null
            }
        }

        mRewardedAd?.show(this, showRewardedVideoEarnedListener)
    }

    private val showRewardedVideoEarnedListener = OnUserEarnedRewardListener {
    }

    /**
     * Reads the type first, defaulting to 1 (single video). It then reads the Serializable
     * "content" extra and, on ClassCastException, parses the same key as a JSON string with Gson
     * instead.
     */
    private fun extractIntent() : Asset?{
        var assetContent: Asset? = null
        try {
            videoType = intent.getIntExtra("video_type", 1)
            assetContent = intent.getSerializableExtra("content") as Asset?
        } catch (e: ClassCastException) {
            try {
                assetContent = Gson().fromJson(intent.getStringExtra("content")!!, Asset::class.java)
            } catch (e: ClassCastException) {
                return null
            }
        }
        return assetContent
    }

    /**
     * Exactly one of assetVideo and assetContent is filled at start: type 2 fills the series and
     * shows the episode sheet, and every other type fills the single video and hides the sheet.
     */
    private fun bindData() {
        if (videoType != 2) {
            bs_episodes?.visibility = View.GONE
            bindDataSimpleVideo()
        } else {
            bs_episodes?.visibility = View.VISIBLE
            bindDataEpisodeContent()
        }
    }

    /**
     * Only the series path copies episode_url into associatedUrl, which getEpisodeList requires.
     * Missing ints default to 0 and missing strings to empty.
     */
    private fun bindDataEpisodeContent() {
        assetContent = Asset().apply {
            id = intent.getIntExtra("content_id", 0)
            vodType = intent.getIntExtra("video_type", 0)
            providerId = intent.getIntExtra("provider_id", 0)
            providerName = intent.getStringExtra("provider_name") ?: String()
            name = intent.getStringExtra("category_name") ?: String()
            posterImageUrl = intent.getStringExtra("poster_image_url") ?: String()
            landscapePosterImageUrl =
                intent.getStringExtra("landscape_poster_image_url") ?: String()
            associatedUrl = intent.getStringExtra("episode_url") ?: String()
        }
    }

    /**
     * No associatedUrl is copied here, so simpleVideoViewController hides the episode sheet for
     * single videos.
     */
    private fun bindDataSimpleVideo() {
        assetVideo = Asset().apply {
            id = intent.getIntExtra("content_id", 0)
            vodType = intent.getIntExtra("video_type", 0)
            providerId = intent.getIntExtra("provider_id", 0)
            providerName = intent.getStringExtra("provider_name") ?: String()
            name = intent.getStringExtra("category_name") ?: String()
            posterImageUrl = intent.getStringExtra("poster_image_url") ?: String()
            landscapePosterImageUrl =
                intent.getStringExtra("landscape_poster_image_url") ?: String()
        }
    }

    /**
     * Sizes the player with absolute width and height from AndroidUtility. It needs context, so it
     * must run after onCreate sets it.
     */
    private fun updatePlayerViewRatio() {
        player_a_wa_kyi.layoutParams = ConstraintLayout.LayoutParams(
            AndroidUtility.getScreenWidth(context!!),
            (AndroidUtility.getPlayerHeight(context!!))
        )
    }

    /**
     * isNullOrEmpty is true when assetContent is null, so single videos hide the sheet. Episodes
     * played inside a series keep it, because their parent has a URL. The detail request answers
     * through onContentReceived, and assetVideo must be set or the !! throws.
     */
    private fun simpleVideoViewController() {
        if (assetContent?.associatedUrl.isNullOrEmpty()) {
            lyt_episode_sheet.visibility = View.GONE
        }
        presenter.getContentDetail(assetVideo?.id!!)
    }

    /**
     * Types other than 1, 2 and 3 send no request, so the loading indicator set in setUp stays up.
     */
    private fun controlView() {
        when (videoType) {
            1, 3 -> {
                simpleVideoViewController()
            }
            2 -> episodeViewController()
        }
    }

    /**
     * Rows are not fixed-size and up to 20 are cached. The episode list for the series id and URL
     * comes back through renderEpisodeView.
     */
    private fun episodeViewController() {
        phl_episode_listing_view.builder.setHasFixedSize(false)
                .setItemViewCacheSize(20)
        presenter.getEpisodeList(assetContent?.id!!, assetContent?.associatedUrl!!)
    }

    private fun initListener() {
        // Saves the series (type 2) or the single video to watch later. onWatchLaterReceived and
        // the save callbacks switch the container's clickability off once the item is saved.
        container.setOnClickListener {
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "add_to_watch_later")
            if (videoType != 2) {
                bs_episodes?.visibility = View.GONE
                presenter.saveToWatchLater(assetVideo?.id!!, assetVideo?.vodType!!)
            } else {
                bs_episodes?.visibility = View.VISIBLE
                presenter.saveToWatchLater(assetContent?.id!!, assetContent?.vodType!!)
            }
        }

        // Opens the category screen for the current video's provider.
        txv_provider_name.setOnClickListener {
            CategoryActivity.start(context!!, assetVideo?.providerId, assetVideo?.providerName)
        }
    }

    /**
     * Marks the detail as loaded and adopts the server's asset as assetVideo. It hides the
     * purchase bar and resets the player to the poster. Both autoplay and the manual button go
     * through authorizeVideoPlay, whose answer leads to onUrlReceived.
     */
    override fun onContentReceived(asset: Asset?, metaData: MetaData?) {
        hideLoading()

        this.isFirstTime = false

        this.assetVideo = asset
        container_buy_star_plan.gone()
        btn_buy_star_plan.gone()

        // Releases the previous stream before showing the new poster, so switching episodes does
        // not leave the old video playing.
        player_a_wa_kyi.releasePlayer()
        player_a_wa_kyi.poster(assetVideo?.landscapePosterImageUrl ?: String())
        player_a_wa_kyi.updateKaraoke(assetVideo?.contentType ?: 0)

        // auto play
        if (isAutoPlay()) {
            btn_manual_play.visibility = View.GONE
            // check auth
            presenter.authorizeVideoPlay(assetVideo?.id!!, videoType)
        } else {
            btn_manual_play.visibility = View.VISIBLE
            btn_manual_play.setOnClickListener {
                btn_manual_play.visibility = View.GONE
                presenter.authorizeVideoPlay(assetVideo?.id!!, videoType)
            }
        }

        if (videoType != 2) {
            bs_episodes?.visibility = View.GONE
            // When a series is loaded, watch-later state belongs to the series and was checked on
            // its own branch, so the single-video check is skipped.
            if (assetContent == null)
                presenter.checkWatchLaterList(assetVideo?.id!!, assetVideo?.vodType!!)
        } else {
            bs_episodes?.visibility = View.VISIBLE
            presenter.checkWatchLaterList(assetContent?.id!!, assetContent?.vodType!!)
        }

        // An empty provider name hides both the label and the value. Otherwise the name is
        // underlined, since tapping it opens the category screen.
        if (assetVideo?.providerName?.isEmpty()!!) {
            txv_provider_name.visibility = View.GONE
            txv_provider_name_label.visibility = View.GONE
        } else {
            txv_provider_name.text = assetVideo?.providerName
            txv_provider_name.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        txv_content_title.text = assetVideo!!.name

        // With no metadata, director, cast and description are all hidden. Each field is hidden on
        // its own when its text is empty.
        val director = metaData?.director ?: String()
        if (director.isEmpty()) {
            txv_director_label.visibility = View.GONE
            txv_director.visibility = View.GONE
        } else {
            txv_director.text = director
        }

        val cast = metaData?.cast ?: String()
        if (cast.isEmpty()) {
            txv_casts_label.visibility = View.GONE
            txv_casts.visibility = View.GONE
        } else {
            txv_casts.text = cast
        }

        val shortInfo = metaData?.shortInfo ?: String()
        if (shortInfo.isEmpty()) {
            txv_content_description.visibility = View.GONE
        } else {
            txv_content_description.text = shortInfo
        }
    }

    /**
     * Example: with episode ids [11, 12, 13] and last played 12, episodeIndex becomes 1. Then the
     * detail for episode 12 is requested, so onContentReceived makes it assetVideo.
     */
    override fun renderEpisodeView(lastPlayedEpisodeId: Int, data: List<Asset>) {
        hideLoading()

        this.episodes = data
        episodeIndex = episodes.indexOf(data.find { asset -> asset.id == lastPlayedEpisodeId })

        presenter.getContentDetail(lastPlayedEpisodeId)

        loadEpisodeView()
    }

    /**
     * Rebuilds every row on each call. Only the row at episodeIndex gets isNowWatching, and
     * pointer carries the row index back in onListItemClick.
     */
    private fun loadEpisodeView() {
        phl_episode_listing_view.removeAllViews()
        episodes.forEachIndexed { index, asset ->
            phl_episode_listing_view.addView(
                EpisodeContentView(
                    context!!,
                    asset,
                    EpisodeContentView.Caller.FROM_DETAIL,
                    isNowWatching = episodeIndex == index,
                    listener = this,
                    pointer = index
                )
            )
        }
        // Brings the now-watching row into view.
        phl_episode_listing_view.scrollToPosition(episodeIndex)
    }

    /**
     * A saved item gets the saved icon and a non-clickable container. An unsaved one only becomes
     * clickable again, and its icon is left unchanged.
     */
    override fun onWatchLaterReceived(isInWatchLater: Boolean) {
        if (isInWatchLater) {
            btn_watch_later.setImageDrawable(ContextCompat.getDrawable(context!!,
                R.drawable.ic_watch_later_saved))
            container.isClickable = false
        } else {
            container.isClickable = true
        }
    }

    /**
     * Nothing is started when the HLS path is null or empty; the loading indicator is still
     * hidden. Missing fields default to no ads, frequency 1 and interval 1, but adsShowAt must be
     * present or the !! throws. getAccessToken leads on to startPlayer.
     */
    override fun onUrlReceived(videoContentDetail: Video, playBackInfo: PlayBack?) {
        hideLoading()

        val hlsOrgStreamingPath = videoContentDetail.data!!.hlsOrgStreamingPath
        if (!hlsOrgStreamingPath.isNullOrEmpty()) {
            val httpStreamingDomain = videoContentDetail.data?.httpStreamingDomain ?: String()
            val secretKey = videoContentDetail.data?.secretKey ?: String()
            val hasAds = videoContentDetail.data?.hasAds ?: false
            val adFrequency = videoContentDetail.data?.adsFrequency ?: 1
            val adTime = videoContentDetail.data?.adsInterval ?: 1
            val adUrlPathList = videoContentDetail.data?.adsShowAt!!

            presenter.getAccessToken(
                httpStreamingDomain,
                hlsOrgStreamingPath,
                secretKey,
                playBackInfo,
                hasAds,
                adFrequency,
                adTime,
                adUrlPathList
            )

        }

    }

    /**
     * The stream URI is the decrypted domain followed directly by the decrypted path, both
     * decrypted with the same key pair. The resume position comes from the saved playback, or 0
     * when none is stored.
     */
    override fun startPlayer(
        httpStreamingDomain: String,
        urlPath: String,
        secretKey: String,
        playBack: PlayBack?,
        accessToken: String,
        hasAds: Boolean,
        adsFrequency: Int,
        adsTime: Int,
        adsShowAt: Map<String, Video.AdInfo>
    ) {
        hideLoading()
        val uri = Uri.parse(
            getVideoUrl(httpStreamingDomain, secretKey, accessToken) + getVideoUrl(
                urlPath,
                secretKey,
                accessToken
            )
        )
        val resumeTime = playBack?.position ?: 0L
        Timber.d("Url : $uri")

        FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "player_view")

        // With no server ad schedule, two default ad points are queued: second 1 and 15 * 60 = 900
        // seconds. Only the server schedule adds local ad URLs, so in the default case adsUrlLists
        // stays empty. adsShowTime and localAdLists start fresh on each startPlayer call, so only
        // this video's ad points are queued.
        adsShowTime = mutableListOf()
        localAdLists = mutableListOf()
        if (adsShowAt.isEmpty()) {
            adsShowTime?.add(1)
            adsShowTime?.add(15 * 60)
        } else {
            // Each server entry appends its time and its decrypted ad URL together, so
            // adsShowTime[k] and localAdLists[k] always describe the same ad.
            adsShowAt.forEach { t, _ ->
                val showTime = adsShowAt[t]?.time!!
                adsShowTime?.add(showTime)
                val adUri = Uri.parse(getVideoUrl(adsShowAt[t]?.url!!, secretKey, accessToken))
                localAdLists?.add(adUri.toString())
                Timber.d("Hello: $adUri")
                Timber.d("showTime: ${showTime}, ${adsShowTime} ${player_a_wa_kyi.currentPosition()}")
            }
        }

        // The main stream starts before the ads are handed to the player. The cue lists are built
        // even when hasAds is false, but they are passed on only when it is true.
        prepareVideoStreaming(uri, assetVideo?.name!!, resumeTime)

        if (hasAds) {
            Timber.d("ADS: hasAds")
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "ads_show")
            prepareAds(hasAds, adsTime, adsFrequency, adsShowTime!!, localAdLists!!)
        }
    }

    /**
     * Logs the ad settings and forwards interval, frequency, cue times and local ad URLs to the
     * player view.
     */
    private fun prepareAds(
        hasAds: Boolean,
        adsTime: Int,
        adsFrequency: Int,
        adsShowTime: List<Int>,
        adsUrlLists: List<String>
    ) {
        Timber.d("nativeADS: prepareAds: time${adsTime }, frequency:${adsFrequency}, ${adsShowTime}")
        player_a_wa_kyi.prepareAds(adsTime, adsFrequency, adsShowTime, adsUrlLists)
    }

    private fun updateLayout() {
        val params = container_buy_star_plan.layoutParams as ConstraintLayout.LayoutParams
        container_buy_star_plan.layoutParams = params
    }

    /**
     * Both 16-character keys come from Hash.md5: the second from the access token, and the first
     * from the presenter's identifier joined with the secret key. Hash.decryptURl then decrypts
     * url with them, so a changed token, identifier or secret gives different keys.
     */
    private fun getVideoUrl(url: String, secretKey: String, accessToken: String): String {
        val secondPass = Hash.md5(accessToken).substring(0, 16)
        val firstPass = Hash.md5(presenter.getIdentifier() + secretKey).substring(0, 16)

        return Hash.decryptURl(url, firstPass, secondPass)
    }

    /**
     * Stores the URL for downloads, loads it under the title, and seeks to resumeTime except for
     * type 3 before playing.
     */
    private fun prepareVideoStreaming(uriPath: Uri, title: String, resumeTime: Long) {
        urlPath = uriPath.toString()

        player_a_wa_kyi?.let { playerView ->
            playerView.from(urlPath, title, false)
            // Type 3 always starts from the beginning, whatever position was saved.
            if (videoType != 3) {
                playerView.seekTo(resumeTime)
            }
            playerView.play()
        }
    }

    /**
     * Routes main player states. The three content errors release the player and show a failure
     * dialog. Behind-live-window and unspecified errors release the player and re-run
     * authorization, which rebuilds the stream URL. AD_LOAD_FAILED switches to local ads through
     * setLocalAds.
     */
    private fun mediaPlayerListener(mediaPlayerState: MediaPlayerState?) {
        Timber.d("MediaPlayerState: $mediaPlayerState")
        mediaPlayerState?.let {
            when (it) {
                MediaPlayerState.ERROR_NOT_STREAMING -> {
                    player_a_wa_kyi.releasePlayer()
                    player_a_wa_kyi.closeFullscreenDialog()
                    showResponseDialog("Sorry, content not available!",
                        ResponseDialog.Status.FAIL)
                }
                MediaPlayerState.ERROR_UNABLE_TO_CONNECT -> {
                    player_a_wa_kyi.releasePlayer()
                    showResponseDialog(getString(R.string.video_not_available),
                        ResponseDialog.Status.FAIL)
                }
                MediaPlayerState.ERROR_FILE_DECRYPT -> {
                    player_a_wa_kyi.releasePlayer()
                    showResponseDialog(getString(R.string.not_authorized_to_watch),
                        ResponseDialog.Status.FAIL)
                }
                MediaPlayerState.ERROR_BEHIND_LIVE_WINDOW, MediaPlayerState.ERROR_UNSPECIFIED -> {
                    player_a_wa_kyi.releasePlayer()
                    presenter.authorizeVideoPlay(assetVideo?.id!!, videoType)
                }
                // Saves the position and closes the viewing-time record before playNextEpisode
                // replaces assetVideo, so both are kept for the finished item.
                MediaPlayerState.COMPLETED -> {
                    recordPlayBackInfo()
                    recordPlayingTime(recordStartTime = false)
                    playNextEpisode()
                }
                // Opens a viewing-time record and shows the watch-later controls once real
                // playback starts.
                MediaPlayerState.VIDEO_PLAYING -> {
                    Timber.d("PlayerState: .")
                    recordPlayingTime(recordStartTime = true)
                    container.visibility = View.VISIBLE
                    btn_watch_later.visibility = View.VISIBLE
                    lbl_watch_later.visibility = View.VISIBLE
                }
                MediaPlayerState.VIDEO_PAUSE -> {
                    recordPlayBackInfo()
                    recordPlayingTime(recordStartTime = false)
                }

                MediaPlayerState.AD_PLAYING -> {
                    player_a_wa_kyi.pause()
                }

                MediaPlayerState.AD_LOAD_FAILED -> {
                    Timber.d("MediaPlayerState: ad load fail")
                    // load local ad
                    player_a_wa_kyi.setLocalAds()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Routes local-ad player states. Errors release the ad player, and COMPLETED releases it and
     * resumes the main video.
     */
    private fun adsMediaPlayerListener(adsPlayerState: LocalAdsMediaPlayerState) {
        Timber.d("MediaPlayerState: ads: $adsPlayerState")
        when (adsPlayerState) {
            LocalAdsMediaPlayerState.ERROR_UNABLE_TO_CONNECT -> {
                player_a_wa_kyi.releaseAdsPlayer()
                showResponseDialog(getString(R.string.not_streaming),
                    ResponseDialog.Status.FAIL)
            }
            LocalAdsMediaPlayerState.ERROR_FILE_DECRYPT -> {
                player_a_wa_kyi.releaseAdsPlayer()
                player_a_wa_kyi.showPosterHidePlayer(false)
                getString(R.string.not_authorized_to_watch)
            }
            LocalAdsMediaPlayerState.ERROR_NOT_STREAMING -> {
                player_a_wa_kyi.releaseAdsPlayer()
                player_a_wa_kyi.closeFullscreenDialog()
            }
            LocalAdsMediaPlayerState.ERROR_BEHIND_LIVE_WINDOW, LocalAdsMediaPlayerState.ERROR_UNSPECIFIED -> {
                player_a_wa_kyi.releaseAdsPlayer()
            }
            LocalAdsMediaPlayerState.COMPLETED -> {
                player_a_wa_kyi.releaseAdsPlayer()
                // play video
                player_a_wa_kyi.play()
            }
            // While a local ad plays, the main video is paused and handled as a pause, so its
            // position and end time are saved.
            LocalAdsMediaPlayerState.VIDEO_PLAYING -> {
                player_a_wa_kyi.pause()
                mediaPlayerListener(MediaPlayerState.VIDEO_PAUSE)
            }

            LocalAdsMediaPlayerState.AD_PLAYING -> {
                player_a_wa_kyi.pause()
            }

            else -> {

            }
        }


    }

    /*Play the next episode, or offer manual replay when there is no episode list*/
    private fun playNextEpisode() {
        player_a_wa_kyi.closeFullscreenDialog()
        player_a_wa_kyi.releasePlayer()
        player_a_wa_kyi.showPosterHidePlayer()
        // Without an episode list, the finished single video is offered again through the manual
        // play button, which re-authorizes before playing.
        if (episodes.isEmpty()) {
            btn_manual_play.visibility = View.VISIBLE
            btn_manual_play.setOnClickListener {
                btn_manual_play.visibility = View.GONE
                presenter.authorizeVideoPlay(assetVideo?.id!!, videoType)
            }
        } else {
            // Example: with 3 episodes and index 2, the index becomes 3, getOrNull gives null, and
            // it steps back to 2 without a new request, so playback ends on the poster. From -1 it
            // becomes 0 and the first episode starts.
            episodeIndex++
            assetVideo = episodes.getOrNull(episodeIndex)
            when {
                assetVideo != null -> {
                    simpleVideoViewController()
                }
                else -> {
                    // go to last one
                    episodeIndex--
                    assetVideo = episodes.getOrNull(episodeIndex)
                }
            }
            loadEpisodeView()
        }

    }

    private fun goToLogin() {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Always replaces the player with the poster. When isVisible is set, the purchase bar is
     * shown, and guest users also get a warning whose OK logs the guest out.
     */
    override fun updateStarPlanState(isVisible: Boolean, msg: String) {
        player_a_wa_kyi.showPosterHidePlayer()
        if (msg.isNotEmpty()) {
            showResponseDialog(msg)
        }
        if (isVisible) {

            if (presenter.preferenceInterface.guestMode) {
                val dialog = ResponseDialog(this)
                dialog.setMessage(getString(R.string.notice_content))
                dialog.setStatus(ResponseDialog.Status.WARNING)
                dialog.whenOkClick {
                    logoutGuest()
                }

                dialog.whenCancelClick {
                }
                dialog.show()
            }
            container_buy_star_plan.visible()
            btn_buy_star_plan.visible()
            btn_buy_star_plan.setOnClickListener {
                goToPurchaseActivity()
            }
        } else {
            container_buy_star_plan.gone()
            btn_buy_star_plan.gone()
        }

    }

    /**
     * Only this exact server text is swapped for the localized string; any other message is shown
     * as received.
     */
    override fun onAuthorizationFailed(message: String) {
        player_a_wa_kyi.showPosterHidePlayer()
        showResponseDialog(
            when (message) {
                "Unable to connect to the server" -> getString(R.string.unable_to_connect_server)
                else -> message
            }
            , ResponseDialog.Status.FAIL
        )
    }

    /**
     * Marks the item saved and disables the container. The episode sheet is hidden while the
     * snackbar shows and comes back on dismissal only when the series has vodType 2.
     */
    override fun onWatchLaterSaveSuccess(message: String) {
        btn_watch_later.setImageDrawable(ContextCompat.getDrawable(context!!,
            R.drawable.ic_watch_later_saved))
        lyt_episode_sheet.visibility = View.GONE
        container.isClickable = false
        val snackBar = Snackbar.make(container, message, Snackbar.LENGTH_SHORT)
        snackBar.setTextColor(ContextCompat.getColor(snackBar.context,
            R.color.colorSnackBarIcon))
        snackBar.setActionTextColor(ContextCompat.getColor(snackBar.context,
            R.color.colorSnackBarIcon))
        snackBar.view.setBackgroundColor(ContextCompat.getColor(snackBar.context,
            R.color.colorSnackBarBackground))
        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                lyt_episode_sheet.visibility = when (assetContent?.vodType) {
                    2 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        })
        snackBar.show()
    }

    /**
     * Re-enables the container so the user can try saving again.
     */
    override fun onWatchLaterSaveFail(message: String) {
        container.isClickable = true
        showResponseDialog(message, ResponseDialog.Status.FAIL)
    }

    /**
     * Saves progress and the end time for the episode being left before assetVideo changes, so
     * they are credited to the old episode. The new episode's own vodType becomes videoType, and
     * its detail arrives through onContentReceived.
     */
    override fun onListItemClick(asset: Asset, pointer: Int) {
        episodeIndex = pointer
        recordPlayBackInfo()
        recordPlayingTime(false)
        assetVideo= asset
        videoType = assetVideo?.vodType!!
        presenter.getContentDetail(assetVideo?.id!!)
        loadEpisodeView()
    }

    /**
     * The watermark is set up only when its text is non-empty. The logo gets an empty URL when
     * showLogo is false.
     */
    override fun onWaterMarkReceived(waterMark: WaterMarkData) {
        if (waterMark.waterMark.isNotEmpty()) {
            player_a_wa_kyi.handleWaterMarkView(waterMark.durationToShow, waterMark.durationToHide, waterMark.waterMark)
        }
        val url = if (waterMark.showLogo) waterMark.logoUrl else String()
        player_a_wa_kyi.handleLogoView(url)
    }

    override fun getLocalAdsUrl(url: String) {
        Timber.d("MediaPlayer: local url: $url")

    }

    /**
     * Does nothing until an asset is known. It formats the player's current position and sends it
     * as the start or end time of the viewing record, according to the flag.
     */
    private fun recordPlayingTime(recordStartTime: Boolean) { //true : startTime
        if(assetVideo== null)
            return
        val screenTime = StringFormatUtility.formattedScreenTime(player_a_wa_kyi.currentPosition())
        Timber.d( "CurrentPositoion ${player_a_wa_kyi.currentPosition()}")
        if(recordStartTime){
            presenter.recordStartTime(assetVideo?.id!!, screenTime)
        }else{
            presenter.recordEndTime(assetVideo?.id!!, screenTime)
        }
    }

    /**
     * These three overrides call the listener interface's own implementations.
     */
    override fun onRefreshList() {
        super<EpisodeContentView.EpisodeContentViewListener>.onRefreshList()
    }

    override fun onListItemDelete(pointer: Int) {
        super<EpisodeContentView.EpisodeContentViewListener>.onListItemDelete(pointer)
    }

    override fun onListItemClick(downloadedVideo: DownloadedVideo, pointer: Int) {
        super<EpisodeContentView.EpisodeContentViewListener>.onListItemClick(downloadedVideo, pointer)
    }

    /**
     * The now-watching row's download button downloads the stream that is playing, with the
     * detail shown for it.
     */
    override fun onListItemDownload(asset: Asset) {
        (application as Flow).appComponent.downloadHelper.toggleDownload(
            supportFragmentManager, asset, Uri.parse(urlPath), txv_director.text.toString(),
            txv_casts.text.toString(), txv_content_description.text.toString()
        )
    }

    /**
     * Positions past 10 s are stored 2 s earlier, and anything shorter is stored as 0: 65,000 ms
     * becomes 63,000, and 8,000 becomes 0. Episodes also update the series listing with the series
     * id and the episode id.
     */
    private fun recordPlayBackInfo() {
        val seekTime = if (player_a_wa_kyi.currentPosition() > 10_000) {
            player_a_wa_kyi.currentPosition() - 2000
        } else {
            0L
        }

        if (assetVideo == null)
            return

        presenter.updatePlayBackForEpisodeDetail(
            assetVideo!!, providerName, seekTime, player_a_wa_kyi.duration(),
            isMovie = assetContent == null
        )

        if (assetContent == null) {
            return
        }
        presenter.updatePlayBackForEpisodeListing(
            assetContent!!, assetVideo?.name ?: String(), assetVideo?.landscapePosterImageUrl ?: String(), seekTime,
            player_a_wa_kyi.duration(), assetContent!!.id!!, assetVideo?.id!!
        )

    }

    /**
     * Tells the purchase screen it was opened from content, and passes the current video's id.
     */
    private fun goToPurchaseActivity() {
        val intent = Intent(context, PurchaseActivity::class.java).also {
            it.putExtra("from", "from_content")
            it.putExtra("content_id", assetVideo!!.id)
        }

        startActivity(intent)
    }

    /**
     * Restarts at the welcome screen, then deletes the cache directory and the presenter's stored
     * data.
     */
    private fun logoutGuest() {
        restartApp()
        clearData()
    }

    /**
     * CLEAR_TOP with NEW_TASK, followed by finish and finishAffinity, closes this task's
     * activities so only the welcome screen remains.
     */
    private fun restartApp() {
        val intent = Intent(context, WelcomeActivity::class.java).also {

            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
        finishAffinity()
    }

    private fun clearData() {
        context?.cacheDir?.deleteRecursively()
        presenter.clearData()
    }
}
