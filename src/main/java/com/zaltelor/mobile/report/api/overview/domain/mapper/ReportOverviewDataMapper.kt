/*
 * Converts a report DTO tree into the matching creditreport model tree. dtoToReport splits the
 * input into five parts: overview, searches, accounts, personal and corrections. Each part's
 * mapper calls smaller mappers down to leaf pairs such as TitleValueData. The class holds no
 * fields, so one instance can be reused and its public mappers can be called in any order.
 * Optional input becomes null, or is dropped from lists through mapNotNull. Required fields are
 * asserted with !!, and the resulting NullPointerException is not caught anywhere, so one missing
 * required field deep in a section fails the whole top-level call.
 */
package com.zaltelor.mobile.report.api.overview.domain.mapper

import com.zaltelor.mobile.creditreport.model.AccountDetailData
import com.zaltelor.mobile.creditreport.model.AccountDetailOffersCtaDto as AccountDetailOffersCtaData
import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.creditreport.model.AccountSectionData
import com.zaltelor.mobile.creditreport.model.AccountsData
import com.zaltelor.mobile.creditreport.model.AccountsOverviewData
import com.zaltelor.mobile.creditreport.model.AndroidProviderImageData
import com.zaltelor.mobile.creditreport.model.CorrectionsCtaData
import com.zaltelor.mobile.creditreport.model.CorrectionsData
import com.zaltelor.mobile.creditreport.model.CorrectionsItemData
import com.zaltelor.mobile.creditreport.model.CorrectionsNoContentData
import com.zaltelor.mobile.creditreport.model.ChangesData
import com.zaltelor.mobile.creditreport.model.ChangesSectionData
import com.zaltelor.mobile.creditreport.model.ConnectOBData
import com.zaltelor.mobile.creditreport.model.ConnectionsAndOtherNamesData
import com.zaltelor.mobile.creditreport.model.ConnectionsAndOtherNamesItemData
import com.zaltelor.mobile.creditreport.model.CtaData
import com.zaltelor.mobile.creditreport.model.DebtOverviewAccountData
import com.zaltelor.mobile.creditreport.model.DebtOverviewCategoryData
import com.zaltelor.mobile.creditreport.model.DebtOverviewCategoryDetailData
import com.zaltelor.mobile.creditreport.model.DebtOverviewCtaData
import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import com.zaltelor.mobile.creditreport.model.DebtOverviewDisclaimerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewFooterSectionData
import com.zaltelor.mobile.creditreport.model.DebtOverviewHeaderInfoBannerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewInfoBannerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewItemSummaryData
import com.zaltelor.mobile.creditreport.model.DisputeCtaData
import com.zaltelor.mobile.creditreport.model.ElectoralRollAddressInformationData
import com.zaltelor.mobile.creditreport.model.ElectoralRollAdditionalDetailsData
import com.zaltelor.mobile.creditreport.model.ElectoralRollData
import com.zaltelor.mobile.creditreport.model.ElectoralRollDatesInformationData
import com.zaltelor.mobile.creditreport.model.ElectoralRollDetailsData
import com.zaltelor.mobile.creditreport.model.ElectoralRollItemData
import com.zaltelor.mobile.creditreport.model.FeatureLabelData
import com.zaltelor.mobile.creditreport.model.FindBetterDealCtaData
import com.zaltelor.mobile.creditreport.model.HeaderData
import com.zaltelor.mobile.creditreport.model.HistoryData
import com.zaltelor.mobile.creditreport.model.HistoryMonthData
import com.zaltelor.mobile.creditreport.model.ImageData
import com.zaltelor.mobile.creditreport.model.InsightItemData
import com.zaltelor.mobile.creditreport.model.InsightStatusData
import com.zaltelor.mobile.creditreport.model.InsightsSectionData
import com.zaltelor.mobile.creditreport.model.NavigationData
import com.zaltelor.mobile.creditreport.model.NavigationSectionData
import com.zaltelor.mobile.creditreport.model.NextReportData
import com.zaltelor.mobile.creditreport.model.NoChangesContentData
import com.zaltelor.mobile.creditreport.model.OffersCtaData
import com.zaltelor.mobile.creditreport.model.OpenOBDashboardData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryMonthData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryTypeData
import com.zaltelor.mobile.creditreport.model.PaymentHistoryYearData
import com.zaltelor.mobile.creditreport.model.PersonalAddressData
import com.zaltelor.mobile.creditreport.model.PersonalData
import com.zaltelor.mobile.creditreport.model.PersonalInformationData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationAdditionalDetailsData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationDatesData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationDetailsData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationItemData
import com.zaltelor.mobile.creditreport.model.ProviderData
import com.zaltelor.mobile.creditreport.model.PublicInformationAdditionalDetailsData
import com.zaltelor.mobile.creditreport.model.PublicInformationData
import com.zaltelor.mobile.creditreport.model.PublicInformationDetailsData
import com.zaltelor.mobile.creditreport.model.PublicInformationItemData
import com.zaltelor.mobile.creditreport.model.ReportData
import com.zaltelor.mobile.creditreport.model.ReportOverviewData
import com.zaltelor.mobile.creditreport.model.ReportPersonalDebtRestructuringData
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionData
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionItemData
import com.zaltelor.mobile.creditreport.model.ScoreData
import com.zaltelor.mobile.creditreport.model.SearchDetailData
import com.zaltelor.mobile.creditreport.model.SearchGroupItemData
import com.zaltelor.mobile.creditreport.model.SearchListData
import com.zaltelor.mobile.creditreport.model.SearchListItemData
import com.zaltelor.mobile.creditreport.model.SearchValueData
import com.zaltelor.mobile.creditreport.model.SearchesData
import com.zaltelor.mobile.creditreport.model.SearchesGroupData
import com.zaltelor.mobile.creditreport.model.TitleValueData
import com.zaltelor.mobile.creditreport.model.UpcomingData
import com.zaltelor.mobile.report.dto.AccountDetailDto
import com.zaltelor.mobile.report.dto.AccountDetailOffersCtaDto
import com.zaltelor.mobile.report.dto.AccountDto
import com.zaltelor.mobile.report.dto.AccountSectionDto
import com.zaltelor.mobile.report.dto.AccountsDto
import com.zaltelor.mobile.report.dto.AccountsOverviewDto
import com.zaltelor.mobile.report.dto.AndroidImageDto
import com.zaltelor.mobile.report.dto.ChangesDto
import com.zaltelor.mobile.report.dto.ChangesSectionDto
import com.zaltelor.mobile.report.dto.ConnectOBDto
import com.zaltelor.mobile.report.dto.ConnectionsAndOtherNamesDto
import com.zaltelor.mobile.report.dto.CorrectionsCtaDto
import com.zaltelor.mobile.report.dto.CorrectionsDto
import com.zaltelor.mobile.report.dto.CorrectionsItemDto
import com.zaltelor.mobile.report.dto.CorrectionsNoContentDto
import com.zaltelor.mobile.report.dto.CtaDto
import com.zaltelor.mobile.report.dto.DebtOverviewAccountDto
import com.zaltelor.mobile.report.dto.DebtOverviewCategoryDetailDto
import com.zaltelor.mobile.report.dto.DebtOverviewCategoryDto
import com.zaltelor.mobile.report.dto.DebtOverviewCtaDto
import com.zaltelor.mobile.report.dto.DebtOverviewDisclaimerDto
import com.zaltelor.mobile.report.dto.DebtOverviewDto
import com.zaltelor.mobile.report.dto.DebtOverviewFooterSectionDto
import com.zaltelor.mobile.report.dto.DebtOverviewHeaderInfoBannerDto
import com.zaltelor.mobile.report.dto.DebtOverviewInfoBannerDto
import com.zaltelor.mobile.report.dto.DebtOverviewItemSummaryDto
import com.zaltelor.mobile.report.dto.DebtRestructuringDto
import com.zaltelor.mobile.report.dto.DisputeCtaDto
import com.zaltelor.mobile.report.dto.ElectoralRollDto
import com.zaltelor.mobile.report.dto.FeatureLabelDto
import com.zaltelor.mobile.report.dto.FindBetterDealCtaDto
import com.zaltelor.mobile.report.dto.HeaderSectionDto
import com.zaltelor.mobile.report.dto.HistoryDto
import com.zaltelor.mobile.report.dto.HistoryMonthDto
import com.zaltelor.mobile.report.dto.ImageDto
import com.zaltelor.mobile.report.dto.InsightDto
import com.zaltelor.mobile.report.dto.InsightStatusDto
import com.zaltelor.mobile.report.dto.InsightsSectionDto
import com.zaltelor.mobile.report.dto.NavigationDto
import com.zaltelor.mobile.report.dto.NavigationSectionDto
import com.zaltelor.mobile.report.dto.NextReportDto
import com.zaltelor.mobile.report.dto.NoChangesContentDto
import com.zaltelor.mobile.report.dto.OffersCtaDto
import com.zaltelor.mobile.report.dto.OpenOBDashboardDto
import com.zaltelor.mobile.report.dto.PaymentHistoryDto
import com.zaltelor.mobile.report.dto.PaymentHistoryMonthDto
import com.zaltelor.mobile.report.dto.PaymentHistoryTypeDto
import com.zaltelor.mobile.report.dto.PaymentHistoryYearDto
import com.zaltelor.mobile.report.dto.PersonalAddressDto
import com.zaltelor.mobile.report.dto.PersonalDto
import com.zaltelor.mobile.report.dto.PersonalInformationDto
import com.zaltelor.mobile.report.dto.PersonalSectionDto
import com.zaltelor.mobile.report.dto.ProtectiveRegistrationDto
import com.zaltelor.mobile.report.dto.ProviderDto
import com.zaltelor.mobile.report.dto.PublicInformationDto
import com.zaltelor.mobile.report.dto.ReportDto
import com.zaltelor.mobile.report.dto.ReportOverviewDto
import com.zaltelor.mobile.report.dto.ScoreDto
import com.zaltelor.mobile.report.dto.SearchDetailDto
import com.zaltelor.mobile.report.dto.SearchGroupItemDto
import com.zaltelor.mobile.report.dto.SearchListDto
import com.zaltelor.mobile.report.dto.SearchListItemDto
import com.zaltelor.mobile.report.dto.SearchValueDto
import com.zaltelor.mobile.report.dto.SearchesDto
import com.zaltelor.mobile.report.dto.SearchesGroupDto
import com.zaltelor.mobile.report.dto.TitleValueDto
import com.zaltelor.mobile.report.dto.UpcomingDto

