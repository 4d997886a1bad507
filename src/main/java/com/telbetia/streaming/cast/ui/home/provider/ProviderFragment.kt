/*
 * Shows providers as a three-column grid that grows by one poster per load-more request, plus a
 * watch-later shortcut with a count. On view creation the fragment injects and attaches its
 * presenter, whose onAttach fetches providers and returns them through onDataReceived. That list
 * becomes a queue that onLoadMore drains from the front. The watch-later count is re-requested on
 * every resume and written only while a binding exists.
 */
package com.telbetia.streaming.cast.ui.home.provider

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.databinding.FragmentProviderBinding
import com.telbetia.streaming.cast.ui.base.BaseFragment
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterActivity
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import com.telbetia.streaming.cast.ui.view.ProviderPosterView

import javax.inject.Inject

class ProviderFragment : BaseFragment(), ProviderView, InfiniteLoadingView.InfiniteViewListener, ProviderPosterView.ProviderViewListener {
    private var _binding: FragmentProviderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var presenter: ProviderPresenterInterface<ProviderView>

    private var providers = mutableListOf<Provider>()


    companion object {
        fun newInstance(): ProviderFragment {
            return ProviderFragment()
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProviderBinding.inflate(inflater,container,false)
        // Injection must come before onAttach because presenter is lateinit and throws if read
        // before injection.
        getActivityComponent()!!.inject(this)

            presenter.onAttach(this)
        setUp()

        return binding.root

    }


    override fun getWatchLaterCount(count: Int) {
        // Uses the nullable binding because the result can arrive after the view is destroyed; a
        // count of 4 shows "(4)".
        _binding?.countNum?.text = "($count)"
    }

    override fun onResume() {
        super.onResume()
        presenter.getWatchLaterCount()
    }

    override fun onDestroyView() {
        _binding = null // Avoid memory leaks
        super.onDestroyView()
    }
    fun setUp() {
        initListener()
        binding.phlContentListingView.builder.setLayoutManager(GridLayoutManager(context, 3))
    }

    private fun initListener() {
        binding.lytWatchLaterLibrary.setOnClickListener {
            context?.startActivity(Intent(context, WatchLaterActivity::class.java))
        }
    }


    override fun onDataReceived(providerList: MutableList<Provider>) {
        // Drops a network result that arrives after onDestroyView.
        if (_binding == null) return
        providers = providerList.toMutableList()
        // Adds the first poster before the resolver is installed, or marks loading finished at
        // once for an empty list.
        onLoadMore()
        binding.phlContentListingView.setLoadMoreResolver(InfiniteLoadingView(this))
    }

    // Adds the next pending provider on each load-more request
    override fun onLoadMore() {
        if (providers.isNotEmpty()) {
            binding.phlContentListingView.addView(
                ProviderPosterView(
                    requireContext(),
                    this,
                    providers.removeAt(0)
                )
            )
        } else {
            binding.phlContentListingView.noMoreToLoad()
        }
        // Runs on both branches, so the loading state ends either way.
        binding.phlContentListingView.loadingDone()
    }
    override fun goToDetail(provider: Provider) {
        CategoryActivity.start(requireContext(), provider.id, provider.name)
    }


}
