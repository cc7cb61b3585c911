/*
 * Holds an email input field's state: the edited and original addresses, the hint, the update
 * button flag and an optional verification request.
 */
package com.zaltelor.mobile.account.viewdata

import com.zaltelor.mobile.account.api.domain.model.VerificationRequest

data class AccountEmailInputFieldViewData(
    override val id: String,
    val isUpdateButtonEnabled: Boolean,
    val title: String,
    val description: CharSequence?,
    val originalValue: String?,
    val value: String?,
    val updateTextValue: Boolean,
    val hint: String?,
    val verificationRequest: VerificationRequest?
) : InputFieldViewData()