/**
 * The class has one small function per DTO type, which is why the function-count lint check is
 * suppressed here.
 */
@Suppress("TooManyFunctions")
class ReportOverviewDataMapper {

    /**
     * The hard and soft lists are mapped independently, so a report can carry one without the
     * other; an absent list stays null rather than becoming an empty SearchListData.
     */
    fun dtoToSearches(dto: SearchesDto) =
        SearchesData(
            title = dto.title,
            headline = dto.headline,
            hard = dto.hard?.let(::dtoToSearchesListData),
            soft = dto.soft?.let(::dtoToSearchesListData)
        )

    /**
     * Public entry point that accepts null and returns null, so callers can pass a report's
     * accounts field straight through without a guard.
     */
    fun dtoToAccounts(dto: AccountsDto?): AccountsData? {
        if (dto == null) return null

        // Each of the eight categories goes through the same nullable section mapper. A category
        // missing from the DTO becomes a null section, not an empty one, so the UI has to tell
        // "absent" apart from "zero accounts".
        return AccountsData(
            creditCards = dtoToAccountSection(dto.creditCards),
            currentAccounts = dtoToAccountSection(dto.currentAccounts),
            telecoms = dtoToAccountSection(dto.telecoms),
            utilities = dtoToAccountSection(dto.utilities),
            mortgages = dtoToAccountSection(dto.mortgages),
            loans = dtoToAccountSection(dto.loans),
            other = dtoToAccountSection(dto.other),
            vehicleFinance = dtoToAccountSection(dto.vehicleFinance)
        )
    }

