/*
 * Factory that produces LandingPageMapper instances. get() resolves a ProfileUseCase and an
 * AccountStatusMapper from their providers. A static helper then passes them to the module's
 * provideLandingPageMapper and rejects a null result.
 */
package com.zaltelor.mobile.resolve.landing.di

import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageMapper
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveLandingPageMapperProvider(
    private val module: ResolveLandingPageModule,
    private val param0: Provider<ProfileUseCase>,
    private val param1: Provider<AccountStatusMapper>
) : Factory<LandingPageMapper> {
    /**
     * Nothing is cached here: each call resolves both providers and asks the module for a new
     * mapper.
     */
    override fun get(): LandingPageMapper =
            provideLandingPageMapper(
                module,
                param0.get(),
                param1.get()
            )

    companion object {
        // Static entry point for Java callers. It only stores the providers and resolves nothing
        // yet.
        @JvmStatic
        fun create(
            module: ResolveLandingPageModule,
            param0: Provider<ProfileUseCase>,
            param1: Provider<AccountStatusMapper>
        ): ResolveLandingPageMapperProvider =
                ResolveLandingPageMapperProvider(
                    module,
                    param0,
                    param1
                )

        // The null check throws NullPointerException with the message below if the module returns
        // null.
        fun provideLandingPageMapper(
            module: ResolveLandingPageModule,
            param0: ProfileUseCase,
            param1: AccountStatusMapper
        ): LandingPageMapper =
                Preconditions.checkNotNull(
                    module.provideLandingPageMapper(
                        param0,
                        param1
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
