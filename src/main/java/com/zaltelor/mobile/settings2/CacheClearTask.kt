/*
 * Declares a single action that clears cached data when executed.
 */
package com.zaltelor.mobile.settings2

interface CacheClearTask {
    fun execute()
}
