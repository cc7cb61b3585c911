/*
 * Contract for loading a lender combined with one content item, optionally forcing a lender
 * refresh.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import io.reactivex.Single

interface LenderContentUseCase {
    fun loadLenderContent(lenderName: String, contentId: String,
                          forceRefresh: Boolean): Single<LenderWithContentData>
}
