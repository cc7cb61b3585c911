/*
 * Declares reading the prospect id, which may be null.
 */
package com.zaltelor.mobile.registration.flow

interface ProspectIdProvider {
    fun getProspectId(): String?
}
