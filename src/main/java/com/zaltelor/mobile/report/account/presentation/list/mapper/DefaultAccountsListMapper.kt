package com.zaltelor.mobile.report.account.presentation.list.mapper

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsItem
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsListItem
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsTitleItem
import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import com.zaltelor.mobile.creditreport.model.AccountItemData
import com.zaltelor.mobile.creditreport.model.AccountSection
import com.zaltelor.mobile.creditreport.model.Accounts
import com.zaltelor.mobile.report.icons.categoryIconRes
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOverviewItem
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountSize
import com.zaltelor.mobile.report.overview.presentation.view.data.AccountsBaseItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue

class DefaultAccountsListMapper(
    private val colorParser: ColorParser,
    densityHelper: DensityProvider
) : AccountsListMapper {

    /**
     * Read once at construction; the same density picks every image.
     */
    private val density = densityHelper.getDensity()

    override fun buildAccountsList(
        accounts: Accounts,
        dismissedOffersCtas: Set<String>
    ): ReportAccountsViewData {
        return ReportAccountsViewData(
            sections = buildAccountSections(accounts, dismissedOffersCtas)
        )
    }

    private fun buildParseError(colorHex: String?): ColorParser.ColorErrorConfig {
        return ColorParser.ColorErrorConfig(
            "ReportAccounts",
            "incorrectValue" to colorHex.toString()
        )
    }

    /**
     * Ids come from hashCode, so two items with equal hashes share an id.
     */
    private fun Any.stableId(): Long {
        return hashCode().toLong()
    }

    private fun mapAccountCard(
        accountItem: AccountItemData,
        dismissedOffersCtas: Set<String>
    ): AccountsBaseItemViewData? {
        // Dismissal is matched on the account id, not on the cta.
        if (dismissedOffersCtas.contains(accountItem.accountId)) {
            return null
        }
        // Reaching here with a null cta or any missing required field throws rather than skipping
        // the item.
        val cta = accountItem.cta!!

        return AccountOverviewItem(
            id = accountItem.stableId(),
            accountId = accountItem.accountId!!,
            name = accountItem.name!!,
            color = colorParser.parseColor(
                accountItem.primaryHexColor,
                buildParseError(accountItem.primaryHexColor)
            )!!,
            imageUrl = accountItem.image!!.android!!.getImageForDensity(density)!!,
            accountSize = AccountSize.SMALL,
            clickData = cta.title!!,
            destination = cta.destination!!,
            typeId = accountItem.typeId!!
        )
    }

    private fun mapAccountSummary(
        accountItem: AccountItemData,
        dismissedOffersCtas: Set<String>
    ): AccountsBaseItemViewData? {
        // items with a cta are offer cards, which can be dismissed
        if (accountItem.cta != null) {
            return mapAccountCard(accountItem, dismissedOffersCtas)
        }
        return AccountItemViewData(
            id = accountItem.accountId!!.stableId(),
            accountId = accountItem.accountId!!,
            name = accountItem.name!!,
            type = accountItem.type!!,
            imageUrl = accountItem.image!!.android!!.getImageForDensity(density)!!,
            imageRes = categoryIconRes(accountItem),
            color = colorParser.parseColor(
                accountItem.primaryHexColor,
                buildParseError(accountItem.primaryHexColor)
            )!!,
            status = accountItem.status!!,
            primaryOverview = TitleValue(
                accountItem.overview?.getOrNull(0)?.title ?: "",
                accountItem.overview?.getOrNull(0)?.value ?: ""
            ),
            secondaryOverview = TitleValue(
                accountItem.overview?.getOrNull(1)?.title ?: "",
                accountItem.overview?.getOrNull(1)?.value ?: ""
            )
        )
    }

    private fun buildAccountSections(
        accounts: Accounts,
        dismissedOffersCtas: Set<String>
    ): List<AccountsListItem> {
        return mutableListOf<AccountsListItem>().apply {
            // Sections appear in this fixed order whatever order the data has; absent groups add
            // nothing.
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
        section: AccountSection,
        dismissedOffersCtas: Set<String>
    ): List<AccountsListItem> {
        // Dismissed offer cards are dropped here, so a section whose items were all dismissed
        // disappears entirely.
        val itemList = section.accounts?.mapNotNull { mapAccountSummary(it, dismissedOffersCtas) }?.toList()
        if (itemList.isNullOrEmpty()) {
            return emptyList()
        }
        return listOf(
            AccountsTitleItem(
                id = (section.title + "-title").stableId(),
                title = section.title!!,
                count = section.numberOfAccounts!!
            ),
            AccountsItem(
                id = (section.title + "-list").stableId(),
                accounts = itemList
            )
        )
    }
}
