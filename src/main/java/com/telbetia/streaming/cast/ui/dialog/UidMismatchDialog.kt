/*
 * Wraps a plain, non-cancelable Dialog with two buttons. Each button runs a callback supplied by
 * the caller and then dismisses the dialog. Both callbacks should be registered before show,
 * because a button with no callback does nothing when tapped.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import com.telbetia.streaming.cast.R

class UidMismatchDialog(context: Context) {

    private val dialog: Dialog = Dialog(context)
    private var btnCurrent: Button? = null
    private var btnWifi: Button? = null

    init {
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_uid_mismatch)
        // With cancelling disabled, the back key and outside taps are ignored, and the only
        // dismissals shown are in the two button handlers.
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        this.btnCurrent = dialog.findViewById(R.id.btn_current)
        this.btnWifi = dialog.findViewById(R.id.btn_wifi)
    }

    fun whenCurrentAccountClick(f: () -> Unit) {
        // Calling this again replaces the earlier callback; the callback runs before the dialog is
        // dismissed.
        btnCurrent?.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun whenWifiAccountClick(f: () -> Unit) {
        btnWifi?.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
