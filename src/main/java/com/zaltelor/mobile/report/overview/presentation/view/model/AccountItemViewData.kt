/*
 * View data for one account row, with its image, fallback image, colour, status and two
 * title-value summaries.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class AccountItemViewData(
    override val identifier: Long,
    val id: String,
    val name: String,
    val type: String,
    val imageUrl: String,
    val fallbackImage: Int,
    val primaryColor: Int,
    val status: String,
    val overview1: TitleValue,
    val overview2: TitleValue,
) : AccountOverviewBase()
