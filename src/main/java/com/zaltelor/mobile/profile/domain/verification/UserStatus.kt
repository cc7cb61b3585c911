/*
 * States that AccountModel.userStatus can hold; that field may also be null.
 */
package com.zaltelor.mobile.profile.domain.verification

enum class UserStatus {
    ACTIVE, INACTIVE, DUP_LOCKED
}
