/*
 * Shared base for activities. In onCreate it builds a per-activity Dagger component from an
 * ActivityModule and the application's app component, injects the three dialogs, and keeps the
 * screen on. It implements ViewInterface by filling and showing those dialogs. Fragments reach the
 * same dialogs through BaseFragment, which reports attachment back through the Callback methods.
 */
package com.telbetia.streaming.cast.ui.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.di.componment.ActivityComponent
import com.telbetia.streaming.cast.di.componment.DaggerActivityComponent
import com.telbetia.streaming.cast.di.module.ActivityModule
import com.telbetia.streaming.cast.ui.dialog.FcmDialog
import com.telbetia.streaming.cast.ui.dialog.LoadingDialog
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.utility.AppLocale
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), ViewInterface, BaseFragment.Callback {

    /**
     * Assigned in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var activityComponent: ActivityComponent
        private set

    @Inject
    lateinit var loadingDialog : LoadingDialog

    @Inject
    lateinit var responseDialog : ResponseDialog

    @Inject
    lateinit var fcmDialog : FcmDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be a Flow, or this cast throws ClassCastException.
        activityComponent = DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .appComponent((application as Flow).appComponent)
            .build()
        // Fills the dialog fields, so showLoading and the other dialog calls work only after
        // onCreate has run.
        activityComponent.inject(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The property's generated getter would have the same JVM signature as this function, so the
     * JvmName avoids the clash; Java callers see requireActivityComponent.
     */
    @JvmName("requireActivityComponent")
    fun getActivityComponent(): ActivityComponent {
        return activityComponent
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.hide()
    }

    override fun showFcmDialog(
        title : String,
        description : String,
        icon : String,
        whenOkClick : ()-> Unit
    ) {
        // The same injected dialog is reused, so each call overwrites the previous icon, text and
        // click handler.
        fcmDialog.setPosterIcon(icon)
        fcmDialog.setTitle(title)
        fcmDialog.setDescription(description)
        fcmDialog.whenOkClick {
            whenOkClick()
        }
        fcmDialog.show()
    }

    override fun showResponseDialog(
        message : String,
        status : ResponseDialog.Status,
        onOkClick: () -> Unit
    ) {
        responseDialog.setStatus(status)
        responseDialog.setMessage(message)
        responseDialog.whenOkClick {
            onOkClick()
        }
        responseDialog.show()
    }



    /**
     * Empty hooks that subclasses may override.
     */
    override fun onFragmentAttached() {}

    override fun onFragmentDetached(tag : String) {}

    /**
     * Runs before onCreate, so the wrapped locale context applies from the start.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppLocale.set(base))
    }

    /**
     * Not called here; each subclass decides when to run it.
     */
    protected abstract fun setUp()
}
