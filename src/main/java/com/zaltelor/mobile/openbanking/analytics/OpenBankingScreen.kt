package com.zaltelor.mobile.openbanking.analytics

/**
 * Enum representing all Open Banking screens for analytics tracking,
 * each with the screen path that is reported.
 */
enum class OpenBankingScreen(val path: String) {
    MANAGE_BANK_ACCOUNTS("/myaccount/bank-accounts"),
    
    // Consent Journey
    CONSENT("/myaccount/bank-accounts/consent"),
    /**
     * Paths are sent as-is, so each one must stay unique to keep screens distinguishable in
     * reports.
     */
    ENHANCED_OFFERS("/myaccount/bank-accounts/enhanced-offers-consent"),
    GENERIC_REDIRECT("/banking/redirect"),

    ACCOUNT_DETAILS("/myaccount/bank-accounts/account-details"),
    
    /**
     * This sits under the consent path even though it is a separate screen.
     */
    EXPERIAN("/myaccount/bank-accounts/consent/provider"),

    // Linking
    LINK_ACCOUNT("/myaccount/bank-accounts/select-your-bank")
}
