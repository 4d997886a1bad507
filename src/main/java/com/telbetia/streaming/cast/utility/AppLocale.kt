/*
 * Applies the language saved under "pref_language" in the app's private preferences. Key 1 maps to
 * en-US, key 2 to zg-ZG, and any other value, including an unset key, maps to my-MM. setLocale
 * sets the JVM default locale. On API 24 and later it then returns a configuration context; on
 * older versions it updates the context's resources in place. The result is wrapped in AppLocale.
 * getLocalizedResources copies the configuration first and returns resources for the stored
 * locale.
 */
package com.telbetia.streaming.cast.utility

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

class AppLocale(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
    fun set(context: Context): ContextWrapper {
        return setLocale(context)
    }



    @JvmStatic
    fun setLocale(context: Context): ContextWrapper {
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val ctx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            setSystemLocale(context, locale)
        else
            setSystemLocaleLegacy(context, locale)

        return AppLocale(ctx)
    }

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val langKey = getLanguageKey(context)
        return getLocale(langKey)
    }

    @JvmStatic
    private fun getLanguageKey(context: Context?): Int {
        // The preferences file is named after the package. A null context or a missing key yields
        // 0.
        return context?.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE)?.getInt("pref_language", 0) ?: 0
    }




    private fun setSystemLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration

        configuration.setLocale(locale)
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun setSystemLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration

        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    @JvmStatic
    fun getLocale(langKey: Int): Locale {
        return when (langKey) {
            1 -> Locale("en", "US")
            2 -> Locale("zg", "ZG")
            else -> Locale("my", "MM")
        }
    }

    @JvmStatic
    fun getLocalizedResources(context: Context): Resources {
        val locale = getLocale(context)
        var conf: Configuration = context.resources.configuration
        // The copy keeps the context's own configuration object unchanged.
        conf = Configuration(conf)
        conf.setLocale(locale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.resources
    }

    }
}
