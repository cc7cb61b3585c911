/*
 * Request body for disabling two-factor authentication; the singleton object carries no fields.
 */
package com.zaltelor.mobile.account.twofactorauth.repository.model

internal object Disable2FARequestDto
