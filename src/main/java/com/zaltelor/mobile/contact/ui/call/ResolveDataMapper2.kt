/*
 * Declares how lender content models become view data for the lender list, the lender detail
 * screen and a single help article, plus how an article's call-to-action is looked up.
 */
package com.zaltelor.mobile.contact.ui.call

import com.zaltelor.mobile.lender.content.model.ArticleData
import com.zaltelor.mobile.lender.content.model.CtaData
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.lender.content.model.LendersData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderDetailViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderFaqViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLendersListViewData

interface ResolveDataMapper2 {
    fun mapLenders(data: LendersData): ResolveLendersListViewData

    fun mapLenderDetail(data: LenderWithContentData): ResolveLenderDetailViewData

    /**
     * Gives the article's call-to-action, or null when it has none.
     */
    fun findActionItem(data: ArticleData): CtaData?

    fun mapArticle(data: ArticleData): ResolveLenderFaqViewData
}
