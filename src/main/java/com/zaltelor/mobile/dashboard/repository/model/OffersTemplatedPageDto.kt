/*
 * Describes a dashboard offers page with an image, a label and a call-to-action destination. It is
 * one of the TemplatedPageDto subclasses that Gson builds from page JSON.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

class OffersTemplatedPageDto(
    override val secondaryDonut: SecondaryDonutDto?,
    override val uiConfig: UiConfigurationDto?,
    override val analytics: TemplatedPageAnalyticsDto?,
    @SerializedName("image") val image: String,
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("ctaLabel") val ctaLabel: String,
    @SerializedName("destination") val destination: String
) : TemplatedPageDto()
