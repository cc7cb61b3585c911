/*
 * Groups accounts under a title; numberOfAccounts is stored independently of the accounts list.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountSectionData(
  val title: String? = null,
  val numberOfAccounts: Int? = null,
  val accounts: List<AccountItemData>? = null,
)
