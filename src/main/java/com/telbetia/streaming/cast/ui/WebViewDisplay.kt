/*
 * Shows a web page in a WebView under a toolbar titled with the terms and conditions string,
 * taking the address from the intent extra named by urlKey.
 */
package com.telbetia.streaming.cast.ui

import android.os.Bundle
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.ActivityWebViewBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity

class WebViewDisplay : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding
    private lateinit var url:String

    companion object{
        var urlKey=  "WebUrlKey"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        title = getString(R.string.lbl_terms_and_condition)
        setUp()
    }

    /**
     * Runs at the end of onCreate, after the binding exists; the URL must be read before loadUrl
     * because url is lateinit. A missing extra loads an empty string.
     */
    override fun setUp() {
        extractIntent()
        loadUrl()
    }

    private fun extractIntent(){
        url = intent.getStringExtra(urlKey)?:""
    }

    private fun loadUrl(){
        binding.webView.loadUrl(url)
    }
    /**
     * Up in the toolbar behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
