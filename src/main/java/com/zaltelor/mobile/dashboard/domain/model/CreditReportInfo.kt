package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain credit report summary.
 */
data class CreditReportInfo(
    val score: Int? = null,
    val scoreBand: Int = 0,
    val scoreProvider: String? = null,
    val clientRef: String? = null,
    val scoreMaxValue: Int = 0,
    val scoreMinValue: Int? = null,
    val monthsSinceLastDefaulted: Int? = null,
    val hasEverDefaulted: Boolean? = null,
    val monthsSinceLastDelinquent: Int? = null,
    val hasEverBeenDelinquent: Boolean? = null,
    val percentageCreditUsed: Int? = null,
    val percentageCreditUsedDirectionFlag: Int? = null,
    val changedScore: Int = 0,
    val currentShortTermDebt: CurrencyAmount? = null,
    val currentShortTermNonPromotionalDebt: CurrencyAmount? = null,
    val currentShortTermCreditLimit: CurrencyAmount? = null,
    val currentShortTermCreditUtilisation: Int? = null,
    val changeInShortTermDebt: CurrencyAmount? = null,
    val currentLongTermDebt: CurrencyAmount? = null,
    val currentLongTermNonPromotionalDebt: CurrencyAmount? = null,
    val currentLongTermCreditLimit: CurrencyAmount? = null,
    val scoreNormalized: Double? = null,
    val currentLongTermCreditUtilisation: Int? = null,
    val changeInLongTermDebt: CurrencyAmount? = null,
    val numPositiveScoreFactors: Int = 0,
    val numNegativeScoreFactors: Int = 0,
    val daysUntilNextReport: Int = 0
)
