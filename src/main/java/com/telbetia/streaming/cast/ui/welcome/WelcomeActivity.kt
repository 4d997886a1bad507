/*
 * Runs the launch screen, which turns an incoming link and push-notification extras into a start
 * route. onCreate sets up analytics, injection, listeners and link parsing, and the presenter is
 * attached in onResume. Once the layout is measured, the logo and app name slide in;
 * onAnimationFinished then hands control to the presenter, whose callbacks drive an update check,
 * an identity check, login or guest registration, and finally one of the home, detail, guide or
 * login screens. The fields hold the parsed link asset, the last identity uid and the notification
 * texts, which later navigation reads.
 */
package com.telbetia.streaming.cast.ui.welcome

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Identity
import com.telbetia.streaming.cast.databinding.ActivityWelcomeBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.device.DeviceActivity
import com.telbetia.streaming.cast.ui.dialog.UidMismatchDialog
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.login.LoginActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber

class WelcomeActivity : BaseActivity(), WelcomeView {
    @Inject
    lateinit var presenter: WelcomePresenterInterface<WelcomeView>
    /**
     * Assigned in setUp, so it is usable by the layout listener and dialogs that run after it.
     */
    private lateinit var context: Context
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Non-null only when the launch intent was a VIEW link carrying both a numeric id and a
     * numeric type; goToDetailOrHome uses it to pick the detail screen.
     */
    private var asset: Asset? = null
    /**
     * Empty until onIdentityResult stores the uid, so opening the device screen earlier passes an
     * empty string.
     */
    private var user = ""
    private var fcmTitle = ""
    private var fcmMessage = ""
    private var fcmIcon = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setUp, which logs the "welcome" event through this lateinit field and
        // would otherwise throw.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setUp()
        // Runs after handleIntent, so the notification fields end up read from the intent on both
        // the link and the non-link path.
        extractIntent()
    }

    private fun extractIntent() {
        fcmTitle = intent.getStringExtra("fr_fcm_title") ?: ""
        fcmMessage = intent.getStringExtra("fr_fcm_message") ?: ""
        fcmIcon = intent.getStringExtra("fr_fcm_icon") ?: ""
    }

    private fun handleIntent() {
        showDeepLinkOffer(intent?.action, intent?.data)
    }

    private fun showDeepLinkOffer(appLinkAction: String?, appLinkData: Uri?) {
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            // For example, "?id=42&type=1&url=x" yields an asset with id 42, vodType 1 and
            // associatedUrl "x", while "?id=abc&type=1" drops the asset.
            asset = Asset()
            // A non-numeric or missing "id" or "type" query value leaves the field null, and such
            // a link names no title to open, so the user goes home.
            asset!!.id = appLinkData.getQueryParameter("id")?.toIntOrNull()
            asset!!.vodType = appLinkData.getQueryParameter("type")?.toIntOrNull()
            asset!!.associatedUrl = appLinkData.getQueryParameter("url") ?: ""
            if (asset!!.id == null || asset!!.vodType == null) asset = null
        } else {
            extractIntent()
        }
    }

    override fun setUp() {
        context = this
        // Injection must happen before any presenter access, including animationDuration in the
        // animations and onAttach in onResume.
        activityComponent.inject(this)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        initListener()

        handleIntent()

        firebaseAnalytics.logEvent("welcome", null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter is re-attached after the
        // screen returns to the foreground.
        presenter.onAttach(this)
    }

    private fun animateLogo() {
        val screenWidth = AndroidUtility.getScreenWidth(context)
        // The deltas are relative to the view's laid-out position, so the logo starts one screen
        // width off the left edge and ends in place.
        val animation = TranslateAnimation(-screenWidth.toFloat(), 0f, 0f, 0f)
        animation.duration = presenter.animationDuration
        binding.ivLogo.startAnimation(animation)
    }

    private fun animateTxvBoarding() {
        val screenWidth = AndroidUtility.getScreenWidth(context)
        // With a 1080 px screen and a 300 px label, the label starts 1080 px right of its place
        // and ends 240 px right of it; a label wider than half the screen makes this offset
        // negative.
        val startX = screenWidth / 2 - binding.tvAppName.width
        val animation = TranslateAnimation(screenWidth.toFloat(), startX.toFloat(), 0f, 0f)
        animation.duration = presenter.animationDuration

        binding.tvAppName.startAnimation(animation)
    }

    private fun initListener() {
        // Start the intro animations once the layout has been measured
        binding.clBoarding.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first keeps later layout passes from restarting both
                    // animations.
                    binding.clBoarding.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateLogo()
                    animateTxvBoarding()
                }
            })

        binding.btnUpdatePlayStore.setOnClickListener {
            firebaseAnalytics.logEvent("app_version_update", null)
            whenUpdate()
        }

        binding.btnCheckDevice.setOnClickListener {
            DeviceActivity.start(this@WelcomeActivity, user)
        }
    }

    override fun onUpdate() {
        binding.btnUpdatePlayStore.visibility = View.VISIBLE
    }

    private fun whenUpdate() {
        try {
            // The resource string is prefixed to the package name; if no app handles that URI,
            // ActivityNotFoundException selects the second resource as a fallback.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store) + packageName)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.go_play_store) + packageName)))
        }
    }

    override fun onNoUpdate() {
        // A logged-out user goes straight to login and skips the identity check.
        if (isLoggedOut) {
            goToLogin()
        } else {
            presenter.checkIdentity()
        }
    }

    override fun onIdentityResult(identity: Identity) {
        user = identity.uid
        // First run means the intro was never shown: a digits-only uid logs in, and any other uid
        // takes the failed-check path.
        if (isFirstTime) {
            if (TextUtils.isDigitsOnly(user)) {
                presenter.login(identity)
            } else {
                onIdentityCheckFailed()
            }
        } else {
            val currentUser = presenter.preferenceInterface.user
            // On later runs, the account dialog appears only for a digits-only uid that differs
            // from the stored user; a matching or non-digit uid continues as normal.
            if (identity.uid != currentUser && TextUtils.isDigitsOnly(user)) {
                showAccountChangeMessage(identity)
            } else {
                presenter.checkNormalOperation()
            }
        }
    }

    private val isFirstTime: Boolean
        get() = !presenter.preferenceInterface.isAppIntroShown
    private val isLoggedOut: Boolean
        get() = presenter.preferenceInterface.isUserLoggedOut

    private fun showAccountChangeMessage(identity: Identity) {
        val dialog = UidMismatchDialog(context)
        // Keeping the current account continues normal operation, while choosing the Wi-Fi account
        // logs in with the new identity.
        dialog.whenCurrentAccountClick {
            presenter.checkNormalOperation()
        }
        dialog.whenWifiAccountClick {
            presenter.login(identity)
        }
        dialog.show()
    }

    override fun onIdentityCheckFailed() {
        Timber.d("isFirstTime: $isFirstTime")
        if (isFirstTime) {
            // A guest account is registered only on first run when no user is stored; every other
            // case continues normal operation.
            if (presenter.preferenceInterface.user == null) {
                presenter.registerAsGuest()
                firebaseAnalytics.logEvent("guest_register", null)
            } else {
                presenter.checkNormalOperation()
            }
        } else {
            presenter.checkNormalOperation()
        }
    }

    override fun onLoginFailed(checkDevice: Boolean, message: String) {
        // The device screen opens from the dialog callback only when the presenter flags a device
        // problem, and it uses the uid captured in user.
        showResponseDialog(message) {
            if (checkDevice) {
                DeviceActivity.start(context, user)
            }
        }
    }

    override fun onAnimationFinished() {
        presenter.checkForUpdate()
    }

    override fun goToDetailOrHome() {
        // A parsed link opens its title directly and closes this screen; without one, goToHome
        // handles notification forwarding.
        asset?.let {
            DetailActivity.start(this, it)
            finish()
        } ?: run {
            goToHome()
        }
    }

    override fun goToHome() {
        finish()
        val intent = Intent(this, MainActivity::class.java)
        // The notification extras and the link asset are forwarded together, and only when both
        // title and message are non-empty.
        if (fcmTitle.isNotEmpty() && fcmMessage.isNotEmpty()) {
            intent.putExtra("fr_fcm_title", fcmTitle)
            intent.putExtra("fr_fcm_message", fcmMessage)
            intent.putExtra("fr_fcm_icon", fcmIcon)
            intent.putExtra("deep_link_data", asset)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun goToUserGuide() {
        finish()
        UserGuideActivity.start(this, isFirstTime, false)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun goToLogin() {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun startLoadingAnimation() {
        binding.loadingWelcome.visibility = View.VISIBLE
        binding.loadingWelcome.startAnimation()
        // The view is made visible first so the show transition is seen; hiding later sets
        // INVISIBLE, which keeps its layout space.
        binding.loadingWelcome.smoothToShow()
    }

    override fun stopLoadingAnimation() {
        binding.loadingWelcome.stopAnimation()
        binding.loadingWelcome.smoothToHide()
        binding.loadingWelcome.visibility = View.INVISIBLE
    }

    override fun registerFcmToken() {
        // The token arrives asynchronously; a failed task sends nothing, and a null result is sent
        // as an empty token along with the package name.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            Timber.d("registerFcmToken: isSuccessful => ${task.isSuccessful}")
            if (task.isSuccessful) {
                val token = task.result ?: ""
                val packageName = applicationContext.packageName
                presenter.sendFcmDeviceId(token, packageName)
            }
        }
    }
}
