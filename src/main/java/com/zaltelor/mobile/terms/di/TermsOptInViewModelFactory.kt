/*
 * Supplies TermsOptInViewModel to Dagger. It resolves four dependency providers and passes the
 * results, along with the module, to TermsModule.provideTermsOptInViewModel. The constructor and
 * create only store the module and providers, and nothing is resolved until get(). Each get()
 * pulls every provider in constructor order, and the companion then checks that the module's
 * result is not null.
 */
package com.zaltelor.mobile.terms.di

import com.zaltelor.mobile.communicationpreferences.tracking.termsoptin.TermsOptInCallbacks
import com.zaltelor.mobile.communication_preferences.presentation.viewmodel.terms.TermsOptInViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The class holds Provider instances rather than the values themselves. Each dependency is
 * therefore fetched only when get() runs, and it follows whatever scoping its own binding has.
 */
class TermsOptInViewModelFactory(
    private val module: TermsModule,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val analyticsProvider: Provider<TermsOptInCallbacks>,
    private val getProfileUseCaseProvider: Provider<ProfileUseCase>,
    private val setUserAgreedTncUseCaseProvider: Provider<SyncProfileUseCase>
) : Factory<TermsOptInViewModel> {

    /**
     * This calls the module on every invocation, so each call returns a new view model. The
     * arguments are positional and must stay in the same order as the module method's parameters.
     */
    override fun get(): TermsOptInViewModel =
        provideTermsOptInViewModel(
            module,
            resourceProviderProvider.get(),
            analyticsProvider.get(),
            getProfileUseCaseProvider.get(),
            setUserAgreedTncUseCaseProvider.get()
        )

    companion object {
        // @JvmStatic exposes create as a static method on the class, so Java callers don't need to
        // go through Companion.
        @JvmStatic
        fun create(
            module: TermsModule,
            resourceProviderProvider: Provider<ResourceProvider>,
            analyticsProvider: Provider<TermsOptInCallbacks>,
            getProfileUseCaseProvider: Provider<ProfileUseCase>,
            setUserAgreedTncUseCaseProvider: Provider<SyncProfileUseCase>
        ): TermsOptInViewModelFactory =
            TermsOptInViewModelFactory(
                module,
                resourceProviderProvider,
                analyticsProvider,
                getProfileUseCaseProvider,
                setUserAgreedTncUseCaseProvider
            )

        // Preconditions.checkNotNull throws a NullPointerException with the given message if the
        // module yields null. This means get() never hands back a null view model.
        fun provideTermsOptInViewModel(
            instance: TermsModule,
            resourceProvider: ResourceProvider,
            analytics: TermsOptInCallbacks,
            getProfileUseCase: ProfileUseCase,
            setUserAgreedTncUseCase: SyncProfileUseCase
        ): TermsOptInViewModel =
            Preconditions.checkNotNull(
                instance.provideTermsOptInViewModel(
                    resourceProvider,
                    analytics,
                    getProfileUseCase,
                    setUserAgreedTncUseCase
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
