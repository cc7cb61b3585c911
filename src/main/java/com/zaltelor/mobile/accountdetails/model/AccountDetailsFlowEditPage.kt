/*
 * Edit destination whose navigation id comes from the caller, and editableId defaults to null.
 */
package com.zaltelor.mobile.accountdetails.model

data class AccountDetailsFlowEditPage(
    val editableId: String? = null,
    override val navigationId: Int
): AccountDetailsEditPage()
