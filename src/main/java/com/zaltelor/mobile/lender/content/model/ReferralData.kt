/*
 * Carries one required, non-null URL string with no default value.
 */
package com.zaltelor.mobile.lender.content.model

data class ReferralData(val externalJourneyUrl: String)
