/*
 * Implements run with an empty body, so calling it does nothing.
 */
package com.zaltelor.mobile.settings.actions

class NoOpAction : Action2 {

    override fun run() = Unit
}
