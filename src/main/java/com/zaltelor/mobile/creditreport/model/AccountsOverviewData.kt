/*
 * Carries one accounts overview section: a required id, nullable titles and a nullable accounts
 * list.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountsOverviewData(
    val sectionId: String,
    val title: String?,
    val detailCtaTitle: String?,
    val accounts: List<AccountItemData>?,
)
