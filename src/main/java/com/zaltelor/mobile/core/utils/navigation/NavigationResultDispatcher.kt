/*
 * Chains a list of NavigationWithResult handlers, feeding each the request code and bundle last
 * reported by the one before. The final pair is then passed to result.
 */
package com.zaltelor.mobile.core.utils.navigation

import android.os.Bundle

fun List<NavigationWithResult>.dispatch(
    requestCode: Int,
    bundle: Bundle?,
    result: (requestCode: Int, bundle: Bundle?) -> Unit
) {
    var nextRequestCode = requestCode
    var nextBundle = bundle

    // Each navigator receives the values produced by the previous one
    forEach { navigationWithResult ->
        navigationWithResult.navigateWithResult(nextRequestCode, nextBundle) { requestCode, bundle ->
            nextRequestCode = requestCode
            nextBundle = bundle
        }
    }

    // An empty list, or handlers that never call back, pass the original values through unchanged.
    // Callbacks made after the loop ends are not seen.
    result(nextRequestCode, nextBundle)
}
