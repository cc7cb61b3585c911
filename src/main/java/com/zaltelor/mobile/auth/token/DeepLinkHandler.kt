/*
 * Maps an incoming Intent to an AuthorisationState, or to null when the link is not handled.
 */
package com.zaltelor.mobile.auth.token

import android.content.Intent

interface DeepLinkHandler {
    fun handleIntent(intent: Intent?): AuthorisationState?
}
