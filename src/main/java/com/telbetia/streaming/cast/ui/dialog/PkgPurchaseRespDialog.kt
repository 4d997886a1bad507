/*
 * Reports the result of a package purchase in a dialog with a transparent window. setStatus
 * chooses the icon, the title and the description colour, and the description text is set
 * separately. OK dismisses by default, and click() swaps in a listener that runs a callback first.
 * The calls can be made in any order before show().
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telbetia.streaming.cast.R

class PkgPurchaseRespDialog( val context: Context) {

    private val dialog = Dialog(context)

    private var tvTitle:TextView?=null
    private var tvDescription:TextView?=null
    private var ivStatus:ImageView?=null
    private var btnOK:Button?=null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_pkg_purchase_response)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        tvTitle =dialog.findViewById(R.id.tv_title)
        tvDescription = dialog.findViewById(R.id.tv_description)
        ivStatus =dialog.findViewById(R.id.iv_status)
        btnOK = dialog.findViewById(R.id.btn_ok)

        // Default action; replaced when click() is called
        dialog.findViewById<Button>(R.id.btn_ok).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Writes the same view as setFailDescription. Only setStatus decides the text colour.
     */
    fun setSuccessDescription(msg:String){
        tvDescription?.text = msg
    }

    fun setFailDescription(msg:String){
        tvDescription?.text = msg
    }

    /**
     * Replaces the default listener set at construction. The callback runs, and then the dialog is
     * dismissed.
     */
    fun click(f:()->Unit){
        btnOK?.setOnClickListener{
            f()
            dialog.dismiss()
        }
     }

    fun show(){
        dialog.show()
    }

    /**
     * true shows ic_dialog_success, purchase_success and the accent colour. false shows
     * ic_dialog_fail, purchase_fail and red. Only the colour of the description changes here, so
     * the text set before or after is kept.
     */
    fun setStatus(isSuccess : Boolean){
        if(isSuccess){
            ivStatus?.setImageResource(R.drawable.ic_dialog_success)
            tvTitle?.text = context.resources.getString(R.string.purchase_success)
            tvDescription?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }else{
            ivStatus?.setImageResource(R.drawable.ic_dialog_fail)
            tvTitle?.text = context.resources.getString(R.string.purchase_fail)
            tvDescription?.setTextColor(ContextCompat.getColor(context, R.color.red))

        }
    }
}
