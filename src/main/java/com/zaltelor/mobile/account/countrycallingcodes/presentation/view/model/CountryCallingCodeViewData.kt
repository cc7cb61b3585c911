/*
 * One selectable calling-code row whose identifier is the title's hash widened to Long, so rows
 * with equal titles share an identifier.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class CountryCallingCodeViewData(
    val title: String,
    val countryName: String,
    val code: String,
    val isSelected: Boolean,
    val position: Int
) : Identifiable {
    override val identifier: Long
        get() = title.hashCode().toLong()

}
