/*
 * Describes one dashboard page that shows a debt amount and its direction, both kept as strings.
 * It is a TemplatedPageDto subclass and overrides the three page properties every such page
 * shares.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Three of this page's own fields are optional: secondaryLabel, ctaLabel and destination. Only
 * ctaLabel and destination are mutable and default to null.
 */
class DebtTemplatedPageDto(
    override val secondaryDonut: SecondaryDonutDto?,
    override val uiConfig: UiConfigurationDto?,
    override val analytics: TemplatedPageAnalyticsDto?,
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("secondaryLabel") val secondaryLabel: String?,
    @SerializedName("tertiaryLabel") val tertiaryLabel: String,
    @SerializedName("debt") val debt: String,
    @SerializedName("direction") val direction: String,
    @SerializedName("ctaLabel") var ctaLabel: String? = null,
    @SerializedName("destination") var destination: String? = null
) : TemplatedPageDto()
