/*
 * One image URL and label pair, used by both subsections and icon-label feature groups.
 */
package com.zaltelor.mobile.content.model

data class PartnerInfoSubsectionListData(
    val imageUrl: String,
    val label: String,
)
