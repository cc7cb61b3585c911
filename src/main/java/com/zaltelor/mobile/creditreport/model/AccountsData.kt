/*
 * Splits accounts into eight fixed category sections, each nullable and null by default, so a
 * category with no data stays null rather than becoming an empty section.
 */
package com.zaltelor.mobile.creditreport.model

data class AccountsData(
  val creditCards: AccountSectionData? = null,
  val currentAccounts: AccountSectionData? = null,
  val telecoms: AccountSectionData? = null,
  val utilities: AccountSectionData? = null,
  val mortgages: AccountSectionData? = null,
  val loans: AccountSectionData? = null,
  val other: AccountSectionData? = null,
  val vehicleFinance: AccountSectionData? = null,
)
