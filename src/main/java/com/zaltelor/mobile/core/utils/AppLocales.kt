package com.zaltelor.mobile.core.utils

import android.util.Patterns
import java.util.Locale

/**
 * Input rules and the display locale shared by the app's forms.
 */
object AppLocales {

    /**
     * The locale dates and texts are shown in: the device's current default.
     */
    @JvmStatic
    val locale: Locale
        get() = Locale.getDefault()

    /**
     * True when the whole text has the form of an email address (Android's address pattern).
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
