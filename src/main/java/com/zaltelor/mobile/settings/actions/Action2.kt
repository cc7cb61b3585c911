/*
 * Declares a single operation, run, that takes no arguments and returns nothing.
 */
package com.zaltelor.mobile.settings.actions

interface Action2 {
    fun run()
}
