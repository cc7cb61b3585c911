/*
 * View data for an account offers call-to-action, with an AccountSize for its image and its
 * destination and vertical held as text.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class AccountOffersCtaItemViewData(
    override val identifier: Long,
    val id: String,
    val name: String,
    val primaryColor: Int,
    val imageUrl: String,
    val imageSize: AccountSize,
    val description: String,
    val destination: String,
    val vertical: String,
) : AccountOverviewBase()
