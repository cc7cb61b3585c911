/*
 * Two-state verification flag used by the email, list and flow fields.
 */
package com.zaltelor.mobile.account.api.domain.model

enum class VerificationStatus {
    VERIFIED,
    UNVERIFIED
}
