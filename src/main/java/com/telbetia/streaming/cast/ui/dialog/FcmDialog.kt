/*
 * Builds a title-less, non-cancelable notification dialog from its layout and looks up the poster,
 * title, description and OK views once, at construction. Callers fill the content through the
 * setters, register an OK handler and then call show(). Each setter works on a nullable view
 * reference and does nothing if that view was not found.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.di.ActivityContext
import com.telbetia.streaming.cast.utility.GlideApp
import com.telbetia.streaming.cast.utility.extensions.visible
import javax.inject.Inject

/**
 * The injected activity context hosts the dialog and is also passed to Glide when the poster is
 * loaded.
 */
class FcmDialog @Inject constructor(@ActivityContext val context: Context) {

    private val dialog: Dialog = Dialog(context)
    private var tvDescription: TextView? = null
    private var tvTitle:TextView?=null
    private var ivPoster:ImageView?=null
    private var btnOk: Button? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fcm)
        // Back presses and outside taps do not close the dialog, so the OK listener set through
        // whenOkClick is what dismisses it.
        dialog.setCancelable(false)
        ivPoster = dialog.findViewById(R.id.iv_poster)
        tvTitle = dialog.findViewById(R.id.tv_title)
        tvDescription = dialog.findViewById(R.id.tv_description)
        btnOk = dialog.findViewById(R.id.btn_ok)
        // Lets a long description scroll inside the bounds of its TextView instead of growing the
        // dialog.
        tvDescription?.movementMethod = ScrollingMovementMethod()

    }

    /**
     * The callback runs before the dialog is dismissed. Calling this again replaces the earlier
     * listener.
     */
    fun whenOkClick(f: () -> Unit) {
        btnOk?.setOnClickListener {
            f()
            dialog.dismiss()
        }
    }

    fun setPosterIcon(url : String){
        // An empty url leaves the poster at the visibility set in the layout, because visible() is
        // only called when there is a url to load.
        if(ivPoster !=null && url.isNotEmpty()){
            ivPoster!!.visible()
            GlideApp.with(context).load(url).fitCenter().into(ivPoster!!)
        }
    }

    fun setTitle(title : String){
        tvTitle?.text = title
    }

    fun setDescription(desc: String) {
        // Legacy mode parses the text as HTML, so "<b>New</b>" shows "New" in bold, while plain
        // text passes through unchanged.
        tvDescription?.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun show() {
        dialog.show()
    }
}
