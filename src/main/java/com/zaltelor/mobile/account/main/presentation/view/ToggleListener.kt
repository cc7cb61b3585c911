/*
 * Callback that receives a new checked state; because it is a fun interface, a lambda can
 * implement it.
 */
package com.zaltelor.mobile.account.main.presentation.view

public fun interface ToggleListener {
    public fun onToggled(checked: Boolean)
}
