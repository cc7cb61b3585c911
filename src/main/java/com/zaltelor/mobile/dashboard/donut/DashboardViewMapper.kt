/*
 * Converts the dashboard's slide list into view data for the primary donut pager, one page per
 * slide. Each page carries text, colours, donut draw settings, and the click and view analytics
 * maps built by DashboardAnalytics. toDashboardViewData runs the whole mapping inside runCatching.
 * Any missing required field (every !! here), null parsed colour or unknown template type
 * therefore aborts all pages, logs the throwable and yields an empty list rather than a partial
 * one. A when over the slide's runtime type picks the builder. Colour strings go through
 * ColorParser via a local extension that attaches the offending value as error context.
 */
package com.zaltelor.mobile.dashboard.donut

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zaltelor.mobile.animation.DrawableIds
import com.zaltelor.mobile.R.color as TemplateResourceIds
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.domain.model.DashboardConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.domain.model.DebtDirection
import com.zaltelor.mobile.dashboard.domain.model.DebtTemplate
import com.zaltelor.mobile.dashboard.domain.model.NextReportTemplate
import com.zaltelor.mobile.dashboard.domain.model.OffersTemplate
import com.zaltelor.mobile.dashboard.domain.model.ScoreChangeDirection
import com.zaltelor.mobile.dashboard.domain.model.ScoreChangeTemplate
import com.zaltelor.mobile.dashboard.domain.model.ScoreTemplate
import com.zaltelor.mobile.dashboard.presentation.view.data.DebtTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.DefaultDonutDrawSettings
import com.zaltelor.mobile.dashboard.presentation.view.data.NextReportTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.OffersTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreChangeTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreTemplateViewData

