/*
 * Component with a title, a description, a nullable CTA and its categoryId.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

import com.zaltelor.mobile.offers.ctaviewdata.CtaViewData

data class IneligibleHeaderViewData(
    val title: String,
    val description: String,
    val cta: CtaViewData?,
    val categoryId: String
) : IneligibleComponentViewData()
