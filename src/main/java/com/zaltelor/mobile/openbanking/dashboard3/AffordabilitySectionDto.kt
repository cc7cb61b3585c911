/*
 * Gson model in which the JSON key monthsData fills months, which may be null.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class AffordabilitySectionDto(@SerializedName(value = "monthsData") val months: List<MonthDataDto>?)
