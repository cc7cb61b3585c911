package com.zaltelor.mobile.core.utils

import android.util.Patterns

/**
 * Locale-independent input rules shared by the app's forms.
 */
object AppLocales {

    /**
     * True when the whole text has the form of an email address (Android's address pattern).
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
