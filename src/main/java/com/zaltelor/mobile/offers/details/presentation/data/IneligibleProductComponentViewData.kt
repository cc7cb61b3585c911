/*
 * Component data with a required title and description and an optional CtaViewData.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import com.zaltelor.mobile.offers.ctaviewdata.CtaViewData

data class IneligibleProductComponentViewData(
    val title: String,
    val description: String,
    val cta: CtaViewData?
) : ComponentViewData()
