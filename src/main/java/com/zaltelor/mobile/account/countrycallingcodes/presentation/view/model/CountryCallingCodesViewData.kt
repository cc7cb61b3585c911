/*
 * List state: the rows, a nullable selected position, and whether the call-to-action is enabled.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model

data class CountryCallingCodesViewData(
    val items: List<CountryCallingCodeViewData>,
    val selectedItemPosition: Int?,
    val isCtaEnabled: Boolean
)
