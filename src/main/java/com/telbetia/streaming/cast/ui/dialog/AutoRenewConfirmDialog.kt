/*
 * Wraps a plain Dialog around the confirm layout, with two outcomes the caller registers before
 * show: whenConfirm for the OK button and whenClose for every other way out. The close icon and
 * cancellation (back or an outside tap) both run onClose. Confirming only dismisses, and dismiss
 * does not fire the cancel listener, so each closing runs at most one of the two callbacks.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Window
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.databinding.DialogAutoRenewConfirmBinding

/**
 * Asks the user to confirm an auto-renew change. Not injected, so the context passed in must be
 * able to show a window. Closing it any other way than by the confirm button runs the close
 * callback, so the caller can undo the change.
 */
class AutoRenewConfirmDialog(val context: Context) {
    private val dialog = Dialog(context)
    private val binding = DialogAutoRenewConfirmBinding.inflate(LayoutInflater.from(context))
    /**
     * A no-op until whenClose sets it, so closing without a registered callback just dismisses.
     */
    private var onClose: () -> Unit = {}

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // The layout may carry its own wording; otherwise the dialog explains what is confirmed.
        if (binding.tvDescription.text.isNullOrEmpty()) {
            binding.tvDescription.setText(R.string.auto_renew_info)
        }
        binding.ivClose.setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        // Back or an outside tap counts as closing without confirming.
        dialog.setOnCancelListener { onClose() }
    }

    /**
     * Runs when the dialog is closed without confirming.
     */
    fun whenClose(f: () -> Unit) {
        // Replaces any earlier callback; the listeners read it when they fire, so it may be set
        // after init.
        onClose = f
    }

    /**
     * Runs the confirm callback and then dismisses; until this is called the button has no
     * listener.
     */
    fun whenConfirm(f: () -> Unit) {
        binding.btnOk.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
