/*
 * Passes InAppUpdateHelper's available version code and staleness in days straight through,
 * returning null whenever the helper does.
 */
package com.zaltelor.mobile.update

import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import javax.inject.Inject

class UpdateVersions @Inject constructor(
    private val inAppUpdateHelper: InAppUpdateHelper,
) {

    fun getAvailableVersionCode(): Int? =
        inAppUpdateHelper.getAvailableVersionCode()

    fun getClientVersionStalenessDays(): Int? =
        inAppUpdateHelper.getClientVersionStalenessDays()
}
