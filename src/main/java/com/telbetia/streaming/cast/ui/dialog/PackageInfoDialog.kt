/*
 * Shows a package's description and poster in a dialog with a transparent window. The close icon
 * always dismisses it. The buy button does nothing until whenBuyClick registers a callback, which
 * runs before the dialog is dismissed. Cancelable is left at its default, so a back press also
 * closes it.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.utility.GlideApp

class PackageInfoDialog( val context: Context) {
    private val dialog = Dialog(context)
    private var tvDescription: TextView? = null
    private var imgPoster: ImageView? = null
    private var btnOk: Button? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_package_info)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvDescription = dialog.findViewById(R.id.tv_description)
        imgPoster = dialog.findViewById(R.id.img_poster)
        btnOk = dialog.findViewById(R.id.btn_ok)
        // Lets a long description scroll inside its TextView.
        tvDescription?.movementMethod = ScrollingMovementMethod()
        // The close icon is wired at construction and dismisses without running any callback.
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
    }

    fun whenBuyClick(f:()->Unit){
        btnOk?.setOnClickListener{
            f()
            dialog.dismiss()
        }
    }

    fun setDescription(msg:String){
        tvDescription?.text = msg
    }

    fun setPoster(url:String){
        // The placeholder shows while the image loads, and fitCenter scales the whole image to fit
        // inside the view.
        GlideApp.with(context).load(url).fitCenter().placeholder(R.drawable.placeholder_landscape).into(imgPoster!!)
    }

    fun show(){
        dialog.show()
    }

}