    /**
     * Renames fields on the way through: connectId becomes crossSellId and destination becomes
     * deeplink. The other fields, including isDismissible, are copied as sent.
     */
    private fun dtoToCrossSell(dto: ConnectOBDto?): ConnectOBData? {
        if (dto == null) return null
        return ConnectOBData(
            crossSellId = dto.connectId,
            deeplink = dto.destination,
            ctaTitle = dto.ctaTitle,
            iconUrl = dto.iconUrl,
            title = dto.title,
            description = dto.description,
            isDismissible = dto.isDismissible,
        )
    }

    /**
     * AccountsData are mapped with map, not mapNotNull, so the list length always equals the DTO's.
     * numberOfAccounts is copied as sent and is not recomputed from that list.
     */
    private fun dtoToAccountSection(dto: AccountSectionDto?): AccountSectionData? {
        if (dto == null) return null
        return AccountSectionData(
            title = dto.title,
            numberOfAccounts = dto.numberOfAccounts,
            accounts = dto.accounts?.map(::dtoToAccount)
        )
    }

    /**
     * Uses the same account mapper as the full accounts section, so both screens show the same
     * AccountItemData shape for an account.
     */
    private fun dtoToAccountsOverview(dto: AccountsOverviewDto?): AccountsOverviewData? {
        // Null input gives null, but a present block with no sectionId throws at the !! below.
        // That aborts dtoToReportOverview and, with it, dtoToReport.
        if (dto == null) return null
        return AccountsOverviewData(
            sectionId = dto.sectionId!!,
            title = dto.title,
            detailCtaTitle = dto.detailCtaTitle,
            accounts = dto.accounts?.map(::dtoToAccount)
        )
    }

    /**
     * Public so that other callers can map a single account. Overview rows drop null entries, the
     * image and detail go through their own nullable mappers, and cta is built only when the DTO
     * has one.
     */
    @Suppress("CyclomaticComplexMethod")
    fun dtoToAccount(dto: AccountDto) =
        AccountItemData(
            id = dto.id,
            type = dto.type,
            typeId = dto.typeId,
            name = dto.name,
            image = dtoToImage(dto.image),
            primaryHexColor = dto.primaryHexColor,
            status = dto.status,
            overview = dto.overview?.mapNotNull(::dtoToTitleValue),
            detail = dtoToAccountDetail(dto.detail),
            cta = dto.cta?.let(::dtoToCta)
        )

    /**
     * Returns null only when the ImageDto itself is absent. A present ImageDto whose android field
     * is null still yields an ImageData that wraps a null AndroidProviderImageData.
     */
    private fun dtoToImage(dto: ImageDto?): ImageData? = dto?.let {
        ImageData(dtoToAndroidProviderImage(it.android))
    }

    /**
     * Nullable in and out, so it works both inside mapNotNull, where nulls are dropped from lists,
     * and directly on single optional fields such as an address, where null passes through.
     */
    private fun dtoToTitleValue(dto: TitleValueDto?): TitleValueData? =
        dto?.let {
            TitleValueData(
                title = it.title,
                value = it.value
            )
        }

    /**
     * Plain copy; destination is passed on unchanged and is not parsed or checked here.
     */
    private fun dtoToCta(dto: CtaDto): CtaData =
        CtaData(
            title = dto.title,
            destination = dto.destination,
        )

    /**
     * Null entries in overview and additionalInfo are filtered out. The offers CTA and the
     * find-better-deal CTA each map to null when absent, so the detail screen has to handle either
     * being missing.
     */
    private fun dtoToAccountDetail(dto: AccountDetailDto?): AccountDetailData? {
        if (dto == null) return null

        return AccountDetailData(
            overview = dto.overview?.mapNotNull(::dtoToTitleValue),
            accountNumber = dto.accountNumber,
            paymentHistory = dtoToPaymentHistory(dto.paymentHistory),
            additionalInfo = dto.additionalInfo?.mapNotNull(::dtoToTitleValue),
            address = dtoToTitleValue(dto.address),
            disputeCta = dto.disputeCta?.let(::dtoToRaiseDisputeCta),
            findBetterDealCta = dto.findBetterDealCta?.let(::dtoToFindBetterDealCta),
            offersCta = accountDetailOffersCtaDtoToAccountDetailOffersCtaDto(dto.offersCta)
        )
    }

    /**
     * AccountDetailOffersCtaData is an import alias for the model-side AccountDetailOffersCtaDto,
     * so despite the name this converts from the report DTO to the model. tracking is copied into
     * a new HashMap, so the model holds its own map and later changes to the DTO's map do not show
     * through.
     */
    private fun accountDetailOffersCtaDtoToAccountDetailOffersCtaDto(
        dto: AccountDetailOffersCtaDto?
    ): AccountDetailOffersCtaData? =
        dto?.let {
            AccountDetailOffersCtaData(
                id = it.id,
                title = it.title,
                description = it.description,
                destination = it.destination,
                image = dtoToImage(it.image),
                tracking = it.tracking?.let { tracking -> HashMap(tracking) }
            )
        }

    /**
     * Title and destination are asserted and throw when missing. tracking is assigned by
     * reference, not copied as it is for the offers CTA.
     */
    private fun dtoToRaiseDisputeCta(dto: DisputeCtaDto): DisputeCtaData =
        DisputeCtaData(
            title = dto.title!!,
            destination = dto.destination!!,
            tracking = dto.tracking
        )

    /**
     * Copies title, description and destination as sent; nothing is asserted, so a present DTO
     * with empty fields still yields a CTA.
     */
    private fun dtoToFindBetterDealCta(dto: FindBetterDealCtaDto?): FindBetterDealCtaData? {
        if (dto == null) return null
        return FindBetterDealCtaData(
            title = dto.title,
            description = dto.description,
            destination = dto.destination
        )
    }

