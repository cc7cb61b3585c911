/*
 * Converts the dashboard network DTO tree into domain models, working top-down from
 * dtoToDashboardModel(DashboardDto). Each nested DTO has its own converter that returns null for a
 * null input, so missing branches become null fields rather than errors. String codes become enums
 * by exact name, and unknown values become null. Slides are dispatched by their runtime DTO
 * subtype, and each slide converter reuses the shared secondary-donut, donut-progress and
 * analytics converters. After assembly the result is checked once, and the public entry point
 * throws if isNoFile() is false while credit report info is missing.
 */
package com.zaltelor.mobile.dashboard.domain

import com.zaltelor.mobile.profile.domain.verification.AccountIdvStatus
import com.zaltelor.mobile.dashboard.domain.model.CoachingProgress
import com.zaltelor.mobile.dashboard.domain.model.CoachingSummary
import com.zaltelor.mobile.dashboard.domain.model.CoachingTaskInfo
import com.zaltelor.mobile.dashboard.domain.model.CreditReportInfo
import com.zaltelor.mobile.dashboard.domain.model.CurrencyAmount
import com.zaltelor.mobile.dashboard.domain.model.DashboardAnalyticsData
import com.zaltelor.mobile.dashboard.domain.model.DashboardConfigurationData
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.dashboard.domain.model.DashboardSlide
import com.zaltelor.mobile.dashboard.domain.model.DashboardStatus
import com.zaltelor.mobile.dashboard.domain.model.DashboardUiConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DebtDirection
import com.zaltelor.mobile.dashboard.domain.model.DebtTemplate
import com.zaltelor.mobile.dashboard.domain.model.DonutData
import com.zaltelor.mobile.dashboard.domain.model.NextReportTemplate
import com.zaltelor.mobile.dashboard.domain.model.OffersTemplate
import com.zaltelor.mobile.dashboard.domain.model.ScoreChangeDirection
import com.zaltelor.mobile.dashboard.domain.model.ScoreChangeTemplate
import com.zaltelor.mobile.dashboard.domain.model.ScoreTemplate
import com.zaltelor.mobile.dashboard.domain.model.SecondaryDonut
import com.zaltelor.mobile.dashboard.domain.model.TemplateAnalyticsData
import com.zaltelor.mobile.dashboard.domain.model.TertiaryDonut
import com.zaltelor.mobile.dashboard.repository.model.CoachingSummaryDto
import com.zaltelor.mobile.dashboard.repository.model.CoachingTaskInfoDto
import com.zaltelor.mobile.dashboard.repository.model.CreditReportInfoDto
import com.zaltelor.mobile.dashboard.repository.model.CurrencyAmountDto
import com.zaltelor.mobile.dashboard.repository.model.DashboardAnalyticsDto
import com.zaltelor.mobile.dashboard.repository.model.DashboardConfigurationDto
import com.zaltelor.mobile.dashboard.repository.model.DashboardDto
import com.zaltelor.mobile.dashboard.repository.model.DashboardUiConfigurationDto
import com.zaltelor.mobile.dashboard.repository.model.DebtTemplatedPageDto
import com.zaltelor.mobile.dashboard.repository.model.NextReportTemplatedPageDto
import com.zaltelor.mobile.dashboard.repository.model.OffersTemplatedPageDto
import com.zaltelor.mobile.dashboard.repository.model.ScoreChangeTemplatedPageDto
import com.zaltelor.mobile.dashboard.repository.model.ScoreTemplatedPageDto
import com.zaltelor.mobile.dashboard.repository.model.SecondaryDonutDto
import com.zaltelor.mobile.dashboard.repository.model.TemplatedPageAnalyticsDto
import com.zaltelor.mobile.dashboard.repository.model.TertiaryDonutDto
import com.zaltelor.mobile.dashboard.repository.model.UiConfigurationDto

