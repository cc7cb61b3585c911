package com.zaltelor.mobile.dashboard.repository.model

/**
 * Every page subtype exposes these three parts, so callers can read them without knowing the
 * template; each is null when the JSON omits it.
 */
sealed class TemplatedPageDto {
    abstract val uiConfig: UiConfigurationDto?
    abstract val secondaryDonut: SecondaryDonutDto?
    abstract val analytics: TemplatedPageAnalyticsDto?
}
