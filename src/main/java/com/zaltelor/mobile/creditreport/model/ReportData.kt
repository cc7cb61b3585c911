/*
 * Groups five optional report sections; any of them may be null, and equality compares all five.
 */
package com.zaltelor.mobile.creditreport.model

data class ReportData(
    var overview: ReportOverviewData? = null,
    var searches: SearchesData? = null,
    var accounts: AccountsData? = null,
    var personal: PersonalData? = null,
    var corrections: CorrectionsData? = null,
)
