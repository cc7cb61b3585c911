/*
 * List field whose String value sits beside Option entries, each with its own selected flag, plus
 * optional button text, description and thanks page.
 */
package com.zaltelor.mobile.account.api.domain.model

data class ListProperties(
    override val id: String,
    val placeholder: String?,
    val emptyValueHint: String?,
    override val value: String?,
    val verificationStatus: VerificationStatus?,
    val description: String?,
    val buttonText: String?,
    val options: List<Option>,
    val thanksPage: ThanksPage?
) : ValueProperties()
