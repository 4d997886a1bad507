/*
 * Shows an about screen with a toolbar, an up arrow, a title, an app name label and a version line
 * built from the version format string with a fixed value.
 */
package com.telbetia.streaming.cast.ui.about

import android.os.Bundle
import android.view.MenuItem
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityAboutUsBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity

class AboutUsActivity : BaseActivity() {
    private lateinit var binding : ActivityAboutUsBinding

    companion object {
        private val TAG = AboutUsActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.title_activity_about_us)
        }
        binding.txvAboutUsTitle.setText(R.string.myanmar_cast)
        binding.txvVersion.text = getString(R.string.version, "3.6.0")

        setUp()
    }

    /**
     * Has no work to do; onCreate calls it after the views are bound.
     */
    override fun setUp() {

    }

    /**
     * The toolbar up arrow acts as back and consumes the event by returning true; any other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
