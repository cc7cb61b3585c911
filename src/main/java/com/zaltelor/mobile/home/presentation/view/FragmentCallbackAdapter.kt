package com.zaltelor.mobile.home.presentation.view

import androidx.fragment.app.FragmentManager

/** Adapter to support inline usage of a function as a fragment back stack change listener */
internal class FragmentCallbackAdapter(private val action: () -> Unit) : FragmentManager.OnBackStackChangedListener {
    /**
     * Runs the action on every back stack change.
     */
    override fun onBackStackChanged() {
        action.invoke()
    }
}
