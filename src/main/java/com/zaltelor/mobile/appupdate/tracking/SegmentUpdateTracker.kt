/*
 * Reports through SegmentWrapper that an upgrade was started. Both methods send the same event
 * name, so the in-app and out-of-app paths are told apart only by the update_type property.
 */
package com.zaltelor.mobile.appupdate.tracking

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class SegmentUpdateTracker constructor(
    private val segment: SegmentWrapper
) : UpdateTracker {

    override fun trackInAppUpdate() {
        segment.track(
            event = "fe_account_required_app_upgrade_initiated",
            properties = mapOf("update_type" to "in_app")
        )
    }

    override fun trackOutOfAppUpdate() {
        segment.track(
            event = "fe_account_required_app_upgrade_initiated",
            properties = mapOf("update_type" to "out_of_ap")
        )
    }
}
