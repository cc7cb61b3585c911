package com.zaltelor.mobile.forms.domain

/**
 * Loan-to-value rule over three number questions: the mortgage plus the loan may be at most ratio
 * times the house value (else ratioError), and the equity left, house value less mortgage and
 * loan, must be at least threshold (else equityError).
 */
class MortgageLtv(
    val ratioError: String,
    val equityError: String,
    val houseValueId: String,
    val mortgageValueId: String,
    val loanValueId: String,
    val ratio: Double,
    val threshold: Long,
    override val type: RuleType
) : Rule()
