/*
 * Declares an internal NullPointerException subtype, so any handler catching NullPointerException
 * also catches it.
 */
package com.zaltelor.mobile.authentication.oauth.domain.exceptions

internal class RefreshTokenNotStoredException : NullPointerException()
