/*
 * Provides a help screen as a DialogFragment styled by DialogTheme. onCreateView inflates the
 * layout, and onViewCreated then wires the toolbar back arrow to dismiss() and the call button to
 * makePhoneCall.
 */
package com.telbetia.streaming.cast.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.telbetia.streaming.cast.R

class LoginHelpDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets a back press or an outside tap dismiss the fragment.
        this.isCancelable = true
        return inflater.inflate(R.layout.dialog_login_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation icon is set in code before its click listener, so the toolbar shows a
        // back arrow that closes the dialog.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back_arrow)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }
        view.findViewById<Button>(R.id.btn_ph_call).setOnClickListener {
            makePhoneCall("09000000000")
        }
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:<number>" filled in and does not place the call
     * itself. Returns true when startActivity returns normally, and false after any exception, for
     * example when no app handles the intent. The call button ignores the result.
     */
    fun makePhoneCall(number: String): Boolean {
        var isSuccess = false
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            isSuccess = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return isSuccess
    }

    // Opens the NetUp app, falling back to its store page when it is not installed.
    private fun goToNetUp() {
        val packageName = getString(R.string.net_up_pkg_name)
        try {
            startActivity(context!!.packageManager.getLaunchIntentForPackage(packageName))
        } catch (ex: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.play_store) + packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.go_play_store) + packageName)
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle.
         */
        fun newInstance() = LoginHelpDialog()
    }

    /**
     * The fragment uses this style when it builds its dialog window.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

}
