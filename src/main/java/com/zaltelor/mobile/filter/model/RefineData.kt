/*
 * Pairs a required description string with a required CtaData value, neither of which may be null.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.model.CtaData

data class RefineData(val description: String, val cta: CtaData)
