/*
 * Wraps a plain Dialog around an inflated package layout. The constructor builds and styles the
 * window; the caller then fills in the description and poster, registers the two buy callbacks and
 * calls show. Each buy button runs its callback before dismissing, and the close icon only
 * dismisses.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Window
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.DialogAutopackageInfoBinding
import com.telbetia.streaming.cast.utility.GlideApp

/**
 * Package details with two ways to buy: once, or with auto-renew. Not injected, so the context
 * passed in must be able to show a window.
 */
class AutoPackInfoDialog(val context: Context) {
    private val dialog = Dialog(context)
    private val binding = DialogAutopackageInfoBinding.inflate(LayoutInflater.from(context))

    init {
        // Must precede setContentView, since window features cannot be requested once content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Lets a long description scroll inside its text view.
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // The close icon only dismisses; neither buy callback runs.
        binding.ivClose.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Runs the buy-with-auto-renew callback and then dismisses; until this is called the button
     * has no listener.
     */
    fun whenBuyWithAutoClick(f: () -> Unit) {
        // Calling this again replaces the earlier callback.
        binding.btnBuyWithAutorenew.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    /**
     * Runs the plain buy callback and then dismisses; until this is called the button has no
     * listener.
     */
    fun whenBuyClick(f: () -> Unit) {
        binding.btnBuyPackage.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun setDescription(msg: String) {
        binding.tvDescription.text = msg
    }

    fun setPoster(url: String) {
        // fitCenter scales the whole poster into the view; the placeholder shows while the image
        // loads.
        GlideApp.with(context).load(url).fitCenter().placeholder(R.drawable.placeholder_landscape).into(binding.imgPoster)
    }

    fun show() {
        dialog.show()
    }
}
