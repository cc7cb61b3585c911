/*
 * Keeps one chosen Locale and applies it to Android contexts and configurations. wrapContext
 * returns a context whose configuration uses the stored locale, and it remembers the passed
 * context. setLocale sets the JVM default and then updates that remembered context's
 * configuration. It takes the newer API path on Android N and later and the deprecated
 * updateConfiguration path on older releases. The new locale is then kept for later wraps.
 */
package com.zaltelor.mobile.locale

import android.content.Context
import android.os.Build
import java.util.Locale

class LocaleManager {

    /**
     * Defaults to UK until setLocale is called.
     */
    private var locale: Locale = Locale.UK
    /**
     * Assigned only in createLocalizedContext, so wrapContext must run before setLocale or the
     * lateinit read throws.
     */
    private lateinit var context: Context

    fun wrapContext(context: Context): Context {
        return createLocalizedContext(context, locale)
    }

    /**
     * The source context's own configuration object is changed in place before a new context is
     * created from it.
     */
    private fun createLocalizedContext(context: Context, locale: Locale): Context {
        this.context = context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    /**
     * Changes only the configuration object and does not push it back through updateConfiguration.
     */
    private fun updateConfigurationLocale(locale: Locale) {
        context.resources.configuration.setLocale(locale)
    }

    private fun updateLegacyConfiguration(locale: Locale) {
        val resources = context.resources
        val config = resources.configuration
        @Suppress("DEPRECATION")
        config.locale = locale
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @Suppress("DEPRECATION")
    fun setLocale(newLocale: Locale) {
        Locale.setDefault(newLocale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updateConfigurationLocale(newLocale) else
            updateLegacyConfiguration(newLocale)

        // Stored last, so only contexts wrapped after this call pick up the new locale.
        this.locale = newLocale
    }
}
