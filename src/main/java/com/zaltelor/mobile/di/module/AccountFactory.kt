/*
 * Builds a PhoneNumberViewModel by passing a TwoFactorModule and five provider-resolved
 * dependencies to the module's provideTwoFactorSectionViewModel. create wires the providers into
 * an instance, get resolves one value from each provider per call, and provideAccount makes the
 * module call and rejects a null result. Nothing is cached here, so every get call goes back to
 * the module for a new result.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.viewmodel.PhoneNumberViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * A creation method factory for [PhoneNumberViewModel]
 */
internal class AccountFactory(
    private val module: TwoFactorModule,
    private val sectionAnalytics: Provider<SectionAnalytics>,
    private val phoneNumberFormatter: Provider<PhoneNumberFormatter>,
    private val profileUseCase: Provider<ProfileUseCase>,
    private val twoFactorAuth: Provider<TwoFactorAuth>,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<PhoneNumberViewModel> {
    /**
     * Providers are resolved at request time, not at construction, and their order here must match
     * provideAccount's parameter list.
     */
    override fun get(): PhoneNumberViewModel = provideAccount(
        module,
        sectionAnalytics.get(),
        phoneNumberFormatter.get(),
        profileUseCase.get(),
        twoFactorAuth.get(),
        resourceProvider.get()
    )

    companion object {
        // JvmStatic lets Java call create as a static method, while provideAccount has no such
        // annotation and is reached through Companion from Java.
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            sectionAnalytics: Provider<SectionAnalytics>,
            phoneNumberFormatter: Provider<PhoneNumberFormatter>,
            profileUseCase: Provider<ProfileUseCase>,
            twoFactorAuth: Provider<TwoFactorAuth>,
            resourceProvider: Provider<ResourceProvider>
        ): AccountFactory = AccountFactory(
            module,
            sectionAnalytics,
            phoneNumberFormatter,
            profileUseCase,
            twoFactorAuth,
            resourceProvider
        )

        // Preconditions.checkNotNull throws a NullPointerException carrying the message below when
        // the module returns null, so callers get either a non-null view model or a failure here.
        fun provideAccount(
            module: TwoFactorModule,
            sectionAnalytics: SectionAnalytics,
            phoneNumberFormatter: PhoneNumberFormatter,
            profileUseCase: ProfileUseCase,
            twoFactorAuth: TwoFactorAuth,
            resourceProvider: ResourceProvider
        ): PhoneNumberViewModel = Preconditions.checkNotNull(
            module.provideTwoFactorSectionViewModel(
                sectionAnalytics,
                phoneNumberFormatter,
                profileUseCase,
                twoFactorAuth,
                resourceProvider
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
