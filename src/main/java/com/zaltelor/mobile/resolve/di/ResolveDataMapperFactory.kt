/*
 * Factory for ResolveModule.provideResolveDataMapper. Each get calls the module, which constructs
 * a new ResolveDataMapper, and checkNotNull rejects a null return. It needs no providers because
 * the mapper takes no dependencies.
 */
package com.zaltelor.mobile.resolve.di

import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ResolveDataMapperFactory(private val module: ResolveModule) : Factory<ResolveDataMapper> {

    override fun get(): ResolveDataMapper = provideResolveDataMapper(module)

    companion object {

        @JvmStatic
        fun create(module: ResolveModule) = ResolveDataMapperFactory(module)

        fun provideResolveDataMapper(module: ResolveModule): ResolveDataMapper =
            Preconditions.checkNotNull(
                module.provideResolveDataMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
