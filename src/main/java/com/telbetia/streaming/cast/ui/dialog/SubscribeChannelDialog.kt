/*
 * Wraps a plain Dialog that shows a description and a buy button, with a close icon that dismisses
 * it without running any callback. The caller sets the text with setDescription, registers the
 * purchase action with whenBuyClick and then calls show. The back key and outside taps do not
 * close it.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.R

class SubscribeChannelDialog(val context: Context) {

    private val dialog: Dialog
    private var btnBuy: Button? = null
    private var tvDescription: TextView? = null

    init {
        dialog = Dialog(context)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_subscribe_channel)
        dialog.setCancelable(false)

        // Makes the window transparent so that only the layout's own drawn background shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        btnBuy = dialog.findViewById(R.id.btn_buy)
        tvDescription = dialog.findViewById(R.id.tv_description)

        dialog.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }
    }

    fun whenBuyClick(purchase: () -> Unit) {
        btnBuy?.setOnClickListener {
            // The callback runs before the dialog is dismissed; if whenBuyClick is never called,
            // the buy button does nothing.
            purchase()
            dialog.dismiss()
        }
    }

    fun setDescription(msg: String) {
        tvDescription?.text = msg
    }

    fun show() {
        dialog.show()
    }
}
