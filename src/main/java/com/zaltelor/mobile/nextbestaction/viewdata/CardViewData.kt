/*
 * Holds one card component, with its converted CTA and the zero-based section and row where the
 * mapper found it.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

import com.zaltelor.mobile.offers.ctaviewdata.CtaViewData

data class CardViewData(
    val overline: String?,
    val title: String,
    val description: String,
    val imageUrl: String,
    val cta: CtaViewData,
    val ctaSectionPosition: Int,
    val ctaRowPosition: Int
) : ComponentViewData()
