/*
 * Converts repository account DTOs into domain account models, turning string codes into enums and
 * date strings into Date values, so that unknown or unparseable values become null instead of
 * throwing. dtoToAccountModel fills most fields through constructor arguments, then sets the phone
 * number and the two-factor flag on the created object. Nested preferences go through
 * dtoToUserPreferences and dtoToNoFileFtw, and ID verification status is handed to the injected
 * AccountMappingUtil.
 */
package com.zaltelor.mobile.profile.domain.mapper

import com.zaltelor.mobile.profile.domain.verification.AccountModel
import com.zaltelor.mobile.profile.domain.verification.CompletedFtwStep
import com.zaltelor.mobile.profile.domain.verification.DocumentMeta
import com.zaltelor.mobile.profile.domain.verification.NoFileFtw
import com.zaltelor.mobile.profile.domain.verification.PhoneNumber
import com.zaltelor.mobile.profile.domain.verification.PhoneNumberType
import com.zaltelor.mobile.profile.domain.verification.UserPreferences as UserPreferences2
import com.zaltelor.mobile.profile.domain.verification.UserSettings
import com.zaltelor.mobile.profile.domain.verification.UserStatus
import com.zaltelor.mobile.profile.repository.model.AccountModelDto
import com.zaltelor.mobile.profile.repository.model.DocumentMetaDto
import com.zaltelor.mobile.profile.repository.model.NoFileFtwDto
import com.zaltelor.mobile.profile.repository.model.UserPreferences
import com.zaltelor.mobile.profile.repository.model.UserSettingsDto

class AccountMapper(
    private val accountMappingUtil: AccountMappingUtil
) {

    private fun dtoToDocumentMeta(dto: DocumentMetaDto?): DocumentMeta? =
        dto?.let { DocumentMeta(it.documentType, it.marketId, it.documentVersion) }

    private fun mapUserSettings(dto: UserSettingsDto): UserSettings {
        return UserSettings(
            allowEnhancedOffers = dto.allowEnhancedOffers
        )
    }

    fun dtoToAccountModel(dto: AccountModelDto): AccountModel =
        AccountModel(
            accountId = dto.accountId,
            uuid = dto.uuid,
            userStatus = dto.userStatus
                ?.runCatching { UserStatus.valueOf(this) }
                ?.getOrNull(),
            email = dto.email,
            firstName = dto.firstName,
            middleNames = dto.middleNames,
            lastName = dto.lastName,
            dob = mapStringToDate(dto.dob, DOB_STRING_FORMAT),
            marketingPreferencesVersion = dto.marketingPreferencesVersion,
            emailVerified = dto.emailVerified,
            accountIDVStatus = accountMappingUtil.dtoToIdvStatus(dto.accountIDVStatus),
            tncAgreedVersion = dto.tncAgreedVersion,
            marketId = dto.marketId,
            documentsMeta = dto.documentsMeta?.mapNotNull { dtoToDocumentMeta(it) },
            userPreferences = dto.userPreferences?.let { dtoToUserPreferences(it) },
            twoFactorAuthType = dto.twoFactorAuthDetails?.type,
            twoFactorAuthHint = dto.twoFactorAuthDetails?.hint,
            userSettings = dto.userSettingsDto?.let { mapUserSettings(it) }
        ).apply {
            // The phone number is built only when country code, number or type is present, so a
            // DTO that carries only phoneVerified leaves phoneNumber unset.
            if (dto.phoneCountryCode != null || dto.phoneNumber != null || dto.phoneType != null) {
                phoneNumber = PhoneNumber(
                    countryCode = dto.phoneCountryCode,
                    number = dto.phoneNumber,
                    type = PhoneNumberType.fromName(dto.phoneType),
                    isVerified = dto.phoneVerified
                )
            }
            // The model's value is overwritten only when the DTO supplies one, so a missing flag
            // keeps the model's default.
            dto.twoFactorAuthEnabled?.let { twoFactorAuthEnabled = it }
        }

    companion object {
        const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DOB_STRING_FORMAT = "yyyy-MM-dd"
        /**
         * Shared ready-made mapper for callers that do not inject their own AccountMappingUtil.
         */
        val instance = AccountMapper(AccountMappingUtil())
    }

    fun dtoToNoFileFtw(dto: NoFileFtwDto?): NoFileFtw? {
        dto ?: return null
        return NoFileFtw(
            active = dto.active,
            newUser = dto.newUser,
            completed = dto.completed?.mapNotNull { runCatching { CompletedFtwStep.valueOf(it) }.getOrNull() }
        )
    }

    fun dtoToUserPreferences(preferences: UserPreferences?): UserPreferences2? {
        return preferences?.let {
            // allowSoftSearch becomes null when the nested products object is missing.
            UserPreferences2(allowSoftSearch = it.products?.allowSoftSearch, noFileFtw = dtoToNoFileFtw(it.noFileFtw))
        }
    }
}
