/*
 * Shows a four-slide onboarding walkthrough with localized titles, descriptions and skip/done
 * labels, then decides where to go when the user leaves it. Callers pass two intent flags through
 * start, and onCreate copies them into fields. Skip and done then share one decision: close and
 * return to the caller, open the mode chooser, or open the main screen. The last two first finish
 * this activity and the ones below it in the task.
 */
package com.telbetia.streaming.cast.ui.userguide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.utility.AppLocale
import com.github.paolorotolo.appintro.AppIntro
import com.github.paolorotolo.appintro.AppIntroFragment

class UserGuideActivity : AppIntro() {

    /**
     * Defaults to true, so an intent without the extra leads to the mode chooser rather than the
     * main screen.
     */
    private var showChooseMode = true
    /**
     * When true it overrides showChooseMode, and the guide just closes back to whatever launched
     * it.
     */
    private var mustGoBack = false
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout extend behind the status bar while keeping insets stable as bars show or
        // hide.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The locale must be applied before the localized resources below are fetched, or slide
        // text could come out in the default language.
        AppLocale.set(this)
        showChooseMode = intent.getBooleanExtra("show_choose_mode", true)
        mustGoBack = intent.getBooleanExtra("must_go_back", false)

        context = applicationContext
        // Strings come from these localized resources, while colors are read through
        // applicationContext because they do not vary by locale.
        val localizedResources = AppLocale.getLocalizedResources(this)
        // Every slide uses white as its background and the accent color for both title and
        // description text.
        addSlide(
            AppIntroFragment.newInstance(localizedResources.getString(R.string.slide_1_title),
                localizedResources.getString(R.string.slide_1_description),

                R.drawable.slide1x,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorAccent)))
        addSlide(
            AppIntroFragment.newInstance(localizedResources.getString(R.string.slide_3_title),
                localizedResources.getString(R.string.slide_3_description),
                R.drawable.slide3x,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorAccent)))
        addSlide(
            AppIntroFragment.newInstance(localizedResources.getString(R.string.slide_4_title),
                localizedResources.getString(R.string.slide_4_description),
                R.drawable.slide4x,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorAccent)))
        addSlide(
            AppIntroFragment.newInstance(localizedResources.getString(R.string.slide_5_title),
                localizedResources.getString(R.string.slide_5_description),
                R.drawable.slide5x,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.colorAccent)))

        setBarColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        setSeparatorColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        setSkipText(localizedResources.getString(R.string.skip))
        setDoneText(localizedResources.getString(R.string.done))

        showSkipButton(true)
        // Shows the next/done progress button instead of hiding it.
        isProgressButtonEnabled = true
    }

    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)

        // Branch order sets priority: with mustGoBack=true and showChooseMode=true the activity
        // only finishes, and with both false it opens MainActivity.
        when {
            mustGoBack -> finish()
            showChooseMode -> goToChooseMode()
            else       -> goToMain()
        }
    }

    /**
     * Mirrors onSkipPressed so finishing and skipping lead to the same destination.
     */
    override fun onDonePressed(currentFragment: Fragment) {
        super.onDonePressed(currentFragment)

        when {
            mustGoBack -> finish()
            showChooseMode -> goToChooseMode()
            else       -> goToMain()
        }
    }

    private fun goToChooseMode() {
        // Finishing the task's lower activities first means back from the next screen does not
        // return to the guide or earlier screens.
        finishAffinity()
        startActivity(Intent(applicationContext, ChooseModeActivity::class.java))
    }

    private fun goToMain() {
        finishAffinity()
        startActivity(Intent(applicationContext, MainActivity::class.java))
    }

    companion object {
        private val TAG = UserGuideActivity::class.java.simpleName

        /**
         * Entry point that sets both extras explicitly, so onCreate's defaults only apply to
         * intents built elsewhere.
         */
        fun start(context: Context, showChooseMode: Boolean, mustGoBack: Boolean) {
            val intent = Intent(context, UserGuideActivity::class.java)
            intent.putExtra("show_choose_mode", showChooseMode)
            intent.putExtra("must_go_back", mustGoBack)
            context.startActivity(intent)
        }
    }
}
