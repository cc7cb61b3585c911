/*
 * Holds the GDPR switch and legal document links for one market.
 */
package com.zaltelor.mobile.market4

data class TermsAndConditionsConfiguration(
    val gdprEnabled: Boolean,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String
)
