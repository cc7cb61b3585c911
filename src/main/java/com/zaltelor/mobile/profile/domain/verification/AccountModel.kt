/*
 * Holds an account's profile, verification, phone and preference data, and adds a few queries over
 * it: a lookup of document metadata by type, and checks on the IDV status and the onboarding
 * preference.
 */
package com.zaltelor.mobile.profile.domain.verification

import java.util.Date

data class AccountModel(
    val accountId: Long? = null,
    val uuid: String? = null,
    val userStatus: UserStatus? = null,
    val email: String? = null,
    val firstName: String? = null,
    val middleNames: String? = null,
    val lastName: String? = null,
    val dob: Date? = null,
    val marketingPreferencesVersion: Int = 0,
    val emailVerified: Boolean = false,
    val accountIDVStatus: AccountIdvStatus? = null,
    val tncAgreedVersion: Int = 0,
    val userPreferences: UserPreferences? = null,
    var phoneNumber: PhoneNumber? = null,
    val marketId: String? = null,
    val documentsMeta: List<DocumentMeta>? = null,
    var twoFactorAuthEnabled: Boolean = false,
    val twoFactorAuthType: String? = null,
    val twoFactorAuthHint: String? = null,
    val userSettings: UserSettings? = null,
) {

    fun findDocumentMeta(
        documentType: String,
    ): DocumentMeta? {
        // Returns the first entry whose type matches, ignoring case, so "passport" matches
        // "PASSPORT"; gives null when documentsMeta is null, empty or has no match, and entries
        // with a null documentType never match.
        return documentsMeta?.firstOrNull { it.documentType.equals(documentType, ignoreCase = true) }
    }

    fun hasNoFileFtw(): Boolean {
        // True whenever a NoFileFtw object is present, even if its active flag is false or null.
        return userPreferences?.noFileFtw != null
    }

    /**
     * True only for PASS or NO_FILE; a null status gives false.
     */
    fun isIdvPassOrNoFile(): Boolean = isIdvPass() || isIdvNoFile()

    fun isIdvPass(): Boolean {
        return accountIDVStatus == AccountIdvStatus.PASS
    }

    fun isIdvNoFile(): Boolean {
        return accountIDVStatus == AccountIdvStatus.NO_FILE
    }
}
