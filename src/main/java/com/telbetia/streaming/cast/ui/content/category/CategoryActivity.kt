/*
 * Reads the provider id and name from its intent, asks the presenter for the provider's name and
 * category list, then pulls one category's first page at a time into a vertical list. Category
 * requests are kept to one at a time by isLoadingCategory and fed from pendingCategories; each
 * result, empty or failed, ends the current load before the next is asked for. The presenter's
 * requests are cleared in onDestroy so no callback arrives afterwards.
 */
package com.telbetia.streaming.cast.ui.content.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.ContentList
import com.telbetia.streaming.cast.databinding.ActivityContentListingBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.view.CategorizedView
import com.telbetia.streaming.cast.ui.view.ContentView
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import javax.inject.Inject
import timber.log.Timber

/**
 * A provider's page: the provider's name as the title and one row of titles per category the
 * provider has. Rows are loaded one category at a time as the list scrolls, the way the home
 * screen loads its rows.
 */
class CategoryActivity : BaseActivity(), CategoryView,
    InfiniteLoadingView.InfiniteViewListener,
    ContentView.ContentViewListener {

    companion object {
        private const val EXTRA_PROVIDER_ID = "provider_id"
        private const val EXTRA_PROVIDER_NAME = "provider_name"

        /**
         * A null providerId opens nothing: the screen closes itself at once.
         */
        fun start(context: Context, providerId: Int?, providerName: String?) {
            val intent = Intent(context, CategoryActivity::class.java)
            // Outside an activity (e.g. an application context) a new task is required.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Leaving the extra out, instead of storing null, lets setUp tell a missing id from id
            // 0 with hasExtra.
            providerId?.let { intent.putExtra(EXTRA_PROVIDER_ID, it) }
            intent.putExtra(EXTRA_PROVIDER_NAME, providerName)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: CategoryPresenterInterface<CategoryView>

    private lateinit var binding: ActivityContentListingBinding

    /**
     * Categories whose rows are not requested yet; each load-more takes the first one.
     */
    private val pendingCategories = mutableListOf<Category>()

    /**
     * True while one category's titles are being fetched, so rows arrive in category order.
     */
    private var isLoadingCategory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before onAttach and setUp, which both use the lateinit presenter.
        getActivityComponent().inject(this)
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        // The intent's name shows at once; a null name gives an empty title.
        supportActionBar?.title = intent.getStringExtra(EXTRA_PROVIDER_NAME) ?: ""

        if (!intent.hasExtra(EXTRA_PROVIDER_ID)) {
            Timber.d("CategoryActivity: no provider id")
            finish()
            return
        }
        val providerId = intent.getIntExtra(EXTRA_PROVIDER_ID, 0)

        binding.phlContentListingView.builder
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        // The two requests are independent, so the title may change before or after rows start
        // loading.
        presenter.getProviderDetail(providerId)
        presenter.getProviderCategories(providerId)
    }

    override fun onDestroy() {
        presenter.clearCompositeDisposable()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onProviderDetailReceived(providerName: String) {
        supportActionBar?.title = providerName
    }

    override fun attachInfiniteView(categories: List<Category>) {
        pendingCategories.clear()
        // The queue is replaced, not appended to, so another category response starts it afresh;
        // rows already shown stay.
        pendingCategories.addAll(categories)
        binding.phlContentListingView.setLoadMoreResolver(InfiniteLoadingView(this))
        // The first row is asked for at once; the resolver pulls the later ones while scrolling.
        loadNextCategory()
    }

    override fun onLoadMore() {
        loadNextCategory()
    }

    private fun loadNextCategory() {
        // A request is already running; its result ends the current load.
        if (isLoadingCategory) return

        // With no categories at all, the very first call lands here and the list ends without
        // rows.
        if (pendingCategories.isEmpty()) {
            binding.phlContentListingView.loadingDone()
            binding.phlContentListingView.noMoreToLoad()
            return
        }
        isLoadingCategory = true
        // Server order is kept, and a category leaves the queue before its request, so a failed
        // one is not asked for again. With A, B and C, attaching asks for A, later load-mores ask
        // for B then C, and the one after ends the list.
        presenter.getContentListByCategory(pendingCategories.removeAt(0))
    }

    override fun renderCategorizedView(category: Category, contentList: ContentList) {
        // Cleared first, so both the early return below and the next load-more can start another
        // request.
        isLoadingCategory = false
        if (contentList.data.isEmpty()) {
            // A category without titles gets no row; the next one is fetched straight away so an
            // empty first category cannot stall the list.
            binding.phlContentListingView.loadingDone()
            loadNextCategory()
            return
        }
        binding.phlContentListingView.addView(
            CategorizedView(this, category, contentList.data, false, this)
        )
        binding.phlContentListingView.loadingDone()
    }

    /**
     * A failed category is treated like an empty one: no row, and the next category is asked for
     * at once.
     */
    override fun onCategoryContentFailed(category: Category) {
        isLoadingCategory = false
        binding.phlContentListingView.loadingDone()
        loadNextCategory()
    }

    override fun onCategoryListFailed(message: String) {
        // Without categories no resolver is attached, so the list stays empty behind the dialog.
        showResponseDialog(message, ResponseDialog.Status.FAIL)
    }

    override fun onListItemClick(asset: Asset, pointer: Int) {
        DetailActivity.start(this, asset)
    }
}
