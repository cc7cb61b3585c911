/*
 * Turns the credit report domain model into the view data for the report overview screen and the
 * account detail screen. createOverview passes the overview to buildOverview. That method appends
 * section items to one list in a fixed order and builds the score header and the month history
 * strip separately. toAccountDetailView maps a single account on its own. Dismissed offer tiles
 * and cross-sell ids are filtered out here, and the selected history index drives both the header
 * score and the initially selected month. Required fields are unwrapped with !!, so a missing one
 * throws a NullPointerException, while optional sections are simply left out.
 */
package com.zaltelor.mobile.crosssell.presentation

import androidx.core.graphics.ColorUtils
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.icons.fallbackIconRes
import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.creditreport.model.AccountsOverviewData
import com.zaltelor.mobile.creditreport.model.ChangesData
import com.zaltelor.mobile.creditreport.model.ChangesSectionData
import com.zaltelor.mobile.creditreport.model.ConnectOBData
import com.zaltelor.mobile.creditreport.model.DebtOverviewCategoryData
import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import com.zaltelor.mobile.creditreport.model.DebtOverviewInfoBannerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewItemSummaryData
import com.zaltelor.mobile.creditreport.model.DisputeCtaData
import com.zaltelor.mobile.creditreport.model.FindBetterDealCtaData
import com.zaltelor.mobile.creditreport.model.HeaderData
import com.zaltelor.mobile.creditreport.model.HistoryMonthData
import com.zaltelor.mobile.creditreport.model.InsightItemData
import com.zaltelor.mobile.creditreport.model.InsightsSectionData
import com.zaltelor.mobile.creditreport.model.NavigationData
import com.zaltelor.mobile.creditreport.model.NoChangesContentData
import com.zaltelor.mobile.creditreport.model.OffersCtaData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryMonthData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryTypeData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryYearData
import com.zaltelor.mobile.creditreport.model.ReportData
import com.zaltelor.mobile.creditreport.model.ReportOverviewData
import com.zaltelor.mobile.creditreport.model.ScoreData
import com.zaltelor.mobile.creditreport.model.TitleValueData
import com.zaltelor.mobile.design.offers.viewdata.CtaType as CrossSellCtaType
import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailBetterDealViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.DisputeCtaViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewBase
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOffersCtaItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountSize
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountsSectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ChangesViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OffersCtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.CrossSellItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.CtaType
import com.zaltelor.mobile.report.overview.presentation.view.model.CtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewItemSummaryViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewSectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.HeaderViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.HistoryData
import com.zaltelor.mobile.report.overview.presentation.view.model.HistoryViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightStatusViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.InsightsSectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ChangesSectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OtherDetailItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewItem
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryMonthViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistorySectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryTypeViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryYearViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportOverviewSectionHeaderViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportOverviewViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.ScoreViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.UpcomingHistoryViewData

/**
 * Keeps no mutable state between calls. Its only stored values are the injected collaborators and
 * the density read once at construction.
 */
