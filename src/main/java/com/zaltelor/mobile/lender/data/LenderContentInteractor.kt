package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import j.b.f0.c
import j.b.y

/**
 * Loads the lender and its content in parallel and merges them; either failure fails the whole
 * result.
 */
class LenderContentInteractor(private val repository: DiagnosisRepository,
                              private val mapper: ResolveDataMapper) : LenderContentUseCase {

    override fun loadLenderContent(lenderName: String,
                                   contentId: String,
                                   forceRefresh: Boolean): y<LenderWithContentData> =
            y.J(repository.getLender2(lenderName, forceRefresh),
                    repository.getLenderContent(contentId),
                    c { lender, content -> mapper.combineLenderWithContent(lender, content)})
}
