/*
 * A Rule that references three question ids and holds a Double ratio, a Long threshold and two
 * required error messages.
 */
package com.zaltelor.mobile.forms.serializers

class MortgageLtvRule(
    override val type: RuleType,
    val loanValueId: String,
    val houseValueId: String,
    val mortgageValueId: String,
    val ratio: Double,
    val threshold: Long,
    val ratioError: String,
    val equityError: String,
) : Rule()
