/*
 * Groups the password validator with flags that switch optional account-section features on or
 * off.
 */
package com.zaltelor.mobile.market4

import com.zaltelor.mobile.market.validation.PasswordValidator

data class AccountSectionConfiguration(
    val passwordValidator: PasswordValidator,
    val showQuotationsSearch: Boolean,
    val showGdprDataSend: Boolean,
    val showUserQuestions: Boolean,
    val showEnhancedOffers: Boolean
)
