/*
 * Authorisation state that may carry a pending URI; two instances are equal when their URIs match.
 */
package com.zaltelor.mobile.auth.token

import android.net.Uri

class Authorisation(val pendingUri: Uri? = null) : AuthorisationState() {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Authorisation) return false

        if (pendingUri != other.pendingUri) return false

        return true
    }

    override fun hashCode(): Int {
        // A null pendingUri hashes to 0 through Kotlin's nullable hashCode.
        return pendingUri.hashCode()
    }

    override fun toString(): String {
        return "Authorisation(pendingUri=$pendingUri)"
    }
}
