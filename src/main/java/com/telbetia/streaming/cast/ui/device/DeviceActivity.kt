/*
 * Shows the devices registered to a user and lets each one be revoked after password confirmation.
 * The user id arrives as the "user" intent extra written by start. setUp reads that extra and asks
 * the presenter for the list, which comes back through onDataReceived and is drawn as one row view
 * per device, with this activity as the row listener. A revoke tap opens a password dialog, and
 * the presenter's result returns through onRevokeAccessFinish, which moves to the welcome screen
 * on success.
 */
package com.telbetia.streaming.cast.ui.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Device
import com.telbetia.streaming.cast.databinding.ActivityDeviceBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.dialog.PasswordDialog
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.view.InfiniteLoadingView
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity

import javax.inject.Inject

/**
 * The row view type is written fully qualified because this package's own DeviceView interface,
 * also implemented here, shadows the short name.
 */
class DeviceActivity : BaseActivity(),DeviceView, InfiniteLoadingView.InfiniteViewListener,
    com.telbetia.streaming.cast.ui.view.DeviceView.DeviceViewListener,  SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityDeviceBinding
    private lateinit var context: Context

    @Inject lateinit var presenter: DevicePresenterInterface<DeviceView>

    private var user: String = ""
    private var deviceId = -1
    companion object {
        fun start(context: Context, user: String) {
            val intent = Intent(context, DeviceActivity::class.java)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before onAttach and setUp, since both use the injected presenter.
        activityComponent.inject(this)
        presenter.onAttach(this)
        context = this
        setUp()
    }

    override fun setUp() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // A missing extra becomes an empty string, which is still sent to the presenter.
        user = intent.getStringExtra("user")?:""

        presenter.getDeviceList(user)
    }

    override fun showNoData() {

    }

    override fun onRefresh() {
        // Pulling to refresh re-reads the extra and fetches the whole list again.
        setUp()
    }

    override fun onLoadMore() {
    }

    override fun onDataReceived(devices: List<Device>) {
        // Rows are cleared first, so a new fetch replaces the list instead of adding to it.
        binding.phlContentListingView.removeAllViews()
        devices.forEach {
            binding.phlContentListingView.addView(
                com.telbetia.streaming.cast.ui.view.DeviceView(
                    this,
                    it,
                    this
                )
            )
        }
    }

    override fun onRevokeAccessFinish(success: Boolean, message: String) {
        // Navigation runs in the dialog callback, so the user sees the message before leaving; a
        // failure keeps them on this screen.
        showResponseDialog(message){
            if(success){
                goToWelcomeActivity()
            }
        }
    }

    override fun goToLoginActivity() {
        finish()
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("uid", user)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun goToWelcomeActivity() {
        finish()
        startActivity(Intent(context, WelcomeActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onRevoke(deviceId: Int) {
        this.deviceId = deviceId
        val passwordDialog = PasswordDialog(this)
        passwordDialog.whenOkClick {
            presenter.revokeAccess(user,deviceId,it,applicationContext.packageName)

        }
        passwordDialog.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
