/*
 * Shows a non-cancelable message dialog with a transparent window and a status icon chosen from
 * Status. The OK button and the optional cancel button each run a registered callback and then
 * dismiss. Callers set the message and status, register handlers and call show(). Without an OK
 * handler the button has no listener.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.di.ActivityContext
import javax.inject.Inject

class ResponseDialog @Inject constructor(@ActivityContext val context: Context) {

    private val dialog: Dialog = Dialog(context)
    private var txvMessage: TextView? = null
    private var btnOk: Button? = null
    private var btnCancel: Button? = null
    private var ivStatus: ImageView? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_response)
        // Back presses and outside taps cannot close it, so only the button handlers dismiss it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        txvMessage = dialog.findViewById(R.id.txv_message)
        btnOk = dialog.findViewById(R.id.btn_ok)
        btnCancel = dialog.findViewById(R.id.btn_cancel)
        ivStatus = dialog.findViewById(R.id.iv_status)
    }

    fun whenOkClick(f: () -> Unit) {
        btnOk?.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun whenCancelClick(f: () -> Unit) {
        // The cancel button is made visible whenever a handler is registered, and nothing in this
        // class hides it again.
        btnCancel?.visibility = View.VISIBLE
        btnCancel?.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    /**
     * Sets the text as plain text, with no HTML parsing.
     */
    fun setMessage(message: String) {
        txvMessage?.text = message
    }

    /**
     * The when covers all three Status values, so each one maps to its own drawable. The icon is
     * never cleared.
     */
    fun setStatus(status: Status){
        when(status){
            Status.SUCCESS ->{
                ivStatus?.setImageResource(R.drawable.ic_dialog_success)
            }
            Status.FAIL -> {
                ivStatus?.setImageResource(R.drawable.ic_dialog_fail)
            }
            Status.WARNING -> {
                ivStatus?.setImageResource(R.drawable.ic_dialog_warning)
            }
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * Chooses which status drawable setStatus puts into the icon view.
     */
    enum class Status{
        SUCCESS,
        FAIL,
        WARNING
    }

}
