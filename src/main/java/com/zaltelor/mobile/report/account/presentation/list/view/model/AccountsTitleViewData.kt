/*
 * List row carrying a title string and an integer count.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

data class AccountsTitleViewData(
    override val identifier: Long,
    val title: String,
    val count: Int
) : AccountsListItem()
