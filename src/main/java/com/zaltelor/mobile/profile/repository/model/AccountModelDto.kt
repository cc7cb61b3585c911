package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * A DTO class that holds the account data of the user.
 */
data class AccountModelDto(

    @c("accountId")
    var accountId: Long? = null,

    @c("uuid")
    var uuid: String? = null,

    @c("userStatus")
    var userStatus: String? = null,

    @c("email")
    var email: String? = null,

    @c("firstName")
    var firstName: String? = null,

    @c("middleNames")
    var middleNames: String? = null,

    @c("lastName")
    var lastName: String? = null,

    @c("dob")
    var dob: String? = null,

    @c("mktgPreferencesVersion")
    var marketingPreferencesVersion: Int = 0,

    @c("emailVerified")
    var emailVerified: Boolean = false,

    @c("accountIDVStatus")
    var accountIDVStatus: String? = null,

    @c("tncAgreedVersion")
    var tncAgreedVersion: Int = 0,

    @c("userPreferences")
    var userPreferences: UserPreferences? = null,

    @c("phoneNumber")
    var phoneNumber: String? = null,

    @c("marketId")
    var marketId: String? = null,

    @c("phoneCountryCode")
    var phoneCountryCode: String? = null,

    @c("phoneType")
    var phoneType: String? = null,

    @c("phoneVerified")
    var phoneVerified: Boolean = false,

    @c("documentsMeta")
    var documentsMeta: List<DocumentMetaDto>? = null,

    @c("2faEnabled")
    var twoFactorAuthEnabled: Boolean? = null,

    @c("2faDetails")
    var twoFactorAuthDetails: TwoFactorAuthDetailsDto? = null,

    @c("userSettings")
    val userSettingsDto: UserSettingsDto? = null

)
