/*
 * Wraps the list of lenders; an omitted list stays null, not empty.
 */
package com.zaltelor.mobile.lender.content.model

data class LendersData(
    val lenders: List<LenderData>? = null
)
