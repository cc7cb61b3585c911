/*
 * Holds a currency input field's state; the current and original amounts are nullable Longs.
 */
package com.zaltelor.mobile.account.viewdata

data class AccountCurrencyInputFieldViewData(
    override val id: String,
    val isUpdateButtonEnabled: Boolean,
    val title: String,
    val description: String?,
    val disclaimer: CharSequence?,
    val updateTextValue: Boolean,
    val hint: String?,
    val value: Long?,
    val originalValue: Long?
) : InputFieldViewData()
