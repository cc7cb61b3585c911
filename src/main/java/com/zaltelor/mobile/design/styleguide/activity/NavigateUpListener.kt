/*
 * Adapts a Boolean-returning lambda into AppBarConfiguration's navigate-up listener, returning
 * whatever the lambda returns.
 */
package com.zaltelor.mobile.design.styleguide.activity

import androidx.navigation.ui.AppBarConfiguration

internal class NavigateUpListener(
    private val callback: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean {
        return callback()
    }
}
