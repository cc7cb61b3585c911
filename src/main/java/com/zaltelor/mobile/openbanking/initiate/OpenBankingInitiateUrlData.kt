/*
 * Holds an authorisation URL as a plain value, with no serialization annotations.
 */
package com.zaltelor.mobile.openbanking.initiate

data class OpenBankingInitiateUrlData(
    val authorisationUrl: String
)
