/*
 * Contract for loading the options screen's data as one asynchronous Single result.
 */
package com.zaltelor.mobile.resolve.options.presentation.mapper

import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData

import io.reactivex.Single

interface GetOptionsUseCase {
    fun getOptions(): Single<ResolveOptionsData>
}
