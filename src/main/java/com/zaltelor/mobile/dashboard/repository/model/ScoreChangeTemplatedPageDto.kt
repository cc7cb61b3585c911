/*
 * Describes a page that reports a score change, with its direction and a call-to-action that leads
 * to a destination. It is a TemplatedPageDto subclass. Unlike the debt page, its ctaLabel and
 * destination are required non-null values.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

class ScoreChangeTemplatedPageDto(
    override val secondaryDonut: SecondaryDonutDto?,
    override val uiConfig: UiConfigurationDto?,
    override val analytics: TemplatedPageAnalyticsDto?,
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("secondaryLabel") val secondaryLabel: String,
    @SerializedName("ctaLabel") val ctaLabel: String,
    @SerializedName("score") val score: String,
    @SerializedName("direction") val direction: String,
    @SerializedName("destination") val destination: String
) : TemplatedPageDto()
