/*
 * Loads the raw options from the repository and turns them into screen data through the mapper,
 * with the mapping done on the computation scheduler.
 */
package com.zaltelor.mobile.resolve.options.presentation.mapper

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData
import com.zaltelor.mobile.resolve.options.presentation.mapper.mapping.ResolveOptionsMapper

import io.reactivex.Single

class GetOptionsUseCaseImpl(
    private val repository: ResolveOptionsRepository,
    private val mapper: ResolveOptionsMapper,
    private val schedulerProvider: SchedulerProvider
) : GetOptionsUseCase {

    override fun getOptions(): Single<ResolveOptionsData> {
        // Any exception the mapper throws, such as for empty lists or unknown ids, reaches
        // subscribers as the Single's error rather than being thrown here.
        return repository.getOptions()
            .observeOn(schedulerProvider.computation())
            .map { mapper.map(it) }
    }
}
