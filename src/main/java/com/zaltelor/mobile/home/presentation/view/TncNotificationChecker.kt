/*
 * Decides whether to offer a terms notice. checkTncNotification reads the latest terms version
 * from LatestDocumentsVersionProvider and a value from ProfileScoreSource. Only when the latest
 * version is greater does it build a note-style ContextNotificationModel that back dismisses, and
 * hand it to the callback.
 */
package com.zaltelor.mobile.home.presentation.view

import com.zaltelor.mobile.contextnotifications.ContextNotificationModel
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.settings2.ProfileScoreSource
import javax.inject.Inject

class TncNotificationChecker @Inject constructor(
    private val getUserAgreedTncUseCase: ProfileScoreSource,
    private val getLatestDocumentsVersionUseCase: LatestDocumentsVersionProvider
) {
    private fun buildTncNotification(): ContextNotificationModel {
        return ContextNotificationModel.ContextNotificationModelBuilder().apply {
            setContextId(1011)
            setLayoutId(LayoutResources.context_notification_note)
            setMessageResId(StringResources.tnc_info_copy)
            setPrimaryButtonTextResId(StringResources.tnc_dismiss_label)
            setSecondaryButtonTextResId(StringResources.tnc_read_now_label)
            setDismissOnBack(true)
        }.build()
    }

    fun checkTncNotification(callback: (ContextNotificationModel) -> Unit) {
        // A null from either provider ends the check silently, so the callback is not called.
        val latestTncVersion = getLatestDocumentsVersionUseCase.getTermsVersion() ?: return
        val usersVersion = getUserAgreedTncUseCase.getProfileScore() ?: return

        // For example, 3 against 2 triggers the notice, but 3 against 3 does not.
        if (latestTncVersion > usersVersion) {
            callback(buildTncNotification())
        }
    }
}