internal class OverviewMapperImpl(
    private val colorParser: ColorParser,
    densityHelper: DensityProvider,
    private val obInsightsDashboardCtaViewDataMapper: ReportViewDataMapper,
) : OverviewViewDataFactory {
    /**
     * Read once when the mapper is created, and reused by every getImageForDensity call below to
     * pick the image variant for this device.
     */
    private val density: DensityProvider.Density = densityHelper.getDensity()

    /**
     * Requires data.overview to be non-null. selectedIndex becomes the selected history index, and
     * isSelected ends up as showChangesAppearAnimation on the changes section.
     */
    override fun createOverview(
        data: ReportData,
        dismissedOffersCtas: Set<String>,
        dismissedCrossSells: Set<String>,
        selectedIndex: Int?,
        isSelected: Boolean,
    ) = ReportViewData(
        buildOverview(data.overview!!, dismissedOffersCtas, dismissedCrossSells, selectedIndex, isSelected),
    )

    /**
     * Builds the detail screen for one account. detail, its overview and additionalInfo lists, and
     * the account number are required. address, disputeCta and findBetterDealCta are optional and
     * map to null when absent. The payment history goes through the same buildPaymentHistory used
     * by the overview list. feedbackCaptureHeroRating is always null here.
     */
    override fun toAccountDetailView(account: AccountItemData) = AccountDetailViewData(
        id = account.id!!,
        name = account.name!!,
        type = account.type!!,
        imageUrl = account.image!!.android!!.getImageForDensity(density)!!,
        fallbackImage = account.fallbackIconRes(),
        primaryColor = colorParser.parseColor(account.primaryHexColor, colorError(account.primaryHexColor))!!,
        status = account.status!!,
        overview = account.detail!!.overview!!.map { mapToLabelValue(it) },
        accountNumber = account.detail!!.accountNumber!!,
        paymentHistory = buildPaymentHistory(account.detail!!.paymentHistory!!),
        additionalInfo = account.detail!!.additionalInfo!!.map { mapToLabelValue(it) },
        address = account.detail!!.address?.let { mapToLabelValue(it) },
        disputeCta = account.detail!!.disputeCta?.let { mapToDisputeCtaView(it) },
        betterDealCta = account.detail!!.findBetterDealCta?.let { mapToAccountDetailBetterDealViewData(it) },
        feedbackCaptureHeroRating = null,
    )

    /**
     * The two dismissal sets only filter items: offer tiles are matched on account id, and the
     * cross-sell block on its crossSellId.
     */
    private fun buildOverview(
        data: ReportOverviewData,
        dismissedOffersCtas: Set<String>,
        dismissedCrossSells: Set<String>,
        selectedHistoryIndex: Int?,
        selectedHistoryScoreFactor: Boolean,
    ): ReportOverviewViewData {
        // Item order in this list is the order the sections appear on screen, so moving a line
        // here reorders the page.
        val list = mutableListOf<OverviewItem>()

        // insights, offersCta, accounts and navigation are required; paymentHistory, debtOverview,
        // crossSell and openOBDashboardData are optional and skipped when null.
        list += buildInsightsSection(data.insights!!)
        data.paymentHistory?.let { list += buildPaymentHistorySection(it) }
        data.debtOverview?.let { list += buildDebtOverviewSection(it) }
        list += mapOfferToView(data.offersCta!!)
        list += buildAccountsSection(data.accounts!!, dismissedOffersCtas)

        // The cross-sell block is dropped when its id is in dismissedCrossSells. For example,
        // crossSellId "a" with dismissed set {"a"} adds nothing.
        data.crossSell?.takeUnless {
            dismissedCrossSells.contains(it.crossSellId)
        }?.let {
            list += mapConnectOBToAction(it)
        }

        // Mapping of the dashboard data is left to the injected ReportViewDataMapper; its result
        // is appended after the cross-sell item.
        data.openOBDashboardData?.let { list += obInsightsDashboardCtaViewDataMapper.toViewData(it) }
        list += buildNavigationSection(data.navigation!!)

        // Header and month strip take the same selectedHistoryIndex, so the header score matches
        // the month the strip opens on.
        val header = buildHeader(data.header!!, data.changes!!, selectedHistoryIndex)
        val months = buildMonths(
            data.changes!!,
            data.header!!.score!!,
            selectedHistoryIndex,
            selectedHistoryScoreFactor,
        )

        return ReportOverviewViewData(
            sections = list,
            header = header,
            changes = months,
        )
    }

    /**
     * The header normally shows the report's current score. When a valid past-month index is
     * selected, it shows that month's score and score change instead.
     */
    private fun buildHeader(
        data: HeaderData,
        changes: ChangesSectionData,
        selectedHistoryIndex: Int?,
    ): HeaderViewData {
        // A null index becomes -1, and getOrNull returns null for -1 or any out-of-range index, so
        // the header falls back to data.score. This index only covers past months. With three past
        // months, index 3 (the upcoming row appended by buildAccountRows) also gets null and shows
        // the current score.
        val monthData = changes.history?.changes?.getOrNull(selectedHistoryIndex ?: -1)
        val scoreChange = monthData?.scoreChange
        // A month with a null score also falls back to the header score.
        val score = monthData?.score ?: data.score!!

        // Only scoreChange can be overridden by the selected month; areaScore and marketScore
        // always pass null and use their own values.
        return HeaderViewData(
            score = score,
            maxScore = data.maxScore!!,
            scoreChange = mapToScoreViewData(data.scoreChange!!, scoreChange),
            areaScore = mapToScoreViewData(data.areaScore!!, null),
            marketScore = mapToScoreViewData(data.marketScore!!, null),
            providerImage = data.provider!!.image!!.android!!.getImageForDensity(density)!!,
        )
    }

    /**
     * Yields two items, a section header and the insights list. Their ids are hashes of the same
     * title with different prefixes, so they stay distinct from each other.
     */
    private fun buildInsightsSection(section: InsightsSectionData): Array<OverviewItem> = arrayOf(
        ReportOverviewSectionHeaderViewData(
            identifier = "title-${section.title}".stableId,
            sectionId = section.sectionId,
            sectionTitle = section.title!!,
            sectionDescription = section.description,
        ),
        InsightsSectionViewData(
            identifier = "data-${section.title}".stableId,
            sectionId = section.sectionId,
            insights = section.insights!!.map { mapToInsightItemViewData(it) },
        ),
    )

    /**
     * The strip contains the past months followed by the upcoming month.
     */
    private fun buildMonths(
        changes: ChangesSectionData,
        score: Int,
        selectedHistoryIndex: Int?,
        selectedHistoryScoreFactor: Boolean,
    ): ChangesSectionViewData {
        val historyItems = buildAccountRows(changes, score)
        // An explicit selection wins. Without one, findInsertIndex picks the upcoming month if it
        // has changes, otherwise the last past month.
        val initialIndex = selectedHistoryIndex ?: historyItems.findInsertIndex()
        return ChangesSectionViewData(
            identifier = changes.history!!.stableId,
            history = historyItems,
            selectedMonthIndex = initialIndex,
            showChangesAppearAnimation = selectedHistoryScoreFactor,
        )
    }

    /**
     * Builds the rows of the history strip. The upcoming entry is always appended last, which
     * findInsertIndex relies on when it searches from the end.
     */
    private fun buildAccountRows(
        changes: ChangesSectionData,
        score: Int,
    ): List<HistoryData> {
        // Required even when every past month has changes, because each row copies its description
        // and CTA text.
        val noChangesContent = changes.history?.noChangesContent!!

        val past = changes.history?.changes!!.map { mapPreviousHistoryItemView(it, noChangesContent) }
        val list = past.toMutableList<HistoryData>()

        // changes.upcoming is required. Its scoreChange is fixed at 0 and its score is the header
        // score passed in. A null upcoming.changes stays null rather than becoming an empty list.
        list += changes.upcoming!!.let { upcoming ->
            UpcomingHistoryViewData(
                identifier = upcoming.stableId,
                monthName = upcoming.title!!,
                title = upcoming.nextReport!!.title!!,
                changes = upcoming.changes?.map { mapToOverviewItemChangesViewData(it, "future") },
                noChangesDescription = upcoming.noChangesContent?.description,
                noChangesCta = upcoming.noChangesContent?.ctaTitle,
                scoreChange = 0,
                score = score,
                daysUntilNextReportPart1 = upcoming.nextReport!!.timeUntilNextReport!!,
                daysUntilNextReportPart2 = upcoming.nextReport!!.text!!,
            )
        }

        return list
    }

    /**
     * Returns an empty array when sections is null or empty, so no orphan title is shown.
     * Otherwise it returns the title header followed by one item per entry.
     */
    private fun buildNavigationSection(data: NavigationData): Array<OverviewItem> {
        val sections = data.sections?.map {
            OtherDetailItemViewData(
                identifier = it.stableId,
                title = it.title!!,
                description = it.description!!,
                icon = it.image!!.android!!.getImageForDensity(density)!!,
                deeplink = it.destination!!,
            )
        } ?: emptyList()

        // Checked before data.title!!, so a missing title only matters when there are entries to
        // show.
        if (sections.isEmpty()) return emptyArray()

        // The spread operator flattens the mapped rows into the same array, right after the
        // header.
        return arrayOf(
            ReportOverviewSectionHeaderViewData(
                identifier = "title-${data.title}".stableId,
                sectionTitle = data.title!!,
            ),
            *sections.toTypedArray(),
        )
    }

    /**
     * Yields a header with an ACCOUNTS CTA plus the list of account tiles. Dismissed offer tiles
     * are already removed from that list.
     */
    private fun buildAccountsSection(
        data: AccountsOverviewData,
        dismissedOffersCtas: Set<String>,
    ): Array<OverviewItem> {
        // mapNotNull drops the null returned for dismissed offer tiles, so the section can have
        // fewer entries than data.accounts.
        val items = data.accounts!!.mapNotNull {
            mapAccountToView(it, dismissedOffersCtas)
        }

        return arrayOf(
            ReportOverviewSectionHeaderViewData(
                identifier = "title-${data.title}".stableId,
                sectionId = data.sectionId,
                sectionTitle = data.title!!,
                cta = CtaViewData(
                    title = data.detailCtaTitle!!,
                    type = CtaType.ACCOUNTS,
                ),
            ),
            AccountsSectionViewData(
                identifier = "data-${data.title}".stableId,
                sectionId = data.sectionId,
                accounts = items,
            ),
        )
    }

    /**
     * An account with a cta becomes an offers tile, or null when its id was dismissed. An account
     * without a cta becomes a regular account tile.
     */
    private fun mapAccountToView(account: AccountItemData, dismissedCtas: Set<String>): AccountOverviewBase? =
        if (account.cta != null) {
            // contains is called with a nullable id, so a null id is never found in the set and the
            // tile still shows, then fails at id!! below.
            if (dismissedCtas.contains(account.id).not()) {
                // Offer tiles always use the small image size and take their description and
                // destination from the cta.
                AccountOffersCtaItemViewData(
                    identifier = account.stableId,
                    id = account.id!!,
                    name = account.name!!,
                    primaryColor = colorParser.parseColor(account.primaryHexColor, colorError(account.primaryHexColor))!!,
                    imageUrl = account.image!!.android!!.getImageForDensity(density)!!,
                    imageSize = AccountSize.SMALL,
                    description = account.cta!!.title!!,
                    destination = account.cta!!.destination!!,
                    vertical = account.typeId!!,
                )
            } else {
                null
            }
        } else {
            // overview1 and overview2 come from the first two overview entries. Missing entries,
            // or a null list, give empty title and value strings. For example, a one-entry
            // overview leaves overview2 with "" and "".
            AccountItemViewData(
                identifier = account.stableId,
                id = account.id!!,
                name = account.name!!,
                type = account.type!!,
                imageUrl = account.image!!.android!!.getImageForDensity(density)!!,
                fallbackImage = account.fallbackIconRes(),
                primaryColor = colorParser.parseColor(account.primaryHexColor, colorError(account.primaryHexColor))!!,
                status = account.status!!,
                overview1 = com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue(title = account.overview?.getOrNull(0)?.title ?: "", value = account.overview?.getOrNull(0)?.value ?: ""),
                overview2 = com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue(title = account.overview?.getOrNull(1)?.title ?: "", value = account.overview?.getOrNull(1)?.value ?: ""),
            )
        }

    /**
     * Header followed by the payment history item, matching the two-item pattern of the other
     * sections.
     */
    private fun buildPaymentHistorySection(section: PaymentHistoryData): Array<OverviewItem> = arrayOf(
        ReportOverviewSectionHeaderViewData(
            identifier = "title-${section.title}".stableId,
            sectionId = section.sectionId,
            sectionTitle = section.title!!,
            sectionDescription = section.description,
        ),
        buildPaymentHistory(section),
    )

    /**
     * Shared by the overview list and the account detail screen. The identifier is "data-" plus
     * the title, hashed.
     */
    private fun buildPaymentHistory(section: PaymentHistoryData): PaymentHistorySectionViewData {
        // Types are mapped once and passed to every year tab, so each month looks up its colour
        // from the same list.
        val types = section.paymentTypes!!.map { mapToPaymentHistoryTypeViewData(it) }
        val tabs = section.years!!.map { buildTab(it, types) }

        return PaymentHistorySectionViewData(
            identifier = "data-${section.title}".stableId,
            sectionId = section.sectionId,
            title = section.title!!,
            history = PaymentHistoryViewData(
                years = tabs,
                paymentTypes = types,
            ),
        )
    }

    /**
     * Each month is coloured by matching its type against the shared type list.
     */
    private fun buildTab(
        tab: PaymentHistoryYearData,
        colors: List<PaymentHistoryTypeViewData>,
    ): PaymentHistoryYearViewData = PaymentHistoryYearViewData(
        title = tab.title!!,
        payments = tab.payments!!.map { mapToProgressSegmentViewData(it, colors) },
    )

    /**
     * Only the type "control" gives a plain offers CTA. Any other type becomes a cross-sell item
     * whose crossSellId is that type string; it is never dismissible and opens as a deep link.
     */
    private fun mapOfferToView(data: OffersCtaData): OverviewItem = when (data.type) {
        "control" -> OffersCtaViewData(
            identifier = data.stableId,
            image = data.image.android!!.getImageForDensity(density)!!,
            title = data.title,
            description = data.description,
            deeplink = data.destination,
        )

        else -> CrossSellItemViewData(
            identifier = data.stableId,
            crossSellId = data.type,
            deeplink = data.destination,
            crossSellViewData = CrossSellViewData(
                ctaTitle = data.ctaTitle,
                iconUrl = data.image.android!!.getImageForDensity(density)!!,
                title = data.title,
                description = data.description,
                isDismissible = false,
                ctaType = CrossSellCtaType.DEEP_LINK,
            ),
        )
    }

    /**
     * Unlike the other headers, this one sets a grey background resource and an extra top margin.
     */
    private fun buildDebtOverviewSection(section: DebtOverviewData): Array<OverviewItem> = arrayOf(
        ReportOverviewSectionHeaderViewData(
            identifier = "title-${section.title}".stableId,
            sectionId = section.sectionId,
            sectionTitle = section.title,
            sectionDescription = section.description,
            sectionBackground = ColorRes.overview_section_background_gray,
            extraTopMargin = true,
        ),
        buildDebtOverview(section),
    )

    /**
     * A null categories list gives no badges and an empty category list.
     */
    private fun buildDebtOverview(section: DebtOverviewData): DebtOverviewSectionViewData {
        // If any single category has an info banner, every category gets addSpaceForBanner = true.
        // Otherwise none does.
        val hasBadges = section.categories?.any {
            it.infoBanner != null
        } ?: false

        val items = section.categories?.map {
            mapToViewItem(it, hasBadges)
        } ?: emptyList()

        return DebtOverviewSectionViewData(
            identifier = "data-${section.title}".stableId,
            sectionId = section.sectionId,
            categories = items,
        )
    }

    /**
     * A missing icon, or a missing Android variant of it, becomes an empty icon string. A missing
     * banner gives a null banner.
     */
    private fun mapToViewItem(category: DebtOverviewCategoryData, hasBadges: Boolean) = DebtOverviewItemViewData(
        identifier = "item-${category.id}".stableId,
        id = category.id,
        title = category.title,
        iconUrl = category.iconUrl?.android?.getImageForDensity(density) ?: "",
        debtSummary = mapToSummaryViewData(category.debtSummary),
        tracking = category.tracking,
        banner = category.infoBanner?.let(::mapBadgeAction),
        addSpaceForBanner = hasBadges,
    )

    /**
     * id, title, description, impact and status with its name are required. The status colour is
     * parsed from a hex string.
     */
    private fun mapToInsightItemViewData(item: InsightItemData) = InsightItemViewData(
        identifier = item.id!!.stableId,
        id = item.id!!,
        title = item.title!!,
        description = item.description!!,
        impact = item.impact!!,
        status = InsightStatusViewData(
            name = item.status!!.name!!,
            color = colorParser.parseColor(item.status!!.color, colorError(item.status!!.color))!!,
        ),
    )

    /**
     * Uses the crossSellId both as the hashed identifier and as the id that buildOverview checks
     * against dismissedCrossSells.
     */
    private fun mapConnectOBToAction(data: ConnectOBData) = CrossSellItemViewData(
        identifier = data.crossSellId.stableId,
        crossSellId = data.crossSellId,
        deeplink = data.deeplink,
        crossSellViewData = mapConnectOffer(data),
    )

    /**
     * Unlike the cross-sell from mapOfferToView, dismissibility comes from the data, and iconUrl
     * is passed through without density selection.
     */
    private fun mapConnectOffer(data: ConnectOBData) = CrossSellViewData(
        ctaTitle = data.ctaTitle,
        iconUrl = data.iconUrl,
        title = data.title,
        description = data.description,
        isDismissible = data.isDismissible,
        ctaType = CrossSellCtaType.DEEP_LINK,
    )

    /**
     * Maps one payment type to its title and final colour.
     */
    private fun mapToPaymentHistoryTypeViewData(
        color: PaymentHistoryTypeData,
    ): PaymentHistoryTypeViewData {
        // parseColor receives the error config from colorError, and its result must be non-null
        // here.
        val baseColor = colorParser.parseColor(color.hexColor, colorError(color.hexColor))!!
        // Type 0 is drawn half transparent
        val finalColor = if (color.id == 0) {
            // setAlphaComponent replaces only the alpha byte and keeps RGB, so 0xFF112233 becomes
            // 0x7F112233.
            ColorUtils.setAlphaComponent(baseColor, 127)
        } else {
            baseColor
        }

        return PaymentHistoryTypeViewData(
            id = color.id!!,
            title = color.title!!,
            color = finalColor,
        )
    }

    /**
     * Maps one month to its number and the colour of its payment type.
     */
    private fun mapToProgressSegmentViewData(
        data: PaymentHistoryMonthData,
        colorSchemes: List<PaymentHistoryTypeViewData>,
    ): PaymentHistoryMonthViewData {
        // Takes the first type whose id equals the month's type. If no type matches, the !!
        // throws.
        val color = colorSchemes.firstOrNull { it.id == data.type }!!.color
        // monthInt must be non-null and is converted with toInt().
        return PaymentHistoryMonthViewData(
            monthInt = data.monthInt!!.toInt(),
            color = color,
        )
    }

    /**
     * Both title and value are required, unlike overview1 and overview2 in mapAccountToView, which
     * default to empty strings.
     */
    private fun mapToLabelValue(data: TitleValueData) = com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue(
        title = data.title!!,
        value = data.value!!,
    )

    /**
     * type is "past" for completed months and "future" for the upcoming month. The identifier is
     * the hashed title.
     */
    private fun mapToOverviewItemChangesViewData(changes: ChangesData, type: String) = ChangesViewData(
        identifier = changes.title!!.stableId,
        id = changes.id!!,
        code = changes.code!!,
        title = changes.title!!,
        description = changes.description!!,
        type = type,
    )

    /**
     * A month with null or empty changes takes its title from noChangesContent; otherwise it uses
     * its own title. noChangesDescription and noChangesCta are always filled, whichever case
     * applies.
     */
    private fun mapPreviousHistoryItemView(
        data: HistoryMonthData,
        noChangesContent: NoChangesContentData,
    ) = HistoryViewData(
        identifier = data.title!!.stableId,
        monthName = data.monthName!!,
        title = if (data.changes.isNullOrEmpty()) noChangesContent.title!! else data.title!!,
        changes = data.changes.orEmpty().map { mapToOverviewItemChangesViewData(it, "past") },
        noChangesDescription = noChangesContent.description!!,
        noChangesCta = noChangesContent.ctaTitle!!,
        scoreChange = data.scoreChange,
        score = data.score!!,
        description = data.description!!,
    )

    /**
     * The icon stays null when the banner has no icon or no Android variant.
     */
    private fun mapBadgeAction(data: DebtOverviewInfoBannerData) = IconBannerViewData(
        text = data.text,
        iconUrl = data.iconUrl?.android?.getImageForDensity(density),
    )

    /**
     * Copies every summary field unchanged.
     */
    private fun mapToSummaryViewData(summary: DebtOverviewItemSummaryData) = DebtOverviewItemSummaryViewData(
        title = summary.title,
        percentage = summary.percentage,
        limit = summary.limit,
        amount = summary.amount,
        change = summary.change,
        progress = summary.progress,
    )

    /**
     * title, description and destination are all required.
     */
    private fun mapToAccountDetailBetterDealViewData(data: FindBetterDealCtaData) = AccountDetailBetterDealViewData(
        title = data.title!!,
        description = data.description!!,
        destination = data.destination!!,
    )

    /**
     * A null tracking value becomes empty through orEmpty.
     */
    private fun mapToDisputeCtaView(data: DisputeCtaData) = DisputeCtaViewData(
        title = data.title,
        destination = data.destination,
        tracking = data.tracking.orEmpty(),
    )

    /**
     * A non-null overrideValue wins; otherwise data.value is required. For example, override 12
     * with data.value 5 gives 12.
     */
    private fun mapToScoreViewData(data: ScoreData, overrideValue: Int?) = ScoreViewData(
        title = data.title!!,
        value = overrideValue ?: data.value!!,
    )

    /**
     * The id is the receiver's hashCode widened to Long, so equal strings always get equal ids.
     * For other types it follows whatever hashCode that type defines.
     */
    private val Any.stableId get() = hashCode().toLong()

    /**
     * value.toString() turns a null colour into the text "null".
     */
    private fun colorError(value: String?) = ColorParser.ColorErrorConfig("ReportOverviewData", "incorrectValue" to value.toString())

    /**
     * Returns the month index to select when none is given: the upcoming row if it has changes,
     * otherwise the last past month, or -1 if there is neither.
     */
    private fun List<HistoryData>.findInsertIndex(): Int {
        var index = this.listIterator(this.size)
        // Walks backwards from the end, stopping at the first upcoming row found.
        while (index.hasPrevious()) {
            val item = index.previous()
            if (item is UpcomingHistoryViewData) {
                // A null or empty changes list does not count. It breaks out to the second search
                // instead of returning.
                if (item.changes?.isNotEmpty() == true) {
                    // For [H0, H1, H2, U] where U has changes, this returns 3.
                    return this.indexOf(item)
                }
                break
            }
        }

        // Starts a fresh iterator from the end to find the last past-month row.
        index = this.listIterator(this.size)
        while (index.hasPrevious()) {
            val item = index.previous()
            if (item is HistoryViewData) {
                // After previous(), nextIndex() is the index of the item just returned. For [H0,
                // H1, H2, U] with U empty, this returns 2.
                return index.nextIndex()
            }
        }

        // Reached only when there are no past months and the upcoming row has no changes.
        return -1
    }
}
