package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

/**
 * The dashboard's creditReportInfo: the score and the report figures shown around it. Every field
 * may be missing.
 */
data class CreditReportInfoDto(
    @SerializedName("score") var score: Int? = null,
    @SerializedName("scoreBand") var scoreBand: Int? = null,
    @SerializedName("scoreProvider") var scoreProvider: String? = null,
    @SerializedName("clientRef") var clientRef: String? = null,
    @SerializedName("scoreMaxValue") var scoreMaxValue: Int? = null,
    @SerializedName("scoreMinValue") var scoreMinValue: Int? = null,
    @SerializedName("monthsSinceLastDefaulted") var monthsSinceLastDefaulted: Int? = null,
    @SerializedName("hasEverDefaulted") var hasEverDefaulted: Boolean? = null,
    @SerializedName("monthsSinceLastDelinquent") var monthsSinceLastDelinquent: Int? = null,
    @SerializedName("hasEverBeenDelinquent") var hasEverBeenDelinquent: Boolean? = null,
    @SerializedName("percentageCreditUsed") var percentageCreditUsed: Int? = null,
    @SerializedName("percentageCreditUsedDirectionFlag") var percentageCreditUsedDirectionFlag: Int? = null,
    @SerializedName("changedScore") var changedScore: Int? = null,
    @SerializedName("currentShortTermDebt") var currentShortTermDebt: CurrencyAmountDto? = null,
    @SerializedName("currentShortTermNonPromotionalDebt") var currentShortTermNonPromotionalDebt: CurrencyAmountDto? = null,
    @SerializedName("currentShortTermCreditLimit") var currentShortTermCreditLimit: CurrencyAmountDto? = null,
    @SerializedName("currentShortTermCreditUtilisation") var currentShortTermCreditUtilisation: Int? = null,
    @SerializedName("changeInShortTermDebt") var changeInShortTermDebt: CurrencyAmountDto? = null,
    @SerializedName("currentLongTermDebt") var currentLongTermDebt: CurrencyAmountDto? = null,
    @SerializedName("currentLongTermNonPromotionalDebt") var currentLongTermNonPromotionalDebt: CurrencyAmountDto? = null,
    @SerializedName("currentLongTermCreditLimit") var currentLongTermCreditLimit: CurrencyAmountDto? = null,
    @SerializedName("scoreNormalized") var scoreNormalized: Double? = null,
    @SerializedName("currentLongTermCreditUtilisation") var currentLongTermCreditUtilisation: Int? = null,
    @SerializedName("changeInLongTermDebt") var changeInLongTermDebt: CurrencyAmountDto? = null,
    @SerializedName("numPositiveScoreFactors") var numPositiveScoreFactors: Int? = null,
    @SerializedName("numNegativeScoreFactors") var numNegativeScoreFactors: Int? = null,
    @SerializedName("daysUntilNextReport") var daysUntilNextReport: Int? = null
)
