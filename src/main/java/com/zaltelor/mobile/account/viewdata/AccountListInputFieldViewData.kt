/*
 * Holds a list input field's state: the options, the shown label in value, and the original Option
 * whose id the presenter compares against.
 */
package com.zaltelor.mobile.account.viewdata

import com.zaltelor.mobile.account.api.domain.model.Option

data class AccountListInputFieldViewData(
    override val id: String,
    val isUpdateButtonEnabled: Boolean,
    val title: String,
    val description: String?,
    val value: String?,
    val originalValue: Option?,
    val buttonText: String?,
    val options: List<Option>
) : InputFieldViewData()
