/*
 * Receives failures from the review request, from the launch, and from an activity that is
 * finishing.
 */
package com.zaltelor.mobile.apprate

interface ReviewFlowCallback {
    fun onRequestFailed(exception: java.lang.Exception)
    fun onLaunchFailed(exception: java.lang.Exception)
    fun onActivityNotReady()
}
