/*
 * Describes a dashboard page with a countdown to the next report. It is a TemplatedPageDto
 * subclass, and every field of its own is a non-null string read by Gson.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

class NextReportTemplatedPageDto(
    override val secondaryDonut: SecondaryDonutDto?,
    override val uiConfig: UiConfigurationDto?,
    override val analytics: TemplatedPageAnalyticsDto?,
    @SerializedName("primaryLabel") val primaryLabel: String,
    @SerializedName("secondaryLabel") val secondaryLabel: String,
    @SerializedName("countdown") val countdown: String
) : TemplatedPageDto()
