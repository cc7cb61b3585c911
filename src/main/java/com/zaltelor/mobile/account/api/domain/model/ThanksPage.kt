/*
 * Title, message and button text, all required, for the thanks page of list and quiz fields.
 */
package com.zaltelor.mobile.account.api.domain.model

data class ThanksPage(
    val title: String,
    val message: String,
    val buttonText: String
)
