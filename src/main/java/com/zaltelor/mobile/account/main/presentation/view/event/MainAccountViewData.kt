/*
 * Bundles the name, the birth date as text and the row data for one screen.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class MainAccountViewData(
    val name: String,
    val birthDate: String,
    val sections: List<RowViewData>,
)
