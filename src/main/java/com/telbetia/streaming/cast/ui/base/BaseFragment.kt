/*
 * Routes every ViewInterface call to the hosting BaseActivity, which it holds only between
 * onAttach and onDetach. If the host is not a BaseActivity, or the fragment is detached, these
 * calls do nothing and getActivityComponent returns null.
 */
package com.telbetia.streaming.cast.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telbetia.streaming.cast.di.componment.ActivityComponent
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog

abstract class BaseFragment : Fragment(), ViewInterface {

    private var activity : BaseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other kind of host leaves activity null.
        if (context is BaseActivity) {
            this.activity = context
            context.onFragmentAttached()
        }
    }

    fun getActivityComponent() : ActivityComponent? {
        return activity?.getActivityComponent()
    }

    override fun showLoading() {
        activity?.showLoading()
    }

    override fun hideLoading() {
        activity?.hideLoading()
    }

    override fun showResponseDialog(
        message : String,
        status : ResponseDialog.Status,
        onOkClick: () -> Unit
    ) {
        activity?.showResponseDialog(message,status,onOkClick)
    }

    override fun showFcmDialog(
        title : String,
        description : String,
        icon : String,
        whenOkClick : ()-> Unit
    ) {
        activity?.showFcmDialog(title,description,icon,whenOkClick)
    }

    override fun onDetach() {
        // Cleared first, so calls made after detaching do not reach the old activity.
        activity = null
        super.onDetach()
    }

    interface Callback {
        fun onFragmentAttached()
        fun onFragmentDetached(tag : String)
    }

}
