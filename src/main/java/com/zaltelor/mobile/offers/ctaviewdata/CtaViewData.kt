/*
 * Holds a CTA's resolved type together with its title and target url.
 */
package com.zaltelor.mobile.offers.ctaviewdata

import com.zaltelor.mobile.design.offers.viewdata.CtaType

data class CtaViewData(val ctaType: CtaType, val title: String, val url: String)
