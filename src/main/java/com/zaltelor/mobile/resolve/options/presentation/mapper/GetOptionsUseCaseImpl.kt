package com.zaltelor.mobile.resolve.options.presentation.mapper

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData
import com.zaltelor.mobile.resolve.options.presentation.mapper.mapping.ResolveOptionsMapper

import j.b.y

class GetOptionsUseCaseImpl(
    private val repository: ResolveOptionsRepository,
    private val mapper: ResolveOptionsMapper,
    private val schedulerProvider: SchedulerProvider
) : GetOptionsUseCase {

    override fun getOptions(): y<ResolveOptionsData> {
        // Mapping happens after the computation scheduler is applied, and any exception thrown by
        // the mapper ends this stream.
        return repository.getOptions()
            .u(schedulerProvider.computation())
            .t { mapper.map(it) }
    }
}
