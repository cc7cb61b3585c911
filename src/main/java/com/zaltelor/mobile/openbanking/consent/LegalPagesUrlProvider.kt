/*
 * Supplies the privacy policy and terms page URLs as strings.
 */
package com.zaltelor.mobile.openbanking.consent

interface LegalPagesUrlProvider {
    fun getPrivacyPolicyUrl() : String
    fun getTermsUrl() : String
}
