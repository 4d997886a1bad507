/*
 * Shows the user's subscribed packages in two sections, active and expired. The presenter starts
 * the ACTIVE fetch as soon as this activity attaches. When the ACTIVE result arrives, the activity
 * requests the PAST list, so the two loads run one after the other. Active packages become
 * PlanHistoryView rows, and past ones become ExpirePlanHistoryView rows inside the expired
 * section.
 */
package com.telbetia.streaming.cast.ui.packages

import android.os.Bundle
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.PurchaseHistoryData
import com.telbetia.streaming.cast.databinding.ActivityPackageHistoryBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.view.ExpirePlanHistoryView
import com.telbetia.streaming.cast.ui.view.PlanHistoryView
import com.telbetia.streaming.cast.utility.extensions.gone
import com.telbetia.streaming.cast.utility.extensions.visible
import javax.inject.Inject

class PackageHistoryActivity : BaseActivity(), PackageHistoryView {

    private lateinit var binding: ActivityPackageHistoryBinding

    @Inject
    lateinit var presenter: PackageHistoryPresenterInterface<PackageHistoryView>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
    }

    override fun setUp() {
        // Inject before onAttach, because onAttach already fires the first network request.
        activityComponent.inject(this)
        presenter.onAttach(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        setTitle(getString(R.string.subscribed_package))
    }

    override fun onPackageHistoryReceived(
        filter: PackageHistoryFilter,
        packages: List<PurchaseHistoryData>
    ) {
        when(filter) {
            PackageHistoryFilter.ACTIVE -> {
                // An empty list, which is also what a failed request delivers, shows the no-plan
                // text and divider instead of rows.
                if (packages.isEmpty()) {
                    binding.txvNoPlan.visible()
                    binding.dividerNoPlan.visible()
                } else {
                    packages.forEach { binding.phlActivePlan.addView(PlanHistoryView(it)) }
                }
                // PAST is requested only here, after ACTIVE, whether or not the active list had
                // entries.
                presenter.getPackageHistoryList(PackageHistoryFilter.PAST)
            }
            PackageHistoryFilter.PAST -> {
                if (packages.isEmpty()) {
                    // The whole expired section depends on the count: 0 past packages hides it,
                    // while 2 shows it with two rows.
                    binding.clExpiredPlan.gone()
                } else {
                    binding.clExpiredPlan.visible()
                    packages.forEach { binding.phlExpiredPlan.addView(ExpirePlanHistoryView(it)) }
                }
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
