/*
 * Shows the layout's auto-renew explanation in a plain, untitled Dialog with a transparent window
 * background; the caller only constructs it and calls show.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Window
import com.telbetia.streaming.cast.databinding.DialogAutoRenewInfoBinding

/**
 * Explains what auto-renew does; the text is the layout's own. Not injected, so the context
 * passed in must be able to show a window.
 */
class AutoRenewInfoDialog(val context: Context) {
    private val dialog = Dialog(context)
    private val binding = DialogAutoRenewInfoBinding.inflate(LayoutInflater.from(context))

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // OK only dismisses; the dialog reports nothing back, so the caller cannot tell how it
        // closed.
        binding.btnOk.setOnClickListener { dialog.dismiss() }
    }

    fun show() {
        dialog.show()
    }
}
