/*
 * Builds UserIntentCaptureViewModel for Dagger. It holds the module plus one Provider per
 * dependency. On every get() it resolves all four providers and passes the values to the module's
 * provideViewModel. create builds the factory from providers, while proxyProvideViewModel takes
 * values that are already resolved and can be called directly.
 */
package com.zaltelor.mobile.userintent.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.intentcapture.analytics.IntentCaptureEvents
import com.zaltelor.mobile.userintent.domain.GetUserIntentConfig
import com.zaltelor.mobile.userintent.domain.SubmitUserIntent
import com.zaltelor.mobile.userintent.viewmodel.UserIntentCaptureViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UserIntentViewModelFactory(
    private val module: UserIntentCaptureModule,
    private val param0: Provider<ResourceProvider>,
    private val param1: Provider<IntentCaptureEvents>,
    private val param2: Provider<GetUserIntentConfig>,
    private val param3: Provider<SubmitUserIntent>
) : Factory<UserIntentCaptureViewModel> {
    /**
     * Providers are read in param0 to param3 order, matching provideViewModel's parameters. Each
     * get() asks each provider once, so an unscoped dependency is rebuilt for every view model.
     */
    public override fun `get`(): UserIntentCaptureViewModel = proxyProvideViewModel(
        module, param0.get(), param1.get(), param2.get(), param3.get()
    )

    public companion object {
        @JvmStatic
        public fun create(
            module: UserIntentCaptureModule,
            param0: Provider<ResourceProvider>,
            param1: Provider<IntentCaptureEvents>,
            param2: Provider<GetUserIntentConfig>,
            param3: Provider<SubmitUserIntent>
        ) =
            UserIntentViewModelFactory(module, param0, param1, param2,
                param3)

        // checkNotNull throws a NullPointerException with the given message if provideViewModel
        // ever yields null, rather than returning null.
        public fun proxyProvideViewModel(
            module: UserIntentCaptureModule,
            param0: ResourceProvider,
            param1: IntentCaptureEvents,
            param2: GetUserIntentConfig,
            param3: SubmitUserIntent
        ): UserIntentCaptureViewModel = Preconditions.checkNotNull(module.provideViewModel(param0, param1,
            param2, param3),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
