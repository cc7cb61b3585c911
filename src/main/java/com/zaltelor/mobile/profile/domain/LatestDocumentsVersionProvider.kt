/*
 * Supplies the current terms and privacy policy versions, or null when they are unknown.
 */
package com.zaltelor.mobile.profile.domain

interface LatestDocumentsVersionProvider {
    fun getTermsVersion(): Int?
    fun getPrivacyPolicyVersion(): Int?
}
