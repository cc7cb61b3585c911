/*
 * Pairs a user's uuid with their UserType; equality compares both.
 */
package com.zaltelor.mobile.user.info

data class UserInformation(
    val uuid: String,
    val userType: UserType
)
