/*
 * Maps an account's typeId to a fallback category drawable.
 */
package com.zaltelor.mobile.icons

import com.zaltelor.mobile.resources8.Drawables
import com.zaltelor.mobile.creditreport.model.AccountItemData

/**
 * Matching is exact and case-sensitive; any other value, such as "Loans", falls through to
 * ic_other.
 */
fun AccountItemData.fallbackIconRes(): Int = when (typeId) {
    "mortgages" -> Drawables.ic_mortgages
    "loans" -> Drawables.ic_loans
    "credit_cards" -> Drawables.ic_credit_cards
    "current_accounts" -> Drawables.ic_current_accounts
    "telecoms" -> Drawables.ic_telecoms
    "utilities" -> Drawables.ic_utilities
    else -> Drawables.ic_other
}
