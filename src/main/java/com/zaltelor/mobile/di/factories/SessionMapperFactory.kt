/*
 * Exposes module.provideSessionMapper() as a Factory<SessionMapper>. It has no providers to
 * resolve, so get() needs only the module, and a null result fails the non-null check.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.mapper.SessionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class SessionMapperFactory(
    private val module: ProfileDomainModule,
) : Factory<SessionMapper> {

    override fun get(): SessionMapper = provideSessionMapper(module)

    companion object {
        fun provideSessionMapper(module: ProfileDomainModule): SessionMapper = Preconditions.checkNotNull(
            module.provideSessionMapper(),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        @JvmStatic
        fun create(module: ProfileDomainModule): SessionMapperFactory = SessionMapperFactory(module)
    }
}
