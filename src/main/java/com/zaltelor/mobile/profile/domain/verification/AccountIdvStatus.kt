/*
 * Lists the identity-verification states an account can hold; AccountModel checks only for PASS
 * and NO_FILE.
 */
package com.zaltelor.mobile.profile.domain.verification

enum class AccountIdvStatus {
   PASS, THIN_FILE, TEMP_NO_FILE, NO_FILE, MISSING_ADDRESS, UNVERIFIED, ID_CHECK,
    DOC_VERIFY, KBA, CHOICE_KBA_BAV, DOC_PENDING, OTP, BAV, FAIL, HA_PENDING,
    WAIT_72_HOURS, DOC_REJECTED
}
