/*
 * Converts lender content models into view data, forcing required fields with non-null assertions
 * so any missing field throws a NullPointerException out of the public mapping methods. The detail
 * screen's list is built in a fixed order: missed-payment account rows, then the CTA section
 * delegated to LenderCtaMapper, then the help-article section. Empty lender lists and articles
 * whose CTA lacks a title are reported through the analytics tracker, and the empty-list case also
 * throws.
 */
package com.zaltelor.mobile.contact.ui.call

import com.zaltelor.mobile.contact.R
import com.zaltelor.mobile.lender.content.model.ArticleData
import com.zaltelor.mobile.lender.content.model.CtaData
import com.zaltelor.mobile.lender.content.model.HelpArticlesData
import com.zaltelor.mobile.lender.content.model.LenderData
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.lender.content.model.LendersData
import com.zaltelor.mobile.lender.content.model.MissedPaymentsContentData
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.FaqArticlesItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderFaqItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderMissedPaymentAccountItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.MissedPaymentsContentViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderDetailViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderFaqViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLendersListViewData

class ResolveDataMapperImpl(
    private val resourceProvider: ResourceProvider,
    private val accountStatusMapper: AccountStatusMapper,
    private val lenderCtaMapper: LenderCtaMapper,
    private val resolveAnalytics: ResolveAnalytics,
) : ResolveDataMapper2 {
    /**
     * Each lender's account count is passed both as the plural quantity and as the format
     * argument, so 2 accounts pick the plural form for 2 and fill in 2.
     */
    private fun toProviders(data: List<LenderData>) =
        data.map { lender ->
            val accountCount = lender.missedPayments!!.size
            LenderItem(
                lenderName = lender.lenderName!!,
                contentId = lender.contentId!!,
                numberOfAccounts = resourceProvider.getQuantityString(R.plurals.lender_account, accountCount, accountCount),
                logoUrl = lender.lenderLogo!!,
            )
        }

    private fun toArticleSection(data: HelpArticlesData) =
        FaqArticlesItem(
            sectionTitle = data.title!!,
            articles =
                data.articles!!.map { article ->
                    LenderFaqItem(
                        id = article.id!!,
                        title = article.title!!,
                        timeToRead = article.timeToRead!!,
                        description = article.description,
                    )
                },
        )

    private fun buildListItems(data: LenderWithContentData): List<ResolveItem> {
        return mutableListOf<ResolveItem>().apply {
            addAll(toAccountItems(data))
            data.actions?.also { actions ->
                addAll(lenderCtaMapper.mapActions(actions))
            }
            // Appended last and required, so a detail without help articles fails the whole
            // mapping.
            add(toArticleSection(data.helpArticles!!))
        }
    }

    private fun toAccountItems(data: LenderWithContentData): List<LenderMissedPaymentAccountItem> {
        // The same three field labels from the content block are repeated on every account row.
        val lenderLabels = data.missedPaymentsContent!!.missedPaymentTitles!!
        return data.missedPayments!!.map { lenderAccount ->
            LenderMissedPaymentAccountItem(
                lenderAccount.accountNumber!!,
                lenderAccount.accountType!!,
                accountStatusMapper.toLabel(lenderAccount.currentStatus!!)!!,
                lenderLabels.accountType!!,
                lenderLabels.accountNumber!!,
                lenderLabels.accountStatus!!,
            )
        }
    }

    private fun toContactViewData(data: MissedPaymentsContentData): MissedPaymentsContentViewData {
        return MissedPaymentsContentViewData(
            title = data.title!!,
            subtitle = data.subTitle!!,
        )
    }

    override fun findActionItem(data: ArticleData): CtaData? {
        return data.ctas?.firstOrNull()
    }

    override fun mapLenders(data: LendersData): ResolveLendersListViewData {
        val providerList = data.lenders
        // A null list and an empty list both take this branch, so callers get an exception rather
        // than an empty list view.
        if (providerList.isNullOrEmpty()) {
            resolveAnalytics.trackLenderListEmpty()
            throw NullPointerException("Missing lender data.")
        }
        return ResolveLendersListViewData(toProviders(providerList))
    }

    override fun mapLenderDetail(data: LenderWithContentData): ResolveLenderDetailViewData {
        return ResolveLenderDetailViewData(
            lenderName = data.lenderName!!,
            lenderLogo = data.lenderLogo!!,
            missedPayments = buildListItems(data),
            missedPaymentsContent = toContactViewData(data.missedPaymentsContent!!),
        )
    }

    override fun mapArticle(data: ArticleData): ResolveLenderFaqViewData {
        val cta = findActionItem(data)
        // Analytics fire only when a CTA exists but has no title; an article with no CTA is not
        // reported.
        if (cta != null && cta.title == null) {
            resolveAnalytics.trackLenderFaqArticleMissingTitle()
        }
        // The last two arguments are an empty label and false unless the first CTA has a title, in
        // which case they are that title and true.
        return ResolveLenderFaqViewData(data.id!!, data.title!!, data.content!!, cta?.title ?: "", cta?.title != null)
    }
}
