/*
 * Successful init-enable result; qrcode, secret and redirectUrl may each be null.
 */
package com.zaltelor.mobile.account.twofactorauth.model

data class InitEnable2FAResponseData(
    val hint: String?,
    val state: String,
    val coolDownSeconds: Int,
    val qrcode: String?,
    val secret: String?,
    val redirectUrl: String?,
)
