/*
 * Lists the two user types carried by UserInformation.
 */
package com.zaltelor.mobile.user.info

enum class UserType {
    FULL_FILE,
    NO_FILE
}
