package com.zaltelor.mobile.profile.repository.model

import com.google.gson.u.c

enum class ChangePasswordErrorDto {
    @c("ChangePasswordVerification")
    ChangePasswordVerification,
    @c("IdenticalPasswords")
    IdenticalPasswords
}
