/*
 * Answers UpdateChecker by asking InAppUpdateHelper whether a flexible update is available, so
 * only flexible updates count.
 */
package com.zaltelor.mobile.update

import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import javax.inject.Inject

class InAppUpdateChecker @Inject constructor(
    private val inAppUpdateHelper: InAppUpdateHelper,
) : UpdateChecker {

    override fun isUpdateAvailable(): Boolean = inAppUpdateHelper.isFlexibleUpdateAvailable()
}
