/*
 * Returns two fixed legal page addresses, one for the privacy policy and one for the terms, so
 * every call gives the same string.
 */
package com.zaltelor.mobile.openbanking.consent

class DefaultLegalPagesUrlProvider: LegalPagesUrlProvider {

    private val privacyPolicyUrl = "https://www.credit-portal.example/bank-connect-privacy-policy"
    private val termsUrl = "https://www.credit-portal.example/bank-connect-terms"

    override fun getPrivacyPolicyUrl() = privacyPolicyUrl
    override fun getTermsUrl() = termsUrl

}
