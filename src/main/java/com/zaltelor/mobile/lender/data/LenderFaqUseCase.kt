/*
 * Contract for loading one lender's article by its numeric id.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.lender.content.model.ArticleData
import io.reactivex.Single

interface LenderFaqUseCase {
    fun loadFaqs(lenderName: String, id: Int): Single<ArticleData>
}