    /**
     * Legend entries for the payment grid; the caller drops null entries through mapNotNull.
     */
    private fun dtoToPaymentHistoryType(dto: PaymentHistoryTypeDto?): PaymentHistoryTypeData? {
        if (dto == null) return null
        return PaymentHistoryTypeData(
            id = dto.id,
            title = dto.title,
            hexColor = dto.hexColor
        )
    }

    /**
     * monthInt is turned into text with toString, so a value of 3 reaches the model as "3". type
     * is copied as sent and is not checked against the paymentTypes legend.
     */
    private fun dtoToPaymentHistoryMonth(dto: PaymentHistoryMonthDto?): PaymentHistoryMonthData? {
        if (dto == null) return null
        return PaymentHistoryMonthData(
            monthInt = dto.monthInt.toString(),
            type = dto.type
        )
    }

    /**
     * Null months are dropped but order is kept, so a year sent as [Jan, null, Mar] maps to two
     * months, Jan then Mar.
     */
    private fun dtoToPaymentHistoryYear(dto: PaymentHistoryYearDto?): PaymentHistoryYearData? {
        if (dto == null) return null
        return PaymentHistoryYearData(
            title = dto.title,
            payments = dto.payments?.mapNotNull(::dtoToPaymentHistoryMonth)
        )
    }

    /**
     * Shared by the account detail screen and the report overview, so a change here affects both.
     * Null years and null legend types are filtered out independently.
     */
    private fun dtoToPaymentHistory(dto: PaymentHistoryDto?): PaymentHistoryData? {
        if (dto == null) return null
        return PaymentHistoryData(
            sectionId = dto.sectionId,
            title = dto.title,
            description = dto.description,
            years = dto.years?.mapNotNull(::dtoToPaymentHistoryYear),
            paymentTypes = dto.paymentTypes?.mapNotNull(::dtoToPaymentHistoryType)
        )
    }

    /**
     * accounts is mapped before the constructor runs, and accounts!! then throws if the list was
     * absent. id, title, debtSummary and detail are required as well. tracking falls back to an
     * empty map, while iconUrl and infoBanner may be null.
     */
    private fun dtoToDebtOverviewCategory(dto: DebtOverviewCategoryDto): DebtOverviewCategoryData {
        val accounts = dto.accounts?.map(::dtoToDebtOverviewAccount)
        return DebtOverviewCategoryData(
            id = dto.id!!,
            title = dto.title!!,
            iconUrl = dtoToImage(dto.iconUrl),
            debtSummary = dtoToDebtOverviewItemSummary(dto.debtSummary!!),
            accounts = accounts!!,
            tracking = dto.tracking ?: emptyMap(),
            infoBanner = dto.infoBanner?.let(::dtoToDebtOverviewInfoBanner),
            detail = dtoToDebtOverviewDetail(dto.detail!!)
        )
    }

    /**
     * Title, destination and tracking are required. Unlike categories and accounts, a missing
     * tracking map here throws instead of defaulting to empty.
     */
    private fun dtoToDebtOverviewCta(dto: DebtOverviewCtaDto): DebtOverviewCtaData {
        return DebtOverviewCtaData(
            title = dto.title!!,
            description = dto.description,
            destination = dto.destination!!,
            iconUrl = dtoToImage(dto.iconUrl),
            tracking = dto.tracking!!
        )
    }

    /**
     * Title and description are required, but the banner's CTA is optional and stays null when
     * absent.
     */
    private fun dtoToDebtOverviewHeaderInfoBanner(dto: DebtOverviewHeaderInfoBannerDto): DebtOverviewHeaderInfoBannerData {
        return DebtOverviewHeaderInfoBannerData(
            title = dto.title!!,
            description = dto.description!!,
            cta = dto.cta?.let(::dtoToDebtOverviewCta)
        )
    }

    /**
     * Unlike the header banner, the footer's CTA is required, so a footer without one throws.
     */
    private fun dtoToDebtOverviewFooterSection(dto: DebtOverviewFooterSectionDto): DebtOverviewFooterSectionData {
        return DebtOverviewFooterSectionData(
            title = dto.title!!,
            description = dto.description!!,
            cta = dtoToDebtOverviewCta(dto.cta!!)
        )
    }

    /**
     * Both the text and the CTA must be present or this throws.
     */
    private fun dtoToDebtOverviewDisclaimer(dto: DebtOverviewDisclaimerDto): DebtOverviewDisclaimerData {
        return DebtOverviewDisclaimerData(
            text = dto.text!!,
            cta = dtoToDebtOverviewCta(dto.cta!!)
        )
    }

    /**
     * All three parts are optional and mapped independently, but once a part is present its own
     * required fields are asserted.
     */
    private fun dtoToDebtOverviewDetail(dto: DebtOverviewCategoryDetailDto): DebtOverviewCategoryDetailData {
        return DebtOverviewCategoryDetailData(
            headerInfoBanner = dto.headerInfoBanner?.let(::dtoToDebtOverviewHeaderInfoBanner),
            footerSection = dto.footerSection?.let(::dtoToDebtOverviewFooterSection),
            disclaimer = dto.disclaimer?.let(::dtoToDebtOverviewDisclaimer)
        )
    }

    /**
     * The !! fires only when the iconUrl DTO is absent. A present ImageDto with no android images
     * still passes, because dtoToImage wraps a null.
     */
    private fun dtoToDebtOverviewInfoBanner(dto: DebtOverviewInfoBannerDto): DebtOverviewInfoBannerData {
        return DebtOverviewInfoBannerData(
            iconUrl = dtoToImage(dto.iconUrl)!!,
            text = dto.text!!
        )
    }

    /**
     * Only title and amount are required; percentage, limit, progress and change pass through as
     * sent, possibly null.
     */
    private fun dtoToDebtOverviewItemSummary(dto: DebtOverviewItemSummaryDto): DebtOverviewItemSummaryData =
        DebtOverviewItemSummaryData(
            title = dto.title!!,
            amount = dto.amount!!,
            percentage = dto.percentage,
            limit = dto.limit,
            progress = dto.progress,
            change = dto.change
        )

