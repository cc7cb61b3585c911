package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

/**
 * A DTO class that holds the account data of the user.
 */
data class AccountModelDto(

    @SerializedName("accountId")
    var accountId: Long? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("userStatus")
    var userStatus: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("middleNames")
    var middleNames: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("mktgPreferencesVersion")
    var marketingPreferencesVersion: Int = 0,

    @SerializedName("emailVerified")
    var emailVerified: Boolean = false,

    @SerializedName("accountIDVStatus")
    var accountIDVStatus: String? = null,

    @SerializedName("tncAgreedVersion")
    var tncAgreedVersion: Int = 0,

    @SerializedName("userPreferences")
    var userPreferences: UserPreferences? = null,

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @SerializedName("marketId")
    var marketId: String? = null,

    @SerializedName("phoneCountryCode")
    var phoneCountryCode: String? = null,

    @SerializedName("phoneType")
    var phoneType: String? = null,

    @SerializedName("phoneVerified")
    var phoneVerified: Boolean = false,

    @SerializedName("documentsMeta")
    var documentsMeta: List<DocumentMetaDto>? = null,

    @SerializedName("2faEnabled")
    var twoFactorAuthEnabled: Boolean? = null,

    @SerializedName("2faDetails")
    var twoFactorAuthDetails: TwoFactorAuthDetailsDto? = null,

    @SerializedName("userSettings")
    val userSettingsDto: UserSettingsDto? = null

)
