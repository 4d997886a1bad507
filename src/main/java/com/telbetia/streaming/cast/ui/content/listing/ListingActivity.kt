/*
 * Shows one category's titles in a grid that loads further pages as it scrolls, or the device's
 * recently played list, which is rebuilt on every resume. The category url arrives in the intent,
 * gets its page parameter from pageUrl and goes to the presenter. Each response adds ContentView
 * tiles and updates lastPage, which onLoadMore checks before asking for the next page. Taps open
 * the detail screen; for recently played rows, a downloaded copy is first looked up in the local
 * database.
 */
package com.telbetia.streaming.cast.ui.content.listing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.databinding.ActivityContentListingBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.view.ContentView
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import com.telbetia.streaming.cast.ui.view.LandscapeContentView
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * All titles of one category in a grid, one page at a time as the grid scrolls ("See more" of a
 * category row), or the whole recently played list.
 */
class ListingActivity : BaseActivity(), ListingView,
    InfiniteLoadingView.InfiniteViewListener,
    ContentView.ContentViewListener {

    companion object {
        /**
         * Intent extra keys shared by start and setUp; changing one side alone loses the value.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_RECENTLY_PLAYED = "is_recently_played"

        /**
         * url is the category's associated url, relative to the API root; it is ignored when
         * isRecentlyPlayed is true.
         */
        fun start(context: Context, url: String?, title: String?, isRecentlyPlayed: Boolean) {
            val intent = Intent(context, ListingActivity::class.java)
            // Outside an activity (e.g. an application context) a new task is required.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_RECENTLY_PLAYED, isRecentlyPlayed)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: ListingPresenterInterface<ListingView>

    private lateinit var binding: ActivityContentListingBinding

    /**
     * Holds the database lookups started by recently played taps; cleared in onDestroy so a lookup
     * that finishes later starts no detail screen.
     */
    private val compositeDisposable = CompositeDisposable()

    private var url = ""
    private var isRecentlyPlayed = false

    /**
     * The page last asked for; lastPage comes from the latest response (0 after a failure).
     */
    private var currentPage = 1
    private var lastPage = 0
    /**
     * True until the first page arrives; decides whether onDataReceived installs the load-more
     * resolver or ends a running load.
     */
    private var isFirstPage = true
    /**
     * Running position given to each tile across all pages, e.g. after a first page of 20 the next
     * page's tiles start at 20.
     */
    private var shownCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before onAttach and setUp, both of which use the presenter.
        getActivityComponent().inject(this)
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        // A missing url becomes empty, which skips the category load below.
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        isRecentlyPlayed = intent.getBooleanExtra(EXTRA_RECENTLY_PLAYED, false)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE) ?: ""

        // Portrait posters fill the grid's columns; landscape (recently played) tiles are about
        // twice as wide, so they get half as many columns.
        val span = AndroidUtility.gridSpan(this)
        // e.g. a span of 4 gives 4 columns for posters and 2 for recently played; a span of 1
        // would halve to 0, which maxOf raises to 1.
        binding.phlContentListingView.builder.setLayoutManager(
            GridLayoutManager(this, maxOf(1, if (isRecentlyPlayed) span / 2 else span))
        )

        // The recently played list is (re)loaded in onResume.
        if (!isRecentlyPlayed && url.isNotEmpty()) {
            // The first page; onLoadMore asks for the rest.
            presenter.getContentList(pageUrl(currentPage))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, since watching a title changes the list and its progress.
        if (isRecentlyPlayed) {
            presenter.getPlayBackContinueList()
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * The category url with its page parameter set to page, under the API root. A page parameter
     * already in the url is replaced, e.g. "listing/categories/3/assets?page=1" asks for page 2 as
     * "...?page=2".
     */
    private fun pageUrl(page: Int): String {
        // Matches a page parameter together with the ? or & before it; the captured separator is
        // written back through $1.
        val pageParam = Regex("([?&])page=[^&]*")
        val paged = if (pageParam.containsMatchIn(url)) {
            // The backslash keeps $1 a regex group reference rather than a Kotlin string template.
            url.replace(pageParam, "\$1page=$page")
        } else {
            // With no page parameter yet, it is appended with & when a query exists, e.g.
            // "a?sort=1" becomes "a?sort=1&page=2", and otherwise with ?.
            url + (if (url.contains('?')) "&" else "?") + "page=$page"
        }
        // Urls that already start with http are used as they are.
        return if (paged.startsWith("http")) paged else ServerSetting.baseUrl + paged
    }

    /*-----------------------------------------*
     *  Category titles, page by page
     * -----------------------------------------*/

    override fun onDataReceived(asset: List<Asset>?, lastPage: Int) {
        // Overwritten by every response, so the latest response decides how far onLoadMore goes.
        this.lastPage = lastPage
        // A null list adds nothing but still counts as a received page below.
        asset?.forEach {
            binding.phlContentListingView.addView(ContentView(this, it, false, this, shownCount))
            shownCount++
        }

        // The resolver is set after the first page, once lastPage is known; later pages end the
        // running load instead.
        if (isFirstPage) {
            isFirstPage = false
            // The resolver gets this activity as its listener, so its onLoadMore drives the later
            // pages.
            binding.phlContentListingView.setLoadMoreResolver(InfiniteLoadingView(this))
        } else {
            binding.phlContentListingView.loadingDone()
        }
    }

    override fun onLoadMore() {
        // e.g. with lastPage 3, pages 2 and 3 are requested in turn and the next call ends
        // loading; a lastPage of 0 after a failure ends it at once.
        if (currentPage < lastPage) {
            currentPage++
            presenter.getContentList(pageUrl(currentPage))
        } else {
            binding.phlContentListingView.loadingDone()
            binding.phlContentListingView.noMoreToLoad()
        }
    }

    /*-----------------------------------------*
     *  Recently played
     * -----------------------------------------*/

    override fun loadRecentlyPlayedVideos(playBacks: List<PlayBack>) {
        // Cleared first, since this runs on every resume and would otherwise add the list again.
        binding.phlContentListingView.removeAllViews()
        playBacks.forEachIndexed { index, playBack ->
            binding.phlContentListingView.addView(LandscapeContentView(this, playBack, this, index))
        }
    }

    /**
     * Only the fields the detail screen reads are copied. Series rows may keep the episode title
     * in name with an empty episodeName.
     */
    private fun convertPlayBackToAsset(pb: PlayBack): Asset {
        val asset = Asset()
        asset.id = pb.contentId
        asset.name = pb.episodeName.ifEmpty { pb.name }
        asset.providerId = pb.providerId
        asset.providerName = pb.providerName
        asset.vodType = pb.vodType
        asset.associatedUrl = pb.associatedUrl
        asset.posterImageUrl = pb.posterImageUrl
        asset.landscapePosterImageUrl = pb.landscapePosterImageUrl
        return asset
    }

    /*-----------------------------------------*
     *  Row taps
     * -----------------------------------------*/

    override fun onListItemClick(asset: Asset, pointer: Int) {
        DetailActivity.start(this, asset)
    }

    /**
     * A recently played title opens its downloaded copy when there is one, as on the home screen;
     * otherwise (or when the lookup fails) the online title.
     */
    override fun onListItemClick(playBack: PlayBack, pointer: Int) {
        // Built before the lookup so the fallback has an asset to open.
        val asset = convertPlayBackToAsset(playBack)
        compositeDisposable.add(
            presenter.localStorage.database().downloadedVideoDAO()
                .findByContentId(playBack.contentId)
                .bothThread()
                .subscribe({
                    // it is the downloaded row, opened through DetailActivity's overload for
                    // downloaded videos.
                    DetailActivity.start(this, it)
                }, {
                    DetailActivity.start(this, asset)
                })
        )
    }

    /**
     * This screen offers no category or provider choice, so the lists the presenter fetches on
     * attach are not shown.
     */
    override fun onCategoryListReceived(categories: List<Category>) {
    }

    /**
     * Ignored for the same reason as the category list.
     */
    override fun onProviderListReceived(providers: List<Provider>) {
    }
}