    /**
     * A missing tracking map becomes emptyMap(), so the model never holds a null tracking map for
     * an account.
     */
    private fun dtoToDebtOverviewAccount(dto: DebtOverviewAccountDto): DebtOverviewAccountData {
        return DebtOverviewAccountData(
            id = dto.id!!,
            title = dto.title!!,
            iconUrl = dtoToImage(dto.iconUrl),
            debtSummary = dtoToDebtOverviewItemSummary(dto.debtSummary!!),
            tracking = (dto.tracking ?: emptyMap())
        )
    }

    /**
     * items!! throws when the list is absent. Null entries are then dropped before the strict
     * category mapping, so items [a, null, b] give two categories.
     */
    private fun dtoToDebtOverview(dto: DebtOverviewDto): DebtOverviewData {
        return DebtOverviewData(
            sectionId = dto.sectionId!!,
            title = dto.title!!,
            description = dto.description!!,
            categories = dto.items!!.filterNotNull().map(::dtoToDebtOverviewCategory)
        )
    }

    /**
     * Area and market scores and the score change map to null
     * on their own when absent.
     */
    private fun dtoToHeaderOverview(dto: HeaderSectionDto?): HeaderData? {
        // Called with the overview DTO's score field, which carries the whole header section.
        // score, maxScore and scoreBand are copied without change.
        if (dto == null) return null
        return HeaderData(
            score = dto.score,
            maxScore = dto.maxScore,
            scoreBand = dto.scoreBand,
            areaScore = dtoToScore(dto.areaScore),
            marketScore = dtoToScore(dto.marketScore),
            scoreChange = dtoToScore(dto.scoreChange),
            provider = dtoToProvider(dto.provider)
        )
    }

    /**
     * Copies the five density-specific image values as sent; choosing a density is left to the
     * consumer.
     */
    private fun dtoToAndroidProviderImage(dto: AndroidImageDto?): AndroidProviderImageData? {
        if (dto == null) return null
        return AndroidProviderImageData(
            mdpi = dto.mdpi,
            hdpi = dto.hdpi,
            xhdpi = dto.xhdpi,
            xxhdpi = dto.xxhdpi,
            xxxhdpi = dto.xxxhdpi
        )
    }

    /**
     * The provider name is copied; the logo goes through dtoToImage with the same null rules as
     * other images.
     */
    private fun dtoToProvider(dto: ProviderDto?): ProviderData? {
        if (dto == null) return null
        return ProviderData(
            name = dto.name,
            image = dtoToImage(dto.image)
        )
    }

    /**
     * Shared by area score, market score and score change, so all three share the title/value
     * shape.
     */
    private fun dtoToScore(dto: ScoreDto?): ScoreData? {
        if (dto == null) return null
        return ScoreData(
            title = dto.title,
            value = dto.value,
        )
    }

    /**
     * history is optional, but upcoming is asserted, so a changes section without upcoming throws.
     */
    private fun dtoToChangesSection(dto: ChangesSectionDto?): ChangesSectionData? {
        if (dto == null) return null
        return ChangesSectionData(
            history = dtoToHistory(dto.history),
            upcoming = dtoToUpcoming(dto.upcoming!!)
        )
    }

    /**
     * Shared by history and upcoming, which both show the same empty-state shape.
     */
    private fun dtoToNoChangesContent(dto: NoChangesContentDto): NoChangesContentData {
        return NoChangesContentData(
            title = dto.title,
            description = dto.description,
            ctaTitle = dto.ctaTitle,
        )
    }

    /**
     * id and code are both carried over; here, unlike insights, no field is renamed.
     */
    private fun dtoToChanges(dto: ChangesDto): ChangesData {
        return ChangesData(
            id = dto.id,
            code = dto.code,
            title = dto.title,
            description = dto.description,
        )
    }

    /**
     * nextReport is required. changes uses map instead of mapNotNull, so the list keeps every
     * element the DTO sends.
     */
    private fun dtoToUpcoming(dto: UpcomingDto): UpcomingData {
        return UpcomingData(
            title = dto.title,
            nextReport = dtoToNextReport(dto.nextReport!!),
            noChangesContent = dto.noChangesContent?.let(::dtoToNoChangesContent),
            changes = dto.changes?.map { dtoToChanges(it) }
        )
    }

    /**
     * timeUntilNextReport is copied as sent; no date arithmetic is done here.
     */
    private fun dtoToNextReport(dto: NextReportDto) =
        NextReportData(
            title = dto.title,
            timeUntilNextReport = dto.timeUntilNextReport,
            text = dto.text
        )

    /**
     * Null months are dropped from changes, while the empty-state content is mapped only when
     * present.
     */
    private fun dtoToHistory(dto: HistoryDto?): HistoryData? {
        if (dto == null) return null
        return HistoryData(
            changes = dto.changes?.mapNotNull(::dtoToMonthHistory),
            noChangesContent = dto.noChangesContent?.let(::dtoToNoChangesContent)
        )
    }

    /**
     * The month's own change list uses map, with no null filtering, unlike the month list above
     * it.
     */
    private fun dtoToMonthHistory(dto: HistoryMonthDto?): HistoryMonthData? {
        if (dto == null) return null
        return HistoryMonthData(
            monthName = dto.monthName,
            scoreChange = dto.scoreChange,
            score = dto.score,
            description = dto.description,
            title = dto.title,
            changes = dto.changes?.map(::dtoToChanges)
        )
    }

    /**
     * Name and color are copied as sent; the color value is not parsed here.
     */
    private fun dtoToInsightStatus(dto: InsightStatusDto?): InsightStatusData? {
        if (dto == null) return null
        return InsightStatusData(
            name = dto.name,
            color = dto.color
        )
    }

    /**
     * The model's id comes from the DTO's code field; there is no separate id on the DTO side.
     */
    private fun dtoToInsight(dto: InsightDto): InsightItemData {
        return InsightItemData(
            id = dto.code,
            title = dto.title,
            description = dto.description,
            impact = dto.impact,
            status = dtoToInsightStatus(dto.status),
        )
    }

