/*
 * Currency field whose value is a nullable Long, unlike the String values held by its sibling
 * ValueProperties classes.
 */
package com.zaltelor.mobile.account.api.domain.model

data class CurrencyProperties(
    override val id: String,
    val placeholder: String?,
    val emptyValueHint: String?,
    override val value: Long?,
    val description: String?,
    val disclaimer: String?
) : ValueProperties()
