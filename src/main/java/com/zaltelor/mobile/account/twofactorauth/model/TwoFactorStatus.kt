/*
 * Two-factor state: Disabled, or Enabled with a raw type string and an optional hint.
 */
package com.zaltelor.mobile.account.twofactorauth.model

sealed class TwoFactorStatus {

    data class Enabled(
        val typeValue: String,
        val hint: String?,
    ) : TwoFactorStatus() {

        /**
         * Matching is case-sensitive, so any string other than exactly sm or app gives UNKNOWN.
         */
        val channelType: ChannelType
            get() = when (typeValue) {
                "sm" -> ChannelType.SM
                "app" -> ChannelType.APP
                else -> ChannelType.UNKNOWN
            }
    }

    object Disabled : TwoFactorStatus()
}
