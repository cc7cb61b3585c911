/*
 * Supplies ConfigMapper instances; get and provideSessionConfigMapper call
 * module.provideSessionConfigMapper, which constructs a new ConfigMapper with no arguments, and
 * fail with NullPointerException on null.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.session.config.mapper.ConfigMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Needs only the module, since the mapper has no dependencies to resolve.
 */
class SessionConfigMapperProvider(
    private val module: SessionConfigModule
) : Factory<ConfigMapper> {
    override fun get(): ConfigMapper = provideSessionConfigMapper(module)

    companion object {
        @JvmStatic
        fun create(module: SessionConfigModule): SessionConfigMapperProvider = SessionConfigMapperProvider(module)

        fun provideSessionConfigMapper(`module`: SessionConfigModule): ConfigMapper =
                Preconditions.checkNotNull(module.provideSessionConfigMapper(),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