class DashboardViewMapper(
    private val colorParser: ColorParser,
    private val resourceProvider: ResourceProvider,
    private val dashboardAnalytics: DashboardAnalytics,
) {
    fun toDashboardViewData(
        configuration: DashboardConfiguration,
        dashboardData: DashboardData
    ): PrimaryDonutViewData {
        // hasPassedFtw is computed outside runCatching, so it is set even when no pages could be
        // built.
        return PrimaryDonutViewData(
            primaryDonutPages = runCatching {
                mapPageTemplates(dashboardData)
            }.onFailure {
                dashboardAnalytics.logError(it)
            }.getOrDefault(emptyList()),
            // The walkthrough pimple shows while the first-time experience does.
            hasPassedFtw = !configuration.showFirstTimeExperience
        )
    }

    private fun mapPageTemplates(dashboardData: DashboardData): List<PrimaryDonutPage> {
        // dashboardConfiguration, analytics and slides are all required; a null in any of them
        // throws, and the caller's runCatching turns that into an empty page list.
        val dashboardConfiguration = dashboardData.dashboardConfiguration!!
        val analyticsPage = dashboardConfiguration.analytics!!
        // mapIndexed keeps slide order and page indexes are one-based, so the slide at list index
        // 0 becomes pageIndex 1.
        return dashboardConfiguration.slides!!
            .mapIndexed { index, template ->
                val position = index + 1
                val templateAnalytics = template.analytics!!
                // Both maps are built per slide from the shared page analytics. Click data adds
                // click_source=primary and the primaryDonut destination entries; view data has
                // neither.
                val clickAnalytics = dashboardAnalytics.buildPrimaryDonutAnalytics(
                    analyticsPage,
                    templateAnalytics
                )
                val viewAnalytics = dashboardAnalytics.buildBaseAnalytics(analyticsPage, templateAnalytics)
                // Template types not listed here throw IllegalArgumentException, which the
                // caller's runCatching turns into an empty page list.
                when (template) {
                    is ScoreTemplate -> buildScoreTemplate(
                        position,
                        template,
                        clickAnalytics,
                        viewAnalytics
                    )

                    is ScoreChangeTemplate -> buildScoreChangeTemplate(
                        position,
                        template,
                        clickAnalytics,
                        viewAnalytics
                    )

                    is NextReportTemplate -> buildNextReportTemplate(
                        position,
                        template,
                        clickAnalytics,
                        viewAnalytics
                    )

                    is OffersTemplate -> buildOffersTemplate(
                        position,
                        template,
                        clickAnalytics,
                        viewAnalytics
                    )

                    is DebtTemplate -> buildDebtTemplate(
                        position,
                        template,
                        clickAnalytics,
                        viewAnalytics
                    )

                    else -> throw IllegalArgumentException("Unknown page template.")
                }
            }
    }

    private fun buildScoreTemplate(
        position: Int,
        template: ScoreTemplate,
        clickAnalyticsData: Map<String, String>,
            viewAnalytics: Map<String, String>

    ): PrimaryDonutPage {
        // Required fields are forced with !!; only destination may be null, and it is passed
        // through as is.
        val donut = template.uiConfig!!
        val score = template.score!!
        // parseColor returns Int?, so a null result from ColorParser for the band colour throws
        // here.
        val bandColor = template.scoreBandColor.parseColor()!!
        val destination = template.destination
        val donutColor = donut.progressColor.parseColor()!!
        val progress = donut.progress!!
        // Plain donut: one progress arc in donutColor with no over-head segment.
        val donutDrawSettings = DefaultDonutDrawSettings(progress, donutColor)

        return ScoreTemplateViewData(
            pageIndex = position,
            primaryLabel = template.primaryLabel!!,
            secondaryLabel = template.secondaryLabel!!,
            tertiaryLabel = template.tertiaryLabel!!,
            score = score,
            scoreBandColor = bandColor,
            useTickerAnimation = false,
            destination = destination,
            drawSettings = donutDrawSettings,
            clickAnalyticsData = clickAnalyticsData,
            viewAnalyticsData = viewAnalytics
        )
    }

    private fun buildScoreChangeTemplate(
        position: Int,
        template: ScoreChangeTemplate,
        clickAnalyticsData: Map<String, String>,
        viewAnalytics: Map<String, String>
    ): PrimaryDonutPage {
        // A null direction reaches the else branch but then throws at direction!! below. Only
        // NEUTRAL therefore renders with 0, meaning no drawable resource, and its arrow is hidden
        // by arrowVisibility.
        @DrawableRes
        val arrowDirection = when (template.direction) {
            ScoreChangeDirection.UP -> DrawableIds.ic_arrow_up
            ScoreChangeDirection.DOWN -> DrawableIds.ic_arrow_down
            else -> 0
        }

        val donut = template.uiConfig!!
        val donutColor = donut.progressColor.parseColor()!!
        val progress = donut.progress!!
        val overHeadColor = donut.changeProgressColor.parseColor()!!
        val overHeadProgress = donut.changeProgress!!
        // The change is drawn as an over-head segment with its own progress and colour on top of
        // the base arc; both values are required for this template.
        val donutDrawSettings = DefaultDonutDrawSettings(
            progress = progress,
            color = donutColor,
            overHeadProgress = overHeadProgress,
            overHeadColor = overHeadColor
        )
        val ctaLabel = template.ctaLabel!!
        val scoreChange = template.scoreChange!!
        val destination = template.destination!!

        return ScoreChangeTemplateViewData(
            pageIndex = position,
            primaryLabel = template.primaryLabel!!,
            secondaryLabel = template.secondaryLabel!!,
            ctaLabel = ctaLabel,
            score = scoreChange,
            arrowVisibility = template.direction!! != ScoreChangeDirection.NEUTRAL,
            arrowDrawable = arrowDirection,
            destination = destination,
            drawSettings = donutDrawSettings,
            clickAnalyticsData = clickAnalyticsData,
            viewAnalyticsData = viewAnalytics
        )

    }

    private fun buildNextReportTemplate(
        position: Int,
        template: NextReportTemplate,
        clickAnalyticsData: Map<String, String>,
            viewAnalytics: Map<String, String>

    ): PrimaryDonutPage {
        val donut = template.uiConfig!!
        val donutColor = donut.progressColor.parseColor()!!
        val progress = donut.progress!!
        val donutDrawSettings = DefaultDonutDrawSettings(
            progress,
            donutColor
        )
        val primaryLabel = template.primaryLabel!!
        val secondaryLabel = template.secondaryLabel!!
        val countdown = template.countdown!!

        // This page type sets no destination or CTA, though its click analytics still carry any
        // primaryDonut destination entries from the template.
        return NextReportTemplateViewData(
            pageIndex = position,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            countdown = countdown,
            drawSettings = donutDrawSettings,
            clickAnalyticsData = clickAnalyticsData,
            viewAnalyticsData = viewAnalytics
        )
    }

    private fun buildOffersTemplate(
        position: Int,
        template: OffersTemplate,
        clickAnalyticsData: Map<String, String>,
            viewAnalytics: Map<String, String>

    ): PrimaryDonutPage {

        // Offers pages draw no donut; the label, CTA label, destination and image URL are all
        // required.
        val primaryLabel = template.primaryLabel!!
        val ctaLabel = template.ctaLabel!!
        val destination = template.destination!!
        val imageUrl = template.image!!

        return OffersTemplateViewData(
            pageIndex = position,
            primaryLabel = primaryLabel,
            ctaLabel = ctaLabel,
            destination = destination,
            imageUrl = imageUrl,
            clickAnalyticsData = clickAnalyticsData,
            viewAnalyticsData = viewAnalytics
        )

    }

    private fun buildDebtTemplate(
        position: Int,
        template: DebtTemplate,
        clickAnalyticsData: Map<String, String>,
            viewAnalytics: Map<String, String>

    ): PrimaryDonutPage {
        // The when covers every DebtDirection and null, so a missing direction uses the none
        // colour instead of failing.
        @ColorRes
        val colorRes = when (template.direction) {
            DebtDirection.UP -> TemplateResourceIds.template_debt_direction_up_color
            DebtDirection.DOWN -> TemplateResourceIds.template_debt_direction_down_color
            DebtDirection.NONE, null -> TemplateResourceIds.template_debt_direction_none_color
        }
        @ColorInt
        val debtDirectionColor = resourceProvider.getInt(colorRes)

        val donut = template.uiConfig!!
        val donutColor = donut.progressColor.parseColor()!!
        val primaryLabel = template.primaryLabel!!
        // secondaryLabel, destination and ctaLabel stay nullable for debt pages, while other
        // templates force them with !!.
        val secondaryLabel = template.secondaryLabel
        val tertiaryLabel = template.tertiaryLabel!!
        val debt = template.debt!!
        val destination = template.destination
        val ctaLabel = template.ctaLabel
        val progress = donut.progress!!
        // Missing or unparseable over-head values fall back to a transparent, empty segment
        val overHeadColor = donut.changeProgressColor?.parseColor() ?: Color.TRANSPARENT
        val overHeadProgress = donut.changeProgress ?: 0f
        // Unlike the score-change page, missing change values do not abort mapping here.
        val donutDrawSettings = DefaultDonutDrawSettings(
            progress = progress,
            color = donutColor,
            overHeadProgress = overHeadProgress,
            overHeadColor = overHeadColor
        )
        return DebtTemplateViewData(
            pageIndex = position,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            tertiaryLabel = tertiaryLabel,
            debt = debt,
            // The debt takes the donut's colour and the tertiary label (the change) the direction's.
            debtColor = donutColor,
            tertiaryColor = debtDirectionColor,
            destination = destination,
            ctaLabel = ctaLabel,
            drawSettings = donutDrawSettings,
            clickAnalyticsData = clickAnalyticsData,
            viewAnalyticsData = viewAnalytics
        )
    }


    /**
     * Every colour lookup goes through this extension so the parser receives an error context
     * carrying the raw value. The result is Int?, and each caller decides whether null is fatal
     * (!!) or falls back.
     */
    private fun String?.parseColor(): Int? {
        return colorParser.parseColor(this, buildIncorrectValueError(this))
    }

    /**
     * value.toString() turns a null string into the text "null", so the error context always
     * carries a string value.
     */
    private fun buildIncorrectValueError(value: String?): ColorParser.ColorErrorConfig {
        return ColorParser.ColorErrorConfig(
            "Dashboard",
            "incorrectValue" to value.toString(),
        )
    }
}
