/*
 * Describes the main score page: three labels, the score and its band colour, all held as strings.
 * It is a TemplatedPageDto subclass. Destination is the only field of its own with a nullable
 * type, and it defaults to null.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

class ScoreTemplatedPageDto(
    override val secondaryDonut: SecondaryDonutDto?,
    override val uiConfig: UiConfigurationDto?,
    override val analytics: TemplatedPageAnalyticsDto?,
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("secondaryLabel") val secondaryLabel: String,
    @SerializedName("tertiaryLabel") val tertiaryLabel: String,
    @SerializedName("score") val score: String,
    @SerializedName("scoreBandColor") val scoreBandColor: String,
    @SerializedName("destination") val destination: String? = null
) : TemplatedPageDto()
