/*
 * Application subclass that sets up process-wide state before any screen runs: it applies the
 * saved locale, builds the Dagger component and injects itself, starts background workers, routes
 * errors sent to RxJava's global handler into a debug log, and sets the default night mode from
 * the stored preference. Injection must finish before the night-mode check, because that check
 * reads the injected data manager.
 */
package com.telbetia.streaming.cast

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.di.componment.AppComponent
import com.telbetia.streaming.cast.di.componment.DaggerAppComponent
import com.telbetia.streaming.cast.di.module.ApplicationModule
import com.telbetia.streaming.cast.task.McWorkManager
import com.telbetia.streaming.cast.utility.AppLocale
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

open class Flow : Application() {

    /**
     * Assigned only in setupInjection, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var appComponent: AppComponent

    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    override fun onCreate() {
        super.onCreate()
        AppLocale.set(applicationContext)
        setupInjection()
        flowErrorHandler()

        if(dataManagerInterface.preference.isDarkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        setupTimber()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The locale is applied again on every configuration change, not only at startup.
        AppLocale.set(applicationContext)
    }

    private fun getApplicationComponent(): AppComponent {
        return DaggerAppComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()
    }

    private fun flowErrorHandler() {
        // Once a handler is set, RxJava passes these errors here instead of throwing them, so they
        // are only logged.
        RxJavaPlugins.setErrorHandler {
            Timber.d("flowErrorHandler: ${it.localizedMessage}")
        }
    }

    private fun setupInjection() {
        appComponent = getApplicationComponent()
        appComponent.inject(this)
        setupWorkers()
    }

    private fun setupWorkers(){
        McWorkManager.create(applicationContext)
    }

    private fun setupTimber() {
    }

}
