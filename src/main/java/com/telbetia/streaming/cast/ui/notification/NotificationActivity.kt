/*
 * Shows the notification message history screen: it inflates its view binding, injects and
 * attaches the presenter, sets up the toolbar, then asks the presenter for messages. The presenter
 * answers through the NotificationView callbacks. A result fills the history container with one
 * NotificationHistoryView row per message, and a failed request shows the not-found panel instead.
 */
package com.telbetia.streaming.cast.ui.notification

import android.os.Bundle
import android.view.View
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.fcm.FcmMessage
import com.telbetia.streaming.cast.databinding.ActivityNotificationBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.view.NotificationHistoryView
import javax.inject.Inject

class NotificationActivity : BaseActivity(), NotificationView {

    private lateinit var binding: ActivityNotificationBinding

    @Inject
    lateinit var presenter: NotificationPresenterInterface<NotificationView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUp runs, because setUp reads the toolbar from it.
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
    }

    override fun setUp() {
        // Injection has to happen before onAttach, since the lateinit presenter is unset until
        // then.
        activityComponent.inject(this)
        presenter.onAttach(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.notification)
        // The fetch starts only after onAttach, so the presenter already has a view to report to.
        presenter.getFcmMessage()
    }

    override fun onDataReceived(messages: List<FcmMessage>) {
        // Old rows are cleared first, so a repeated result replaces the list instead of appending
        // to it. An empty list leaves the container empty and the not-found panel hidden.
        binding.phlMessageHistory.removeAllViews()
        binding.rlMessageNotFound.visibility = View.GONE
        messages.forEach {
            binding.phlMessageHistory.addView(NotificationHistoryView(this, it))
        }
    }

    override fun onNoMessageFound() {
        binding.imgMessage.visibility = View.VISIBLE
        binding.txvWatchLaterGuide.visibility = View.VISIBLE
        binding.phlMessageHistory.removeAllViews()
        binding.rlMessageNotFound.visibility = View.VISIBLE
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
