/*
 * UI operations that presenters call on views. BaseActivity implements them with dialogs, and
 * BaseFragment forwards them to its activity.
 */
package com.telbetia.streaming.cast.ui.base

import com.telbetia.streaming.cast.ui.dialog.ResponseDialog

interface ViewInterface {

    fun showLoading()

    fun hideLoading()

    fun showFcmDialog(
        title : String,
        description : String,
        icon : String,
        whenOkClick : ()-> Unit
    )

    /**
     * The defaults, WARNING status and a no-op click, let callers pass only a message.
     */
    fun showResponseDialog(
        message : String,
        status : ResponseDialog.Status = ResponseDialog.Status.WARNING,
        onOkClick: () -> Unit = {}
    )
}
