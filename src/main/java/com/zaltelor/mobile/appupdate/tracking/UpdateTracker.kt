/*
 * Records that an app upgrade was started, either in the app or outside it.
 */
package com.zaltelor.mobile.appupdate.tracking

interface UpdateTracker {
    fun trackInAppUpdate()
    fun trackOutOfAppUpdate()
}
