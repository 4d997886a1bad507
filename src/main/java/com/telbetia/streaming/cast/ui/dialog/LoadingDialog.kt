/*
 * Shows a blocking loading dialog with a transparent window, so only the animated loading view
 * from the layout appears. show() and hide() pair the dialog's own visibility with the view's fade
 * animations.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.di.ActivityContext
import com.telbetia.streaming.cast.ui.anim.LoadingView
import javax.inject.Inject

class LoadingDialog @Inject constructor(@ActivityContext context: Context) {
    private val dialog = Dialog(context)
    private val loadingView: LoadingView
    private val txvLoadingMessage: TextView

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Removes the default dialog frame so only the layout's content is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(false)
        loadingView = dialog.findViewById(R.id.loading_view)
        txvLoadingMessage = dialog.findViewById(R.id.txv_loading_msg)
    }

    fun show() {
        // The guard keeps an already visible dialog from being shown again, but every call still
        // restarts the show animation.
        if (!dialog.isShowing) {
            dialog.show()
        }
        loadingView.smoothToShow()
    }

    fun hide() {
        // The hide animation is started and the dialog is dismissed right away in the same call.
        loadingView.smoothToHide()
        dialog.dismiss()
    }
}
