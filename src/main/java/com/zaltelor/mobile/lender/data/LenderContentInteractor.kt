/*
 * Loads a lender and one content item together and merges them through the mapper. The zip emits
 * only once both repository Singles succeed, and an error from either fails the whole result.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import io.reactivex.functions.BiFunction
import io.reactivex.Single

class LenderContentInteractor(private val repository: DiagnosisRepository,
                              private val mapper: ResolveDataMapper) : LenderContentUseCase {

    /**
     * forceRefresh reaches only the lender lookup; content is always fetched by contentId alone.
     */
    override fun loadLenderContent(lenderName: String,
                                   contentId: String,
                                   forceRefresh: Boolean): Single<LenderWithContentData> =
            Single.zip(repository.getLender(lenderName, forceRefresh),
                    repository.getLenderContent(contentId),
                    BiFunction { lender, content -> mapper.combineLenderWithContent(lender, content)})
}
