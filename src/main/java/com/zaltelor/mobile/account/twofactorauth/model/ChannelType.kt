/*
 * Enumerates the channel kinds that TwoFactorStatus.Enabled maps its typeValue string onto.
 */
package com.zaltelor.mobile.account.twofactorauth.model

enum class ChannelType {
    UNKNOWN,
    SM,
    APP
}
