/*
 * Builds a RegistrationWebViewModel for the injection graph by reading one instance from each of
 * ten Providers and handing them, in fixed positional order, to
 * RegistrationBridgeModule.provideNativeBridge. get() resolves the providers. The static
 * provideNativeBridge then calls the module and turns a null result into an exception through
 * Preconditions.checkNotNull. create() only stores the module and the providers, so no dependency
 * is resolved until get() runs.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.registration.analytics.FeatureRegistrationAnalytics
import com.zaltelor.mobile.registration.flow.CompleteSignUpFromWebUseCase
import com.zaltelor.mobile.registration.flow.DeleteDocumentFileUseCase
import com.zaltelor.mobile.registration.flow.GetFileUploadMetadataUseCase
import com.zaltelor.mobile.registration.flow.GetRegistrationUrlUseCase
import com.zaltelor.mobile.registration.flow.LoadedUrlHelper
import com.zaltelor.mobile.registration.flow.RegistrationWebViewErrorHelper
import com.zaltelor.mobile.registration.webflow.RegistrationWebViewModel
import com.zaltelor.mobile.document.NativeBridge
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param0 to param9 are kept unread. Their position must match the module method's parameter list,
 * because they are forwarded by position rather than by name.
 */
class NativeBridgeFactory(
    private val module: RegistrationBridgeModule,
    private val param0: Provider<NativeBridge>,
    private val param1: Provider<SchedulerProvider>,
    private val param2: Provider<GetRegistrationUrlUseCase>,
    private val param3: Provider<CompleteSignUpFromWebUseCase>,
    private val param4: Provider<GetFileUploadMetadataUseCase>,
    private val param5: Provider<DeleteDocumentFileUseCase>,
    private val param6: Provider<LoadedUrlHelper>,
    private val param7: Provider<RegistrationWebViewErrorHelper>,
    private val param8: Provider<FeatureRegistrationAnalytics>,
    private val param9: Provider<TokenRevoker>
) : Factory<RegistrationWebViewModel> {

    /**
     * Every call re-reads all ten providers in order from param0 to param9 and returns a new view
     * model, since the module constructs one per call. Whether the ten collaborators are shared
     * between view models depends on how each provider is scoped.
     */
    override fun get(): RegistrationWebViewModel = provideNativeBridge(
        module,
        param0.get(),
        param1.get(),
        param2.get(),
        param3.get(),
        param4.get(),
        param5.get(),
        param6.get(),
        param7.get(),
        param8.get(),
        param9.get()
    )

    companion object {
        // Only wraps the arguments in a new factory. No provider is read here, so a provider that
        // would fail only fails later, inside get().
        @JvmStatic
        fun create(
            module: RegistrationBridgeModule,
            param0: Provider<NativeBridge>,
            param1: Provider<SchedulerProvider>,
            param2: Provider<GetRegistrationUrlUseCase>,
            param3: Provider<CompleteSignUpFromWebUseCase>,
            param4: Provider<GetFileUploadMetadataUseCase>,
            param5: Provider<DeleteDocumentFileUseCase>,
            param6: Provider<LoadedUrlHelper>,
            param7: Provider<RegistrationWebViewErrorHelper>,
            param8: Provider<FeatureRegistrationAnalytics>,
            param9: Provider<TokenRevoker>
        ): NativeBridgeFactory = NativeBridgeFactory(
            module, param0, param1, param2, param3, param4, param5, param6, param7, param8, param9
        )

        // Lets a caller that already holds resolved instances build the view model without a
        // factory instance. If the module returns null, checkNotNull throws a NullPointerException
        // carrying the message below instead of returning null.
        fun provideNativeBridge(
            module: RegistrationBridgeModule,
            param0: NativeBridge,
            param1: SchedulerProvider,
            param2: GetRegistrationUrlUseCase,
            param3: CompleteSignUpFromWebUseCase,
            param4: GetFileUploadMetadataUseCase,
            param5: DeleteDocumentFileUseCase,
            param6: LoadedUrlHelper,
            param7: RegistrationWebViewErrorHelper,
            param8: FeatureRegistrationAnalytics,
            param9: TokenRevoker
        ): RegistrationWebViewModel = Preconditions.checkNotNull(
            module.provideNativeBridge(
                param0, param1, param2, param3, param4, param5, param6, param7, param8, param9
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
