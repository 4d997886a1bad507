/*
 * Lets the user pick a light or dark theme before moving on to the welcome screen. onCreate
 * inflates the layout, injects and attaches the presenter, then calls setUp, which sets localized
 * labels and wires the clicks. Each theme tile saves its choice at once through the presenter's
 * preferenceInterface and enables the start button. That button applies the saved choice as the
 * app-wide night mode, logs it to Firebase Analytics and opens WelcomeActivity.
 */
package com.telbetia.streaming.cast.ui.mode

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityChooseModeBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class ChooseModeActivity : BaseActivity(), ChooseModeView {
    private lateinit var binding : ActivityChooseModeBinding

    @Inject
    lateinit var presenter: ChooseModePresenterInterface<ChooseModeView>
    private var context: Context? = null
    private lateinit var localizedResources : Resources
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before the presenter is used, because reading the lateinit field
        // while it is unset throws.
        activityComponent.inject(this)
        presenter.onAttach(this)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setUp()
    }

    override fun setUp() {
        context = applicationContext
        // Labels come from these resources rather than the activity's own, so they follow the
        // language AppLocale picks.
        localizedResources = AppLocale.getLocalizedResources(this)
        binding.txvMode.text = localizedResources.getString(R.string.select_mode_first)
        binding.btnGetStarted.text = localizedResources.getString(R.string.let_s_get_started)
        binding.ivChooseLightMode.text = localizedResources.getString(R.string.light)
        binding.ivChooseDarkMode.text = localizedResources.getString(R.string.dark)

        // Starts disabled so the user cannot continue until a theme has been chosen and saved.
        binding.btnGetStarted.isEnabled = false

        // Repeated or alternating taps just overwrite the flag, so only the last choice stays
        // stored.
        binding.ivLightTheme.setOnClickListener {
            presenter.preferenceInterface.saveDarkModeState(false)
            binding.ivSelectLightMode.visibility = View.VISIBLE
            binding.ivSelectedDarkMode.visibility = View.GONE
            binding.btnGetStarted.isEnabled = true
            binding.btnGetStarted.alpha = 1f
        }

        binding.ivDarkTheme.setOnClickListener {
            binding.ivSelectedDarkMode.visibility = View.VISIBLE
            binding.ivSelectLightMode.visibility = View.GONE
            binding.btnGetStarted.isEnabled = true
            binding.btnGetStarted.alpha = 1f
            presenter.preferenceInterface.saveDarkModeState(true)
        }

        binding.btnGetStarted.setOnClickListener {
            restartApp()
        }
    }

    private fun restartApp(){
        // Reads the stored flag rather than which tile was tapped; setDefaultNightMode affects
        // every activity, not just this one.
        if (presenter.preferenceInterface.isDarkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "theme_dark_mode")
        } else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            FirebaseHelper.firebaseLogEvent(firebaseAnalytics, "theme_light_mode")
        }
        recreate()
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        // finishAffinity also closes activities below this one in the current task that share its
        // affinity.
        finishAffinity()
    }

}