/**
 * Holds no fields, and each result depends only on the argument passed in, so one instance can
 * serve any number of callers.
 */
class DashboardMapper {

    /**
     * Copies currency and amount one-to-one; a null DTO gives null rather than a zero amount.
     */
    private fun dtoToCurrencyAmount(dto: CurrencyAmountDto?): CurrencyAmount? =
        dto?.let { CurrencyAmount(it.currency, it.amount) }

    /**
     * Parses by exact, case-sensitive enum name via valueOf, which throws IllegalArgumentException
     * for an unknown name. The catch turns that into null, so a lower-case spelling of a known
     * constant yields null instead of failing the whole mapping.
     */
    private fun dtoToIdvStatus(dto: String?): AccountIdvStatus? =
        dto?.let { status ->
            try {
                AccountIdvStatus.valueOf(status)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Same exact-name parse as the IDV status: an unrecognised dashboard status string becomes
     * null.
     */
    private fun dtoToDashboardStatus(dto: String?): DashboardStatus? =
        dto?.let { status ->
            try {
                DashboardStatus.valueOf(status)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Sub-objects are converted independently, each becoming null when its DTO part is absent.
     * Slides are still produced as a list, possibly empty, because generateSlides takes the whole
     * configuration DTO.
     */
    private fun dtoToDashboardConfiguration(dto: DashboardConfigurationDto?): DashboardConfigurationData? =
        dto?.let {
            val tertiaryDonut = dtoToTertiaryDonut(it.tertiaryDonut)
            val dashboardUiCfg = dtoToDashboardUiConfiguration(it.uiConfiguration)
            val analyticsData = dtoToDashboardAnalytics(it.analytics)

            val slides = generateSlides(it)

            DashboardConfigurationData(
                slides = slides,
                tertiaryDonut = tertiaryDonut,
                uiConfiguration = dashboardUiCfg,
                analytics = analyticsData
            )
        }

    /**
     * Same exact-name parse; an unrecognised progress value becomes null.
     */
    private fun dtoToCoachingProgress(dto: String?): CoachingProgress? =
        dto?.let { progress ->
            try {
                CoachingProgress.valueOf(progress)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Copies completed and total as given, so 2 of 5 stays 2 and 5.
     */
    private fun dtoToCoachingTaskInfo(dto: CoachingTaskInfoDto?): CoachingTaskInfo? =
        dto?.let {
            CoachingTaskInfo(
                completed = it.completed,
                total = it.total
            )
        }

    /**
     * Keeps the slide order from the response and drops any slide whose DTO type has no case here.
     * For example, five slides with one unknown subtype give four. Each listed branch passes a
     * non-null DTO, so its converter returns a slide.
     */
    private fun generateSlides(dto: DashboardConfigurationDto): List<DashboardSlide> {
        return dto.slides.mapNotNull {
            when (it) {
                is DebtTemplatedPageDto ->
                    dtoToDebtTemplatedPage(it)
                is NextReportTemplatedPageDto ->
                    dtoToNextReportTemplatedPage(it)
                is OffersTemplatedPageDto ->
                    dtoToOffersTemplatedPage(it)
                is ScoreChangeTemplatedPageDto ->
                    dtoToScoreChangeTemplatedPage(it)
                is ScoreTemplatedPageDto ->
                    dtoToScoreTemplatedPage(it)
                else ->
                    null
            }
        }
    }

    /**
     * Copies the six analytics fields unchanged.
     */
    private fun dtoToDashboardAnalytics(dto: DashboardAnalyticsDto?): DashboardAnalyticsData? =
        dto?.let {
            DashboardAnalyticsData(
                userFileType = it.userFileType,
                setId = it.setId,
                setName = it.setName,
                secondaryVisible = it.secondaryVisible,
                tertiaryVisible = it.tertiaryVisible,
                tertiaryCopy = it.tertiaryCopy
            )
        }

    /**
     * The DTO's primaryLabel becomes the domain text field.
     */
    private fun dtoToTertiaryDonut(dto: TertiaryDonutDto?): TertiaryDonut? =
        dto?.let {
            TertiaryDonut(
                text = it.primaryLabel,
                destination = it.destination
            )
        }

    /**
     * Renames fields: autoslide becomes autoAdvanceEnabled, and the two visibility flags lose
     * their is prefix.
     */
    private fun dtoToDashboardUiConfiguration(dto: DashboardUiConfigurationDto?): DashboardUiConfiguration? =
        dto?.let {
            DashboardUiConfiguration(
                autoAdvanceEnabled = it.autoslide,
                secondaryDonutVisible = it.isSecondaryDonutVisible,
                tertiaryDonutVisible = it.isTertiaryDonutVisible
            )
        }

    private fun dtoToSecondaryDonut(dto: SecondaryDonutDto?): SecondaryDonut? =
        dto?.let {
            SecondaryDonut(
                primaryLabel = it.primaryLabel,
                destination = it.destination
            )
        }

    /**
     * Copies all eight analytics fields unchanged; every slide converter below uses it for its
     * analytics part.
     */
    private fun dtoToTemplatedPageAnalytics(dto: TemplatedPageAnalyticsDto?): TemplateAnalyticsData? =
        dto?.let {
            TemplateAnalyticsData(
                offerId = it.offerId,
                slideNumber = it.slideNumber,
                primarySlideTemplate = it.primarySlideTemplate,
                primarySlidePurpose = it.primarySlidePurpose,
                secondaryCopy = it.secondaryCopy,
                slideId = it.slideId,
                slideDestinationArea = it.slideDestinationArea,
                slideDestinationUrl = it.slideDestinationUrl
            )
        }

    /**
     * Scans the enum's constants comparing exact names. A null or unmatched source finds no match
     * and returns null, the same result as valueOf with a catch, but without throwing.
     */
    fun dtoToDebtDirection(source: String?): DebtDirection? {
        val directions = DebtDirection.values()
        directions.forEach { direction -> if (direction.name == source) return direction }
        return null
    }

    /**
     * The debt slide uses the shared donut, progress and analytics converters and parses its
     * direction from a string. An unknown direction leaves direction null while the rest of the
     * slide is kept.
     */
    private fun dtoToDebtTemplatedPage(dto: DebtTemplatedPageDto?): DebtTemplate? =
        dto?.let {
            DebtTemplate(
                secondaryDonut = dtoToSecondaryDonut(it.secondaryDonut),
                uiConfig = dtoToUiConfigurationDto(it.uiConfig),
                analytics = dtoToTemplatedPageAnalytics(it.analytics),
                primaryLabel = it.primaryLabel,
                secondaryLabel = it.secondaryLabel,
                tertiaryLabel = it.tertiaryLabel,
                debt = it.debt,
                direction = dtoToDebtDirection(it.direction),
                ctaLabel = it.ctaLabel,
                destination = it.destination
            )
        }

    /**
     * Returns DonutData built from the slide's uiConfig: the progress and change-progress values
     * with their colours, copied unchanged.
     */
    private fun dtoToUiConfigurationDto(dto: UiConfigurationDto?): DonutData? =
        dto?.let {
            DonutData(
                progress = it.progress,
                progressColor = it.progressColor,
                changeProgress = it.changeProgress,
                changeProgressColor = it.changeProgressColor
            )
        }

    /**
     * The next-report slide carries a countdown and two labels but no call-to-action label or
     * destination.
     */
    private fun dtoToNextReportTemplatedPage(dto: NextReportTemplatedPageDto?): NextReportTemplate? =
        dto?.let {
            NextReportTemplate(
                secondaryDonut = dtoToSecondaryDonut(it.secondaryDonut),
                uiConfig = dtoToUiConfigurationDto(it.uiConfig),
                analytics = dtoToTemplatedPageAnalytics(it.analytics),
                primaryLabel = it.primaryLabel,
                secondaryLabel = it.secondaryLabel,
                countdown = it.countdown
            )
        }

    /**
     * The offers slide carries an image and a call-to-action but no secondary label.
     */
    private fun dtoToOffersTemplatedPage(dto: OffersTemplatedPageDto?): OffersTemplate? =
        dto?.let {
            OffersTemplate(
                secondaryDonut = dtoToSecondaryDonut(it.secondaryDonut),
                uiConfig = dtoToUiConfigurationDto(it.uiConfig),
                analytics = dtoToTemplatedPageAnalytics(it.analytics),
                primaryLabel = it.primaryLabel,
                image = it.image,
                ctaLabel = it.ctaLabel,
                destination = it.destination
            )
        }

    /**
     * Same name scan as dtoToDebtDirection, for score change directions.
     */
    fun dtoToScoreChangeDirection(source: String?): ScoreChangeDirection? {
        val directions = ScoreChangeDirection.values()
        directions.forEach { direction -> if (direction.name == source) return direction }
        return null
    }

    /**
     * The DTO's score field becomes scoreChange. The direction is parsed by name and is null when
     * unrecognised.
     */
    private fun dtoToScoreChangeTemplatedPage(dto: ScoreChangeTemplatedPageDto?): ScoreChangeTemplate? =
        dto?.let {
            ScoreChangeTemplate(
                secondaryDonut = dtoToSecondaryDonut(it.secondaryDonut),
                uiConfig = dtoToUiConfigurationDto(it.uiConfig),
                analytics = dtoToTemplatedPageAnalytics(it.analytics),
                primaryLabel = it.primaryLabel,
                secondaryLabel = it.secondaryLabel,
                ctaLabel = it.ctaLabel,
                scoreChange = it.score,
                direction = dtoToScoreChangeDirection(it.direction),
                destination = it.destination
            )
        }

    /**
     * Score band colour and score are copied unchanged alongside the three labels.
     */
    private fun dtoToScoreTemplatedPage(dto: ScoreTemplatedPageDto?): ScoreTemplate? =
        dto?.let {
            ScoreTemplate(
                secondaryDonut = dtoToSecondaryDonut(it.secondaryDonut),
                uiConfig = dtoToUiConfigurationDto(it.uiConfig),
                analytics = dtoToTemplatedPageAnalytics(it.analytics),
                primaryLabel = it.primaryLabel,
                secondaryLabel = it.secondaryLabel,
                tertiaryLabel = it.tertiaryLabel,
                score = it.score,
                scoreBandColor = it.scoreBandColor,
                destination = it.destination
            )
        }

    /**
     * Public entry point. The parse steps absorb unknown values as null; the final check is the
     * step that can throw.
     */
    fun dtoToDashboardModel(dto: DashboardDto): DashboardData {
        val accountIdvStatus = dtoToIdvStatus(dto.accountIDVStatus)
        val creditInfo = dtoToCreditReportInfo(dto.creditReportInfo)
        val dashboardStatus = dtoToDashboardStatus(dto.dashboardStatus)
        val coachingSummary = dtoCoachingSummary(dto.coachingSummary)
        val dashboardConfig = dtoToDashboardConfiguration(dto.dashboardConfiguration)

        val dashboardData = DashboardData(
            accountIDVStatus = accountIdvStatus,
            creditReportInfo = creditInfo,
            dashboardStatus = dashboardStatus,
            coachingSummary = coachingSummary,
            dashboardConfiguration = dashboardConfig
        )

        // Calls the private validating overload, not this method recursively. It throws
        // RuntimeException when isNoFile() is false and creditReportInfo is null, so the caller
        // gets an exception instead of a DashboardData. The check runs after assembly because it
        // reads isNoFile() from the built object.
        dtoToDashboardModel(dashboardData)
        // Validation returns nothing, so the object built above is returned unchanged.
        return dashboardData
    }

    /**
     * The progress string is parsed into an enum and the task counters are copied; course and
     * showBuildOffers pass through.
     */
    fun dtoCoachingSummary(dto: CoachingSummaryDto?): CoachingSummary? =
        dto?.let {
            CoachingSummary(
                course = dto.course,
                coachingProgress = dtoToCoachingProgress(dto.progress),
                showBuildOffers = dto.showBuildOffers,
                taskInfo = dtoToCoachingTaskInfo(dto.taskInfo)
            )
        }

    /**
     * Six nullable fields default to 0 here: scoreBand, scoreMaxValue, changedScore, both
     * score-factor counts and daysUntilNextReport. For example, a DTO with score 700 and
     * scoreMaxValue null gives scoreMaxValue 0. scoreMinValue and the other scalars pass through
     * as they are, and each money amount goes through dtoToCurrencyAmount, so an absent amount
     * stays null.
     */
    fun dtoToCreditReportInfo(dto: CreditReportInfoDto?): CreditReportInfo? {
        return if (dto != null) {
            CreditReportInfo(
                score = dto.score,
                scoreBand = dto.scoreBand ?: 0,
                scoreProvider = dto.scoreProvider,
                clientRef = dto.clientRef,
                scoreMaxValue = dto.scoreMaxValue ?: 0,
                scoreMinValue = dto.scoreMinValue,
                monthsSinceLastDefaulted = dto.monthsSinceLastDefaulted,
                hasEverDefaulted = dto.hasEverDefaulted,
                monthsSinceLastDelinquent = dto.monthsSinceLastDelinquent,
                hasEverBeenDelinquent = dto.hasEverBeenDelinquent,
                percentageCreditUsed = dto.percentageCreditUsed,
                percentageCreditUsedDirectionFlag = dto.percentageCreditUsedDirectionFlag,
                changedScore = dto.changedScore ?: 0,
                currentShortTermDebt = dtoToCurrencyAmount(dto.currentShortTermDebt),
                currentShortTermNonPromotionalDebt = dtoToCurrencyAmount(dto.currentShortTermNonPromotionalDebt),
                currentShortTermCreditLimit = dtoToCurrencyAmount(dto.currentShortTermCreditLimit),
                currentShortTermCreditUtilisation = dto.currentShortTermCreditUtilisation,
                changeInShortTermDebt = dtoToCurrencyAmount(dto.changeInShortTermDebt),
                currentLongTermDebt = dtoToCurrencyAmount(dto.currentLongTermDebt),
                currentLongTermNonPromotionalDebt = dtoToCurrencyAmount(dto.currentLongTermNonPromotionalDebt),
                currentLongTermCreditLimit = dtoToCurrencyAmount(dto.currentLongTermCreditLimit),
                scoreNormalized = dto.scoreNormalized,
                currentLongTermCreditUtilisation = dto.currentLongTermCreditUtilisation,
                changeInLongTermDebt = dtoToCurrencyAmount(dto.changeInLongTermDebt),
                numPositiveScoreFactors = dto.numPositiveScoreFactors ?: 0,
                numNegativeScoreFactors = dto.numNegativeScoreFactors ?: 0,
                daysUntilNextReport = dto.daysUntilNextReport ?: 0
            )
        } else {
            null
        }
    }

    // Users with a file must come with credit report info
    private fun dtoToDashboardModel(dashboardData: DashboardData) {
        // When isNoFile() reports false, a null creditReportInfo throws; when it reports true,
        // credit info may be absent.
        if (!dashboardData.isNoFile()) {
            if (dashboardData.creditReportInfo == null)
                // This is an unchecked exception. Thrown inside an Rx map operator, as the
                // repository does, it reaches subscribers as an error.
                throw RuntimeException("Missing required data! (DashboardData - creditReportInfo)")
        }
    }
}
