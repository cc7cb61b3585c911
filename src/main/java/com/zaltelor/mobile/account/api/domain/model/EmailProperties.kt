/*
 * Email field with a nullable String value, an optional verification status and an optional
 * verification request carrying a description and button title.
 */
package com.zaltelor.mobile.account.api.domain.model

data class EmailProperties(
    override val id: String,
    val placeholder: String?,
    val emptyValueHint: String?,
    override val value: String?,
    val description: String?,
    val verificationStatus: VerificationStatus?,
    val verificationRequest: VerificationRequest?
) : ValueProperties()
