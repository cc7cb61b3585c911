/*
 * Supplies a MoreMenuMapper by asking MoreModule for a new one on every get(), and fails with
 * NullPointerException if the module returns null.
 */
package com.zaltelor.mobile.more.di

import com.zaltelor.mobile.more.presentation.mapper.MoreMenuMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MoreMapperFactory(private val module: MoreModule) : Factory<MoreMenuMapper> {

    override fun get(): MoreMenuMapper = provideMoreMapper(module)

    companion object {
        @JvmStatic
        fun create(module: MoreModule): MoreMapperFactory = MoreMapperFactory(module)

        fun provideMoreMapper(module: MoreModule): MoreMenuMapper = Preconditions.checkNotNull(
            module.createMoreMapper(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
