/*
 * Turns a loaded debt overview into the flat row list for one category screen. mapCategory finds
 * the category by id. The private extension converters then build a header row, one row per
 * account, at most one footer row and at most one disclaimer row, in that order. Row identifiers
 * come from hashing strings or objects to Long. Account and footer icons are resolved with a
 * density value read once, when the mapper is built.
 */
package com.zaltelor.mobile.debtoverview.mapper

import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewDisclaimerViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewFooterViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewHeaderInfoBannerCtaViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewHeaderInfoBannerViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewHeaderViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItem
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItemViewData
import com.zaltelor.mobile.creditreport.model.DebtOverviewAccountData
import com.zaltelor.mobile.creditreport.model.DebtOverviewCategoryData
import com.zaltelor.mobile.creditreport.model.DebtOverviewData
import com.zaltelor.mobile.creditreport.model.DebtOverviewDisclaimerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewFooterSectionData
import com.zaltelor.mobile.creditreport.model.DebtOverviewHeaderInfoBannerData
import com.zaltelor.mobile.creditreport.model.DebtOverviewItemSummaryData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewFooterCtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewItemSummaryViewData

class DebtOverviewMapperImpl(
    densityHelper: DensityProvider
) : DebtOverviewMapper {

    /**
     * getDensity is called only here, so every icon this mapper resolves uses the density read at
     * construction.
     */
    private val resourceProvider = densityHelper.getDensity()

    /**
     * Widens the Int hashCode to Long, so ids stay within the Int range and can be negative; equal
     * strings always give equal ids.
     */
    private fun Any.hashId() = hashCode().toLong()

    override fun mapCategory(debtOverview: DebtOverviewData, categoryId: String): DebtOverviewCategoryViewData {

        // If no category has the given id, !! throws NullPointerException; when this runs inside
        // the presenter's map step, that failure reaches its error handler.
        val site = debtOverview.categories.firstOrNull { it.id == categoryId }!!

        val accountsViewData = arrayListOf<DebtOverviewItemViewData>()
        site.accounts.forEach { accountsViewData.add(it.toAccountRow()) }

        // Wrapping the nullable footer in a one-element list means a missing footer adds no row
        // and a present one adds exactly one.
        val footerDataList = listOf(site.detail.footerSection)
        val footerViewData = arrayListOf<DebtOverviewFooterViewData>()
        footerDataList.forEach { footerData ->
            footerData?.let { footerViewData.add(it.toFooterRow()) }
        }

        // Same pattern as the footer: a null disclaimer contributes no row.
        val disclaimerDataList = listOf(site.detail.disclaimer)
        val disclaimerViewData = arrayListOf<DebtOverviewDisclaimerViewData>()
        disclaimerDataList.forEach { disclaimerData ->
            disclaimerData?.let { disclaimerViewData.add(it.toSummaryRow()) }
        }

        // The order is fixed: header, accounts in source order, footer, then disclaimer; for
        // example, three accounts, a footer and no disclaimer give five items.
        val transformedDebtOverviewItems: List<DebtOverviewItem> =
            listOf(site.toHeaderRow()) + accountsViewData + footerViewData + disclaimerViewData

        return DebtOverviewCategoryViewData(debtOverview.title, transformedDebtOverviewItems)
    }

    private fun DebtOverviewCategoryData.toHeaderRow() = DebtOverviewHeaderViewData(
        identifier = "header-$id".hashId(),
        title = title,
        debtSummary = debtSummary.toCategoryStyle(),
        banner = detail.headerInfoBanner?.toSubCategoryRow()
    )

    /**
     * Arguments are passed by position, so their order must match the view data constructor's
     * parameter order.
     */
    private fun DebtOverviewItemSummaryData.toCategoryStyle() = DebtOverviewItemSummaryViewData(
        title, amount, percentage, limit, progress, change
    )

    private fun DebtOverviewHeaderInfoBannerData.toSubCategoryRow(): DebtOverviewHeaderInfoBannerViewData {
        // The call to action is optional; without one the banner is built with a null cta.
        val cta = this.cta?.let {
            DebtOverviewHeaderInfoBannerCtaViewData(it.title, it.destination, it.tracking)
        }
        return DebtOverviewHeaderInfoBannerViewData(title = title, description = description, cta = cta)
    }

    private fun DebtOverviewAccountData.toAccountRow() = DebtOverviewItemViewData(
        identifier = "account-$id".hashId(),
        id = id,
        title = title,
        iconUrl = iconUrl?.android?.getImageForDensity(resourceProvider) ?: "",
        debtSummary = debtSummary.toCategoryStyle(),
        tracking = tracking
    )

    private fun DebtOverviewFooterSectionData.toFooterRow(): DebtOverviewFooterViewData {
        val location = DebtOverviewFooterCtaViewData(
            id = cta.hashId(),
            iconUrl = cta.iconUrl?.android?.getImageForDensity(resourceProvider) ?: "",
            title = cta.title,
            description = cta.description ?: "",
            destination = cta.destination
        )

        return DebtOverviewFooterViewData(
            identifier = "footer-$title".hashId(),
            title = title,
            description = description,
            cta = location,
            clickTracking = cta.tracking
        )
    }

    /**
     * The row identifier hashes the whole disclaimer object, and its call to action is split into
     * text, destination and tracking fields.
     */
    private fun DebtOverviewDisclaimerData.toSummaryRow(): DebtOverviewDisclaimerViewData =
        DebtOverviewDisclaimerViewData(
            identifier = hashId(),
            text = text,
            ctaText = cta.title,
            ctaDestination = cta.destination,
            clickTracking = cta.tracking
        )
}
