/*
 * Contract for objects that attach to and detach from an Activity.
 */
package com.zaltelor.mobile.core.provider

import android.app.Activity

interface ActivityHook {
    fun register(activity: Activity)
    fun unregister(activity: Activity)
}
