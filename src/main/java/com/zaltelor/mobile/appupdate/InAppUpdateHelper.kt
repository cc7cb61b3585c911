/*
 * Caches the Play in-app update info for the app and answers questions about it, or starts the
 * immediate update flow. The constructor starts an asynchronous lookup whose completion listener
 * sets availableUpdateInfo. Until that listener runs, or if the lookup fails, queries return null
 * or false and startUpdateFlow does nothing.
 */
package com.zaltelor.mobile.appupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateHelper constructor(
    private val appUpdateManager: AppUpdateManager
) {

    private var availableUpdateInfo: AppUpdateInfo? = null

    init {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnCompleteListener {
            if (it.isSuccessful) {
                availableUpdateInfo = it.result
            } else {
                // A failed lookup is not retried, so this instance keeps reporting no update for
                // as long as it lives.
                availableUpdateInfo = null
            }
        }
    }

    fun getAvailableVersionCode(): Int? {
        return availableUpdateInfo?.availableVersionCode()
    }

    fun getClientVersionStalenessDays(): Int? {
        return availableUpdateInfo?.clientVersionStalenessDays()
    }

    fun isFlexibleUpdateAvailable(): Boolean {
        val updateInfo = availableUpdateInfo ?: return false
        // Available only when an update exists and the immediate flow is allowed for it
        return updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    }

    fun startUpdateFlow(
        activity: Activity,
        requestCode: Int
    ) {
        // The flow's outcome reaches the activity's onActivityResult under requestCode; the
        // Boolean returned by startUpdateFlowForResult is ignored.
        val updateInfo = availableUpdateInfo ?: return
        appUpdateManager.startUpdateFlowForResult(
            updateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            requestCode
        )
    }
}
