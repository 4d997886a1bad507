/*
 * Presents a search screen where the user can type a query, re-run a past search, or tap a
 * category or provider chip, and each of these paths opens another activity. The caller must hand
 * over categories, providers and an optional dismiss listener through the setters before the view
 * is created, because the chips are built only once, in onViewCreated. Search history is read from
 * the search DAO on every resume, and its subscription is disposed on pause. Typed queries are
 * sent to the results screen with should_save true, and history picks are sent with false.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Search
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.databinding.DialogSearchBinding
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.search.SearchResultActivity
import com.telbetia.streaming.cast.ui.view.DividerView
import com.telbetia.streaming.cast.ui.view.SearchHistoryView
import com.google.android.material.chip.Chip
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchDialog : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    private var _binding: DialogSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var historyDisposable: Disposable? = null
    /**
     * Read once by loadCategories in onViewCreated, so assigning it afterwards adds no chips.
     */
    private var categories = listOf<Category>()
    private var providers = listOf<Provider>()

    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        isCancelable = true
        _binding = DialogSearchBinding.inflate(inflater)
        (context?.applicationContext as Flow).appComponent.inject(this)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtSearchQuery.requestFocus()
        initListener()
        loadLists()
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener { dismiss() }
        // The button and the keyboard search action both pass shouldSave true, while history items
        // pass false.
        binding.btnSearch.setOnClickListener { goToSearch(binding.edtSearchQuery.text.toString(), true) }
        binding.edtSearchQuery.setOnEditorActionListener { _: TextView, id: Int, _: KeyEvent? ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                goToSearch(binding.edtSearchQuery.text.toString(), true)
                // Returning true consumes the search action; any other action id returns false so
                // default handling proceeds.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.txvClear.setOnClickListener {
            // Hides the history section at once, before the background delete has finished.
            controlClearAllVisibility(false)
            clearSearchHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // History is reloaded on every resume so entries saved by the results screen appear on
        // return.
        loadSearchHistory()
    }

    override fun onPause() {
        // Cancels a pending history query so its callbacks cannot update views while the dialog is
        // paused.
        historyDisposable?.dispose()
        historyDisposable = null
        super.onPause()
    }

    private fun loadLists() {
        loadCategories()
        loadChannels()
    }

    private fun loadSearchHistory() {
        dataManagerInterface.localStorage.database().searchDAO().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Search>> {
                // Keeps the handle so onPause can dispose it.
                override fun onSubscribe(d: Disposable) { historyDisposable = d }
                override fun onSuccess(data: List<Search>) {
                    bindSearchHistory(data)
                    // An empty result hides the label, the clear button and the list together.
                    controlClearAllVisibility(data.isNotEmpty())
                }
                // On a failed query the whole history section is hidden.
                override fun onError(e: Throwable) { controlClearAllVisibility(false) }
            })
    }

    private fun clearSearchHistory() {
        // Runs the delete on a new background thread; nothing reloads the history afterwards, so
        // the UI depends on the section already being hidden.
        Thread { dataManagerInterface.localStorage.database().searchDAO().deleteAll() }.start()
    }

    private fun bindSearchHistory(searchHistoryList: List<Search>) {
        // Clears existing views first so that reloading on each resume does not append duplicate
        // entries.
        binding.phlSearchHistory.builder.setLayoutManager(LinearLayoutManager(context))
        binding.phlSearchHistory.removeAllViews()
        searchHistoryList.forEachIndexed { i, search ->
            binding.phlSearchHistory.addView(SearchHistoryView(search.value,
                object : SearchHistoryView.OnItemClickListener {
                    override fun onSearchHistoryItemClick(query: String) { goToSearch(query, false) }
                }
            ))
            // Dividers go only between items: three searches give entry, divider, entry, divider,
            // entry.
            if (i < searchHistoryList.size - 1)
                binding.phlSearchHistory.addView(DividerView())
        }
    }

    private fun controlClearAllVisibility(visible: Boolean) {
        binding.lblRecentSearch.visibility = if (visible) View.VISIBLE else View.GONE
        binding.txvClear.visibility = if (visible) View.VISIBLE else View.GONE
        binding.phlSearchHistory.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadCategories() {
        // With no categories, only the label is hidden, since the loop below adds no chips.
        if (categories.isEmpty())
            binding.lblCategory.visibility = View.GONE
        categories.forEach { c ->
            val chip = Chip(binding.cgCategories.context).apply {
                text = c.name
                isClickable = true
            }
            binding.cgCategories.addView(chip)
            // Opens the listing for the category's associated URL and name.
            chip.setOnClickListener { ListingActivity.start(context!!, c.associatedUrl, c.name, false) }
        }
    }

    private fun loadChannels() {
        if (providers.isEmpty())
            binding.lblChannels.visibility = View.GONE
        providers.forEach { p ->
            val chip = Chip(binding.cgChannels.context).apply {
                text = p.name
                isClickable = true
            }
            binding.cgChannels.addView(chip)
            chip.setOnClickListener {
                // Opens the provider's categories by id and name.
                CategoryActivity.start(context!!, p.id, p.name)
            }
        }
    }

    private fun goToSearch(query: String, shouldSave: Boolean) {
        // Only an empty string is rejected, so a query of spaces such as " " still opens the
        // results screen.
        if (query.isEmpty()) return
        // If the fragment is detached, context is null and no activity starts.
        context?.startActivity(Intent(context, SearchResultActivity::class.java).apply {
            putExtra("query", query)
            putExtra("should_save", shouldSave)
        })
    }

    fun setCategories(categories: List<Category>) { this.categories = categories }

    fun setProviders(providers: List<Provider>) { this.providers = providers }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Forwards the dismissal to the caller's listener after the fragment's own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
