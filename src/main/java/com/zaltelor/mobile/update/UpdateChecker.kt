/*
 * Reduces update detection to a single yes-or-no question: whether an app update is available.
 */
package com.zaltelor.mobile.update

interface UpdateChecker {
    fun isUpdateAvailable(): Boolean
}
