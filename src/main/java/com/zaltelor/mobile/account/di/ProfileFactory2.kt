/*
 * Supplies a ShowEnhancedOffersUseCase from the NotificationsModule's provideProfileUpdateUseCase,
 * fed by a ProfileUseCase that its Provider yields when get runs.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileFactory2(
    private val module: NotificationsModule,
    private val param0: Provider<ProfileUseCase>,
) : Factory<ShowEnhancedOffersUseCase> {
    /**
     * Each call reads the Provider and asks the module again; nothing is cached here.
     */
    override fun get(): ShowEnhancedOffersUseCase = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<ProfileUseCase>,
        ): ProfileFactory2 = ProfileFactory2(module, param0)

        // Static to Java callers too; a null from the module throws a NullPointerException with
        // this message.
        @JvmStatic
        fun provide(
            module: NotificationsModule,
            param0: ProfileUseCase
        ): ShowEnhancedOffersUseCase = Preconditions.checkNotNull(
            module.provideProfileUpdateUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
