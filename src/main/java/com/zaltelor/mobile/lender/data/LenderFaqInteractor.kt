/*
 * Fetches one article for a lender by numeric id and maps the repository's result into
 * ArticleData. A repository error passes through unchanged, since map runs only on success.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.ArticleData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import io.reactivex.functions.Function
import io.reactivex.Single

class LenderFaqInteractor(private val repository: DiagnosisRepository,
                          private val mapper: ResolveDataMapper): LenderFaqUseCase {

    override fun loadFaqs(lenderName: String, id: Int): Single<ArticleData> =
            repository.getArticle(lenderName, id).map(Function {
                mapper.dtoToArticles(it)
            })
}
