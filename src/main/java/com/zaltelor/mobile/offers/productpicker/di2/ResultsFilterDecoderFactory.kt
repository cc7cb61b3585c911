/*
 * Dagger factory for the QueryParser binding, which the module names provideResultsFilterDecoder.
 * get() runs the module method again on every call and rejects a null result through
 * Preconditions.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.navigation.query.QueryParser
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class ResultsFilterDecoderFactory(
    private val module: ProductPickerModule
) : Factory<QueryParser> {
    override fun get() = provideResultsFilterDecoder(module)

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule): ResultsFilterDecoderFactory = ResultsFilterDecoderFactory(module)

        fun provideResultsFilterDecoder(module: ProductPickerModule): QueryParser = Preconditions.checkNotNull(
            module.provideResultsFilterDecoder(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
