/*
 * Description and button title attached to an EmailProperties verification request.
 */
package com.zaltelor.mobile.account.api.domain.model

data class VerificationRequest(
    val description: String,
    val buttonTitle: String
)
