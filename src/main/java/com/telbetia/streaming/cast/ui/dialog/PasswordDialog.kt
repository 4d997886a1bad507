/*
 * Asks for a password in a dialog with a transparent window. whenOkClick sets up the OK button: it
 * checks that the field is not empty, passes the text to the callback and dismisses the dialog.
 * The close icon dismisses without calling the callback.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.telbetia.streaming.cast.R

class PasswordDialog(private val context: Context) {
    private val dialog: Dialog = Dialog(context)
    private var edtPassword: EditText?=null
    private var btnOk:Button?=null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_password)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        edtPassword = dialog.findViewById(R.id.edt_password_revoke)
        btnOk = dialog.findViewById(R.id.btn_ok)
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
    }

    fun show(){
        dialog.show()
    }

    fun whenOkClick(f:(String)->Unit){
        btnOk?.setOnClickListener{
            // On empty input a toast is shown and the dialog stays open so the user can try again.
            if (!validate()) {
                return@setOnClickListener
            }
            val password = edtPassword?.text?.toString() ?: ""
            // The callback runs before dismiss, so it can still use the dialog's context.
            f(password)
            dialog.dismiss()
        }
    }

    private fun validate(): Boolean {
        // Only zero-length text fails. "  " passes as two spaces. If the field is missing, null ==
        // true is false, so validation passes.
        if (edtPassword?.text?.isEmpty() == true) {
            Toast.makeText(context, context.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


}
