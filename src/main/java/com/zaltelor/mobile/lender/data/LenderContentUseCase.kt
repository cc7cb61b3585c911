package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import j.b.y

/**
 * Contract for a lender paired with one piece of its content.
 */
interface LenderContentUseCase {
    fun loadLenderContent(lenderName: String, contentId: String,
                          forceRefresh: Boolean): y<LenderWithContentData>
}
