/*
 * Reports two in-app update analytics events through SegmentWrapper, each with the same three
 * string properties: the installed version name, plus the available version code and the staleness
 * days read from UpdateVersions at the moment of the call. Only the event names differ.
 */
package com.zaltelor.mobile.account.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.update.UpdateVersions

class InAppUpdateAnalytics(
    private val buildInfoProvider: BuildInfoProvider,
    private val inAppUpdateInfoUseCase: UpdateVersions,
    private val segmentWrapper: SegmentWrapper,
) {
    fun trackUpgradeClicked() {
        segmentWrapper.track(
            "fe_account_app_upgrade_clicked",
            mapOf(
                "current_app_version" to buildInfoProvider.versionName,
                "latest_app_version_code" to inAppUpdateInfoUseCase.getAvailableVersionCode().toString(),
                "days_since_known_update_available" to inAppUpdateInfoUseCase.getClientVersionStalenessDays().toString(),
            )
        )
    }

    /**
     * Sends the same property map as trackUpgradeClicked, so a property added to one method must
     * be added to the other to keep both events comparable.
     */
    fun trackUpgradeAvailable() {
        segmentWrapper.track(
            "fe_account_app_upgrade_available",
            mapOf(
                "current_app_version" to buildInfoProvider.versionName,
                "latest_app_version_code" to inAppUpdateInfoUseCase.getAvailableVersionCode().toString(),
                "days_since_known_update_available" to inAppUpdateInfoUseCase.getClientVersionStalenessDays().toString(),
            )
        )
    }
}
