/*
 * Holds the ineligible-offers screen data: three text fields, a list of category results and an
 * optional CtaData.
 */
package com.zaltelor.mobile.offers.ineligible.list.data

import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.filter.model.CategoryData

data class IneligibleOffersListData(
    val title: String,
    val description: String,
    val screenTitle: String,
    val results: List<CategoryData>,
    val cta: CtaData?
)
