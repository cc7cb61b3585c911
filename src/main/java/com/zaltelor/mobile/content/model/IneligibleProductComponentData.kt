/*
 * A DetailsComponent with a required title and description and a CtaData that may be null.
 */
package com.zaltelor.mobile.content.model

import com.zaltelor.mobile.offers.action.model.CtaData

data class IneligibleProductComponentData(
    val title: String,
    val description: String,
    val cta: CtaData?,
) : DetailsComponent()
