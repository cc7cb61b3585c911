/*
 * Pairs a displayed title with exactly one FieldProperties variant.
 */
package com.zaltelor.mobile.account.api.domain.model

data class PersonalDetailField(
    val title: String,
    val properties: FieldProperties
)
