package com.zaltelor.mobile.resolve.options.presentation.mapper

import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData

import j.b.y

/**
 * Supplies the resolve options screen data, already mapped for display.
 */
interface GetOptionsUseCase {
    fun getOptions(): y<ResolveOptionsData>
}
