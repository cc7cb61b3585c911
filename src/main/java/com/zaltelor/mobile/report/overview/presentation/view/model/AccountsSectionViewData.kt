/*
 * Overview section that groups account entries under a section id, in list order.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class AccountsSectionViewData(
    override val identifier: Long,
    val sectionId: String,
    val accounts: List<AccountOverviewBase>,
) : OverviewItem()
