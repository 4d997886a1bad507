/*
 * Shows paged search results in a grid for a query taken from the launching intent. handleIntent
 * resets paging and asks the presenter for page one. The presenter answers through onDataReceived
 * or onNotFoundSearchList, and onLoadMore requests further pages until lastPage is passed.
 * currentPage always holds the next page to request, because decorateURL advances it each time it
 * builds a URL. When the intent asks for saving, the stored history is fetched first so the query
 * is saved only if it is not already there.
 */
package com.telbetia.streaming.cast.ui.search

import com.telbetia.streaming.cast.data.network.ServerSetting
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.databinding.ActivitySearchResultsBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.view.ContentView
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.AppLocale

import java.net.URLEncoder

import javax.inject.Inject

import org.rabbitconverter.rabbit.Rabbit

class SearchResultActivity : BaseActivity(), SearchResultView, InfiniteLoadingView.InfiniteViewListener, ContentView.ContentViewListener {
    private lateinit var binding: ActivitySearchResultsBinding

    @Inject
    lateinit var presenter: SearchResultPresenterInterface<SearchResultView>

    private var query = ""

    private lateinit var localizedResources: Resources

    private lateinit var context: Context

    private var currentPage: Int = 1

    private var isFirst: Boolean = true

    private var lastPage = 0

    /**
     * Copy of the stored search history, used only to check whether the current query is already
     * saved.
     */
    private val results: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
    }

    override fun setUp() {
        // Injection must come before onAttach and handleIntent, since both use the presenter.
        activityComponent.inject(this)
        presenter.onAttach(this)
        context = applicationContext
        localizedResources = AppLocale.getLocalizedResources(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)

        binding.phlSearchListingView.builder.setLayoutManager(GridLayoutManager(this, AndroidUtility.gridSpan(this)))
        handleIntent(intent)

        binding.lblNoSearchResult.text = localizedResources.getString(R.string.label_search_not_found)
    }

    private fun handleIntent(intent: Intent) {
        query = intent.getStringExtra("query") ?: ""
        currentPage = 1
        // Clears the views of any earlier search, so each intent starts with an empty list.
        binding.phlSearchListingView.removeAllViews()
        val shouldSave = intent.getBooleanExtra("should_save", false)
        // Convert Zawgyi input to Unicode
        query = if (presenter.preferenceInterface.language == 2) Rabbit.zg2uni(query) else query
        supportActionBar?.title = query
        presenter.getContentList(decorateURL())
        if (shouldSave) {
            presenter.fetchLocalSearchHistory()
        }
    }

    override fun onLocalSearchHistoryReceived(list: List<String>) {
        results.apply {
            clear()
            addAll(list)
        }

        // Skips duplicates: the query is stored only when the history does not already hold it. If
        // reading the history failed, the list is empty and the query is saved.
        if (results.contains(query).not()) {
            presenter.saveSearch(query)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent starts a new search. isFirst is cleared only after the first page
        // arrives.
        handleIntent(intent)
    }

    /**
     * Builds the URL for currentPage and then advances it. After handleIntent, the first call
     * requests page=1 and leaves currentPage at 2.
     */
    private fun decorateURL(): String {
        val url = "${ServerSetting.baseUrl}search?q=${URLEncoder.encode(query, "UTF-8")}&page=${currentPage}"
        currentPage += 1
        return url
    }

    override fun onLoadMore() {
        // With lastPage 3, pages 2 and 3 are requested here. After page 3 is requested currentPage
        // is 4, so the list is told nothing more will load.
        if (currentPage <= lastPage) {
            presenter.getContentList(decorateURL())
        } else {
            binding.phlSearchListingView.loadingDone()
            binding.phlSearchListingView.noMoreToLoad()
        }
    }

    override fun onDataReceived(assets: List<Asset>, lastPage: Int) {
        this.lastPage = lastPage
        // The index restarts at zero with each page, so it is the position within that page, not
        // within the whole list.
        for ((index, asset) in assets.withIndex()) {
            binding.phlSearchListingView.addView(ContentView(context, asset, false, this, index))
        }
        binding.phlSearchListingView.loadingDone()

        // The load-more resolver is attached only after the first page arrives, so onLoadMore
        // cannot run before lastPage is known.
        if (isFirst) {
            isFirst = false
            binding.phlSearchListingView.setLoadMoreResolver(InfiniteLoadingView(this))
        }
    }

    override fun onNotFoundSearchList() {
        binding.imgNoResult.visibility = View.VISIBLE
        binding.lblNoSearchResult.visibility = View.VISIBLE
    }

    override fun onListItemClick(asset: Asset, pointer: Int) {
        // FLAG_ACTIVITY_NEW_TASK is needed because context is the application context, not this
        // activity.
        context.startActivity(Intent(context, DetailActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("content_id", asset.id)
            .putExtra("provider_id", asset.providerId)
            .putExtra("provider_name", asset.providerName)
            .putExtra("video_type", asset.vodType)
            .putExtra("episode_url", asset.associatedUrl))
    }
}
