/*
 * Declares opening web sign-in from an Activity, exposed as a Completable.
 */
package com.zaltelor.mobile.auth.token

import android.app.Activity
import io.reactivex.Completable

interface WebAuthLauncher {
    fun launchWebAuth(activity: Activity): Completable
}
