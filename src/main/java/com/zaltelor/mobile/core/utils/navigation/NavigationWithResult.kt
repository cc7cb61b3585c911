/*
 * A step that takes a request code and bundle, then reports a possibly changed pair through
 * result.
 */
package com.zaltelor.mobile.core.utils.navigation

import android.os.Bundle

interface NavigationWithResult {
    fun navigateWithResult(requestCode: Int, bundle: Bundle?, result: (requestCode: Int, bundle: Bundle?) -> Unit)
}
