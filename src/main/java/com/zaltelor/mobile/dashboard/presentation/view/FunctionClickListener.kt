/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through unchanged.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.view.View

internal class FunctionClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.invoke(view)
    }
}
