/*
 * Hides the soft keyboard by asking InputMethodManager to close input tied to a view's window
 * token; the view is taken from the activity's focus, or from a fallback.
 */
package com.zaltelor.mobile.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for the focused view of this activity, if any.
 */
fun Activity.hideKeyboard() {
    hideKeyboardFrom(currentFocus ?: window?.decorView ?: return)
}

/**
 * Hides the soft keyboard shown for the focused view of the fragment's activity, or for the
 * fragment's own view when nothing has focus; does nothing when the fragment has neither.
 */
fun Fragment.hideKeyboard() {
    hideKeyboardFrom(activity?.currentFocus ?: view ?: return)
}

private fun hideKeyboardFrom(view: View) {
    val inputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The 0 flag hides the keyboard however it was opened. A view that is not attached has a null
    // window token, and then nothing is hidden.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