    /**
     * sectionId is asserted, so a present insights block without one throws. A missing insights
     * list stays null rather than empty.
     */
    private fun dtoToInsightsSection(dto: InsightsSectionDto?): InsightsSectionData? {
        if (dto == null) return null

        return InsightsSectionData(
            sectionId = dto.sectionId!!,
            title = dto.title,
            insights = dto.insights?.map(::dtoToInsight)
        )
    }

    /**
     * Entries carry an optional image through the shared dtoToImage mapper.
     */
    private fun dtoToNavigationSection(dto: NavigationSectionDto): NavigationSectionData {
        return NavigationSectionData(
            title = dto.title,
            description = dto.description,
            destination = dto.destination,
            image = dtoToImage(dto.image)
        )
    }

    /**
     * Sections are mapped with map, so list length matches the DTO's.
     */
    private fun dtoToNavigation(dto: NavigationDto): NavigationData {
        return NavigationData(
            title = dto.title,
            sections = dto.sections?.map(::dtoToNavigationSection)
        )
    }

    /**
     * type, image, title, description and destination are required; only ctaTitle may be null. The
     * image assertion fails only when the image DTO itself is absent.
     */
    private fun dtoToOffersCta(dto: OffersCtaDto?): OffersCtaData? {
        if (dto == null) return null
        return OffersCtaData(
            type = dto.type!!,
            image = dtoToImage(dto.image)!!,
            title = dto.title!!,
            description = dto.description!!,
            destination = dto.destination!!,
            ctaTitle = dto.ctaTitle
        )
    }

    /**
     * ctaTitle is renamed to ctaLabel. featureLabel is optional, while title, description,
     * ctaTitle and destination must be present.
     */
    private fun dtoToOBDashboardData(dto: OpenOBDashboardDto?): OpenOBDashboardData? {
        if (dto == null) return null
        return OpenOBDashboardData(
            featureLabel = dtoToFeatureLabelData(dto.featureLabel),
            title = dto.title!!,
            description = dto.description!!,
            ctaLabel = dto.ctaTitle!!,
            destination = dto.destination!!,
            segment = dto.segment,
            isEntryPoint = dto.isEntryPoint
        )
    }

    /**
     * The label as a whole may be absent, but a present label needs both title and
     * backgroundColor, or it throws.
     */
    private fun dtoToFeatureLabelData(dto: FeatureLabelDto?): FeatureLabelData? {
        if (dto == null) return null
        return FeatureLabelData(
            title = dto.title!!,
            backgroundColor = dto.backgroundColor!!
        )
    }

    /**
     * Overview, accounts and corrections take nullable input directly, while searches and personal
     * are guarded with let. Any absent part becomes null in the ReportData.
     */
    fun dtoToReport(dto: ReportDto) =
        ReportData(
            overview = dtoToReportOverview(dto.overview),
            searches = dto.searches?.let(::dtoToSearches),
            accounts = dtoToAccounts(dto.accounts),
            personal = dto.personal?.let(::dtoToPersonal),
            corrections = dto.corrections?.let(::dtoToCorrections)
        )

    /**
     * Returns null when the whole overview is absent. Each sub-section is mapped on its own, so a
     * missing sub-section becomes null on its own without blanking the rest. NavigationData is the
     * exception: dtoToNavigation takes a non-null DTO, so it is expected to be present.
     */
    private fun dtoToReportOverview(dto: ReportOverviewDto?) =
        dto?.let {
            // Every nullable sub-section, navigation included, is either guarded with let or
            // passed to a mapper that accepts null. The overview DTO's score, connectOB and
            // openOBDashboardDto fields feed header, crossSell and openOBDashboardData.
            ReportOverviewData(
                debtOverview = it.debtOverview?.let(::dtoToDebtOverview),
                accounts = dtoToAccountsOverview(it.accounts),
                paymentHistory = it.paymentHistory?.let(::dtoToPaymentHistory),
                header = dtoToHeaderOverview(it.score),
                changes = dtoToChangesSection(it.changes),
                insights = dtoToInsightsSection(it.insights),
                navigation = it.navigation?.let(::dtoToNavigation),
                offersCta = dtoToOffersCta(it.offersCta),
                crossSell = dtoToCrossSell(it.connectOB),
                openOBDashboardData = dtoToOBDashboardData(it.openOBDashboardDto)
            )
        }

    /**
     * displayChangeAddressCta is copied as sent; this mapper does not decide whether the
     * change-address CTA appears.
     */
    private fun dtoToPersonalAddress(dto: PersonalAddressDto?): PersonalAddressData? {
        if (dto == null) return null
        return PersonalAddressData(
            title = dto.title,
            value = dto.value,
            changeCtaTitle = dto.changeCtaTitle,
            displayChangeAddressCta = dto.displayChangeAddressCta
        )
    }

    /**
     * Name and dob are always passed to the mapper, and a null gives a null TitleValueData.
     * idDocuments and gender are mapped only when present.
     */
    private fun dtoToPersonalInformation(dto: PersonalInformationDto?): PersonalInformationData? {
        if (dto == null) return null

        return PersonalInformationData(
            title = dto.title,
            name = dtoToTitleValue(dto.name),
            dateOfBirth = dtoToTitleValue(dto.dob),
            idDocuments = dto.idDocuments?.let(::dtoToTitleValue),
            gender = dto.gender?.let(::dtoToTitleValue),
            address = dtoToPersonalAddress(dto.address),
        )
    }

    /**
     * dates and additionalDetails both go through the additional-details mapper, since both DTO
     * fields share that type; they differ only in content.
     */
    private fun dtoToPublicInformationDetails(
        dto: PublicInformationDto.DetailsDto?
    ): PublicInformationDetailsData? {
        if (dto == null) return null

        return PublicInformationDetailsData(
            title = dto.title,
            information = dto.information?.mapNotNull(::dtoToTitleValue),
            dates = dtoToPublicInformationAdditionalDetails(dto.dates),
            additionalDetails = dtoToPublicInformationAdditionalDetails(dto.additionalDetails)
        )
    }

