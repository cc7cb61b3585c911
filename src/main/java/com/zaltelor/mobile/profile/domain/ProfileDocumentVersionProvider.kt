/*
 * Looks up document versions in the cached profile by a type key, giving null when no profile is
 * cached or it holds no matching document meta.
 */
package com.zaltelor.mobile.profile.domain

class ProfileDocumentVersionProvider(
    private val getProfileUseCase: ProfileUseCase
) : LatestDocumentsVersionProvider {
    private fun getDocumentVersion(documentType: String): Int? {
        return getProfileUseCase.getCachedProfile()?.findDocumentMeta(documentType)?.documentVersion
    }

    override fun getTermsVersion(): Int? {
        return getDocumentVersion("tnc")
    }

    override fun getPrivacyPolicyVersion(): Int? {
        return getDocumentVersion("pp")
    }
}
