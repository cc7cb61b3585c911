/*
 * Groups a list of additional offer entries under one shared title.
 */
package com.zaltelor.mobile.content.model

data class AdditionalOffersDetailData(val offers: List<AdditionalOffersDetailListData>, val title: String)