    /**
     * Null rows are dropped from information, so the model list may be shorter than the DTO's.
     */
    private fun dtoToPublicInformationAdditionalDetails(
        dto: PublicInformationDto.AdditionalDetailsDto?
    ): PublicInformationAdditionalDetailsData? {
        if (dto == null) return null

        return PublicInformationAdditionalDetailsData(
            title = dto.title,
            information = dto.information?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * Public information entries hold a title, a value and optional details; a null details DTO
     * gives null details.
     */
    private fun dtoToPublicInformationItem(
        dto: PublicInformationDto.ItemDto?
    ): PublicInformationItemData? {
        if (dto == null) return null

        return PublicInformationItemData(
            title = dto.title,
            value = dto.value,
            details = dtoToPublicInformationDetails(dto.details)
        )
    }

    /**
     * noItemsMessage is copied so the screen can show it when items is empty or null; null items
     * are dropped.
     */
    private fun dtoToPublicInformation(dto: PublicInformationDto?): PublicInformationData? {
        if (dto == null) return null

        return PublicInformationData(
            title = dto.title,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.mapNotNull(::dtoToPublicInformationItem)
        )
    }

    /**
     * Items use map rather than mapNotNull, so the list keeps the DTO's length; null detail rows
     * are filtered one level down.
     */
    private fun dtoToConnectionsAndOtherNames(dto: ConnectionsAndOtherNamesDto): ConnectionsAndOtherNamesData {
        return ConnectionsAndOtherNamesData(
            title = dto.title,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.map(::dtoToConnectionsAndOtherNamesItem)
        )
    }

    private fun dtoToConnectionsAndOtherNamesItem(
        item: ConnectionsAndOtherNamesDto.ItemDto
    ): ConnectionsAndOtherNamesItemData {
        return ConnectionsAndOtherNamesItemData(
            title = item.title,
            value = item.value,
            details = item.details?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * Null rows are dropped from the electoral roll's additional details.
     */
    private fun dtoToElectoralRollAdditionalDetails(
        dto: ElectoralRollDto.AdditionalDetailsDto?
    ): ElectoralRollAdditionalDetailsData? {
        if (dto == null) return null

        return ElectoralRollAdditionalDetailsData(
            title = dto.title,
            items = dto.items?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * Null date rows are dropped in the same way.
     */
    private fun dtoToElectoralRollDatesInformation(
        dto: ElectoralRollDto.DatesInformationDto?
    ): ElectoralRollDatesInformationData? {
        if (dto == null) return null

        return ElectoralRollDatesInformationData(
            title = dto.title,
            dates = dto.dates?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * A single address pair; null gives null through dtoToTitleValue.
     */
    private fun dtoToElectoralRollAddressInformation(
        dto: ElectoralRollDto.AddressInformationDto?
    ): ElectoralRollAddressInformationData? {
        if (dto == null) return null

        return ElectoralRollAddressInformationData(
            title = dto.title,
            address = dtoToTitleValue(dto.address)
        )
    }

    /**
     * The three electoral roll detail blocks are mapped independently, so any one may be null
     * without affecting the others.
     */
    private fun dtoToElectoralRollDetails(
        dto: ElectoralRollDto.DetailsDto?
    ): ElectoralRollDetailsData? {
        if (dto == null) return null

        return ElectoralRollDetailsData(
            addressInformation = dtoToElectoralRollAddressInformation(dto.addressInformation),
            datesInformation = dtoToElectoralRollDatesInformation(dto.datesInformation),
            additionalDetails = dtoToElectoralRollAdditionalDetails(dto.additionalDetails)
        )
    }

    /**
     * Each entry keeps its title and value even when its details are absent.
     */
    private fun dtoToElectoralRollItem(dto: ElectoralRollDto.ItemDto?): ElectoralRollItemData? {
        if (dto == null) return null

        return ElectoralRollItemData(
            title = dto.title,
            value = dto.value,
            details = dtoToElectoralRollDetails(dto.details)
        )
    }

    /**
     * Null entries are dropped from the electoral roll list, and noItemsMessage is passed through
     * for the empty case.
     */
    private fun dtoToElectoralRoll(dto: ElectoralRollDto?): ElectoralRollData? {
        if (dto == null) return null

        return ElectoralRollData(
            title = dto.title,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.mapNotNull(::dtoToElectoralRollItem)
        )
    }

    /**
     * Null rows in protective registration additional details are dropped.
     */
    private fun dtoToProtectiveRegistrationAdditionalDetails(
        dto: ProtectiveRegistrationDto.AdditionalDetailsDto?
    ): ProtectiveRegistrationAdditionalDetailsData? {
        if (dto == null) return null

        return ProtectiveRegistrationAdditionalDetailsData(
            title = dto.title,
            items = dto.items?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * Uses its own dates DTO type, unlike public information, which reuses the additional-details
     * mapper for dates.
     */
    private fun dtoToProtectiveRegistrationDates(
        dto: ProtectiveRegistrationDto.DatesDto?
    ): ProtectiveRegistrationDatesData? {
        if (dto == null) return null

        return ProtectiveRegistrationDatesData(
            title = dto.title,
            information = dto.information?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * information rows, dates and additional details are mapped independently; null rows are
     * dropped at each level.
     */
    private fun dtoToProtectiveRegistrationDetails(
        dto: ProtectiveRegistrationDto.DetailsDto?
    ): ProtectiveRegistrationDetailsData? {
        if (dto == null) return null

        return ProtectiveRegistrationDetailsData(
            title = dto.title,
            information = dto.information?.mapNotNull(::dtoToTitleValue),
            dates = dtoToProtectiveRegistrationDates(dto.dates),
            additionalDetails = dtoToProtectiveRegistrationAdditionalDetails(dto.additionalDetails)
        )
    }

    /**
     * A null details DTO yields an item with null details instead of dropping the item.
     */
    private fun dtoToProtectiveRegistrationItem(
        dto: ProtectiveRegistrationDto.ItemDto?
    ): ProtectiveRegistrationItemData? {
        if (dto == null) return null

        return ProtectiveRegistrationItemData(
            title = dto.title,
            value = dto.value,
            details = dtoToProtectiveRegistrationDetails(dto.details)
        )
    }

    /**
     * Null entries are dropped, and noItemsMessage is copied for the empty state.
     */
    private fun dtoToProtectiveRegistration(dto: ProtectiveRegistrationDto?): ProtectiveRegistrationData? {
        if (dto == null) return null

        return ProtectiveRegistrationData(
            title = dto.title,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.mapNotNull(::dtoToProtectiveRegistrationItem)
        )
    }

    /**
     * Generic title/value item with optional detail rows; null rows are dropped.
     */
    private fun dtoToPersonalSectionItem(
        dto: PersonalSectionDto.ItemDto?
    ): ReportPersonalSectionItemData? {
        if (dto == null) return null

        return ReportPersonalSectionItemData(
            title = dto.title,
            value = dto.value,
            details = dto.details?.mapNotNull(::dtoToTitleValue)
        )
    }

    /**
     * Shared by telephones and employers, which therefore have the same section shape.
     */
    private fun dtoToPersonalSection(dto: PersonalSectionDto?): ReportPersonalSectionData? {
        if (dto == null) return null

        return ReportPersonalSectionData(
            title = dto.title,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.mapNotNull(::dtoToPersonalSectionItem)
        )
    }

    /**
     * Title and message are copied as sent.
     */
    private fun dtoToPersonalDebtRestructuring(dto: DebtRestructuringDto?): ReportPersonalDebtRestructuringData? {
        if (dto == null) return null

        return ReportPersonalDebtRestructuringData(
            title = dto.title,
            message = dto.message
        )
    }

    /**
     * Public entry point. Each part is guarded with let even though most sub-mappers accept null,
     * so an absent part becomes null in PersonalData.
     */
    fun dtoToPersonal(dto: PersonalDto): PersonalData {
        return PersonalData(
            title = dto.title,
            description = dto.description,
            personalInformation = dto.personalInformation?.let(::dtoToPersonalInformation),
            publicInformation = dto.publicInformation?.let(::dtoToPublicInformation),
            connectionsAndOtherNames = dto.connectionsAndOtherNames?.let(::dtoToConnectionsAndOtherNames),
            electoralRoll = dto.electoralRoll?.let(::dtoToElectoralRoll),
            protectiveRegistration = dto.protectiveRegistration?.let(::dtoToProtectiveRegistration),
            telephones = dto.telephones?.let(::dtoToPersonalSection),
            employers = dto.employers?.let(::dtoToPersonalSection),
            debtRestructuring = dto.debtRestructuring?.let(::dtoToPersonalDebtRestructuring)
        )
    }

    /**
     * A correction item carries only detail rows; null rows are dropped.
     */
    private fun dtoToCorrectionsItem(
        dto: CorrectionsItemDto?
    ): CorrectionsItemData? {
        if (dto == null) return null

        return CorrectionsItemData(details = dto.details?.mapNotNull(::dtoToTitleValue))
    }

    /**
     * Title and destination are copied as sent, with no assertion.
     */
    private fun dtoToCorrectionsCta(dto: CorrectionsCtaDto?): CorrectionsCtaData? {
        if (dto == null) return null

        return CorrectionsCtaData(
            title = dto.title,
            destination = dto.destination
        )
    }

    /**
     * primaryCta is optional and maps to null when absent.
     */
    private fun dtoToCorrectionsNoContent(dto: CorrectionsNoContentDto?): CorrectionsNoContentData? {
        if (dto == null) return null

        return CorrectionsNoContentData(
            title = dto.title,
            description = dto.description,
            primaryCta = dtoToCorrectionsCta(dto.primaryCta)
        )
    }

    /**
     * Public entry point that returns null for null. Null items are dropped, and the empty-state
     * content is mapped on its own.
     */
    fun dtoToCorrections(dto: CorrectionsDto?): CorrectionsData? {
        if (dto == null) return null
        return CorrectionsData(
            title = dto.title,
            items = dto.items?.mapNotNull(::dtoToCorrectionsItem),
            noContent = dtoToCorrectionsNoContent(dto.noContent)
        )
    }

    /**
     * The id is the DTO's hashCode widened to Long, so a hash of -5 becomes -5L. The value stays
     * within Int range, and two items with equal hashCode get the same id.
     */
    private fun dtoToSearchesListItem(dto: SearchListItemDto) =
        SearchListItemData(
            id = dto.hashCode().toLong(),
            mostRecentDate = dto.mostRecentDate,
            provider = dto.provider,
            type = dto.type,
            group = dtoToSearchesGroup(dto.group)
        )

    /**
     * Public so the group screen can map a group alone. Null group items are dropped.
     */
    fun dtoToSearchesGroup(dto: SearchesGroupDto) =
        SearchesGroupData(
            title = dto.title,
            items = dto.items?.mapNotNull(::dtoToSearchGroupItem)
        )

    /**
     * Details are mapped with map, so every entry in the DTO's list is kept.
     */
    private fun dtoToSearchGroupItem(dto: SearchGroupItemDto?): SearchGroupItemData? {
        if (dto == null) return null

        return SearchGroupItemData(
            title = dto.title,
            details = dto.details?.map(::dtoToSearchDetail)
        )
    }

    /**
     * Each detail entry holds a date and its value rows, mapped in order.
     */
    private fun dtoToSearchDetail(dto: SearchDetailDto): SearchDetailData {
        return SearchDetailData(
            date = dto.date,
            details = dto.details?.map(::dtoToSearchValue)
        )
    }

    /**
     * Plain title/value copy for search detail rows.
     */
    private fun dtoToSearchValue(dto: SearchValueDto): SearchValueData {
        return SearchValueData(
            title = dto.title,
            value = dto.value
        )
    }

    /**
     * Items are mapped with map, so list length and order match the DTO, and each item's id comes
     * from dtoToSearchesListItem.
     */
    private fun dtoToSearchesListData(dto: SearchListDto): SearchListData {
        return SearchListData(
            title = dto.title,
            description = dto.description,
            noItemsMessage = dto.noItemsMessage,
            items = dto.items?.map { dtoToSearchesListItem(it) }
        )
    }
}
