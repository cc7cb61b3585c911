/*
 * One card of content: only overline may be null, while title, description, cta and imageUrl are
 * required.
 */
package com.zaltelor.mobile.offers.nextbestactions.domain.data

import com.zaltelor.mobile.offers.action.model.CtaData

data class NextBestActionCardContentData(
    val overline: String?,
    val title: String,
    val description: String,
    val cta: CtaData,
    val imageUrl: String
) : NextBestActionContentData()
