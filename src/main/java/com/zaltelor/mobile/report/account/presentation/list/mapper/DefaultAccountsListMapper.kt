/*
 * Converts AccountsData into a flat list for the accounts screen: each account category, in a
 * fixed order, becomes a title row followed by a carousel row, and categories with nothing to show
 * are left out. Items with a cta become offer cards unless their id is in the dismissed set. The
 * rest become account summary cards with parsed colours, a density-specific image and up to two
 * overview pairs. Ids come from hashCode, so the same input yields the same ids on each rebuild,
 * and required fields are read with !!, so a missing one throws.
 */
package com.zaltelor.mobile.report.account.presentation.list.mapper

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsListViewData
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsListItem
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsTitleViewData
import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.creditreport.model.AccountSectionData
import com.zaltelor.mobile.creditreport.model.AccountsData
import com.zaltelor.mobile.icons.fallbackIconRes
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOffersCtaItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewBase
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountSize
import com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue

class DefaultAccountsListMapper(
    private val colorParser: ColorParser,
    densityHelper: DensityProvider
) : AccountsListMapper {

    /**
     * Read once at construction and reused to pick the image variant for every item.
     */
    private val density = densityHelper.getDensity()

    override fun buildAccountsList(
        accounts: AccountsData,
        dismissedOffersCtas: Set<String>
    ): ReportAccountsViewData {
        return ReportAccountsViewData(
            list = buildAccountSections(accounts, dismissedOffersCtas)
        )
    }

    private fun buildParseError(colorHex: String?): ColorParser.ColorErrorConfig {
        // A null hex is reported as the text "null", since toString on a null String? gives that.
        return ColorParser.ColorErrorConfig(
            "ReportAccounts",
            "incorrectValue" to colorHex.toString()
        )
    }

    /**
     * Equal values give equal ids; for example, the same account id string always maps to the same
     * Long.
     */
    private fun Any.stableId(): Long {
        return hashCode().toLong()
    }

    private fun mapAccountCard(
        accountItem: AccountItemData,
        dismissedOffersCtas: Set<String>
    ): AccountOverviewBase? {
        // Returning null drops the card, since mapAccountGroup collects with mapNotNull.
        if (dismissedOffersCtas.contains(accountItem.id)) {
            return null
        }
        // Cannot be null here, because mapAccountSummary only calls this when cta is non-null.
        val cta = accountItem.cta!!

        return AccountOffersCtaItemViewData(
            identifier = accountItem.stableId(),
            id = accountItem.id!!,
            name = accountItem.name!!,
            primaryColor = colorParser.parseColor(
                accountItem.primaryHexColor,
                buildParseError(accountItem.primaryHexColor)
            )!!,
            imageUrl = accountItem.image!!.android!!.getImageForDensity(density)!!,
            imageSize = AccountSize.SMALL,
            description = cta.title!!,
            destination = cta.destination!!,
            vertical = accountItem.typeId!!
        )
    }

    private fun mapAccountSummary(
        accountItem: AccountItemData,
        dismissedOffersCtas: Set<String>
    ): AccountOverviewBase? {
        // items with a cta are offer cards, which can be dismissed
        if (accountItem.cta != null) {
            return mapAccountCard(accountItem, dismissedOffersCtas)
        }
        // Missing overview entries become empty strings: with one overview entry, overview2 is
        // ("", ""), and entries past the second are ignored.
        return AccountItemViewData(
            identifier = accountItem.id!!.stableId(),
            id = accountItem.id!!,
            name = accountItem.name!!,
            type = accountItem.type!!,
            imageUrl = accountItem.image!!.android!!.getImageForDensity(density)!!,
            fallbackImage = accountItem.fallbackIconRes(),
            primaryColor = colorParser.parseColor(
                accountItem.primaryHexColor,
                buildParseError(accountItem.primaryHexColor)
            )!!,
            status = accountItem.status!!,
            overview1 = TitleValue(
                accountItem.overview?.getOrNull(0)?.title ?: "",
                accountItem.overview?.getOrNull(0)?.value ?: ""
            ),
            overview2 = TitleValue(
                accountItem.overview?.getOrNull(1)?.title ?: "",
                accountItem.overview?.getOrNull(1)?.value ?: ""
            )
        )
    }

    private fun buildAccountSections(
        accounts: AccountsData,
        dismissedOffersCtas: Set<String>
    ): List<AccountsListItem> {
        // Category order here sets screen order, with credit cards first and other last; a null
        // category adds nothing.
        return mutableListOf<AccountsListItem>().apply {
            addAll(accounts.creditCards?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.currentAccounts?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.loans?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.vehicleFinance?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.mortgages?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.telecoms?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.utilities?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
            addAll(accounts.other?.let { mapAccountGroup(it, dismissedOffersCtas) } ?: emptyList())
        }
    }

    private fun mapAccountGroup(
        section: AccountSectionData,
        dismissedOffersCtas: Set<String>
    ): List<AccountsListItem> {
        // Dismissed offer cards are filtered out here, so a section can end up empty even if it
        // had accounts.
        val itemList = section.accounts?.mapNotNull { mapAccountSummary(it, dismissedOffersCtas) }?.toList()
        // A null or empty result drops the section's title too, so no header appears without a
        // carousel.
        if (itemList.isNullOrEmpty()) {
            return emptyList()
        }
        // The count shown comes from numberOfAccounts, not from itemList.size. Ids use the title
        // plus a suffix: the title "Loans" gives hashes of "Loans-title" and "Loans-list", which
        // keeps the two rows distinct.
        return listOf(
            AccountsTitleViewData(
                identifier = (section.title + "-title").stableId(),
                title = section.title!!,
                count = section.numberOfAccounts!!
            ),
            AccountsListViewData(
                identifier = (section.title + "-list").stableId(),
                accounts = itemList
            )
        )
    }
}
