/*
 * Supplies the consent expiry date already formatted as display text.
 */
package com.zaltelor.mobile.openbanking.consent

interface ConsentDateProvider {
    fun getExpiryDate(): String
}
