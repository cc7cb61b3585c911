package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

/**
 * Request body sent when a password change is requested, carrying the current password and the
 * replacement.
 */
data class ChangePasswordDto(
    @c("oldPassword")
    val oldPassword: String,
    @c("newPassword")
    val newPassword: String,
)
