/*
 * Declares an injection module with a single provider method that constructs a
 * RegistrationWebViewModel from ten collaborators. The method has no scope annotation, so each
 * request builds a new view model, and NativeBridgeFactory calls it once per get().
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
import dagger.Module
import dagger.Provides

@Module
class RegistrationBridgeModule {
    /**
     * The return type is inferred as RegistrationWebViewModel. Arguments reach the constructor in
     * the order they arrive, so the TokenRevoker goes in last, under the name
     * storeRefreshTokenUseCase. If these parameters are reordered,
     * NativeBridgeFactory.provideNativeBridge must be reordered too, because it passes arguments
     * by position.
     */
    @Provides
    fun provideNativeBridge(
        nativeBridge: NativeBridge,
        schedulersProvider: SchedulerProvider,
        getRegistrationUrl: GetRegistrationUrlUseCase,
        completeSignUpFromWebUseCase: CompleteSignUpFromWebUseCase,
        getFileUploadMetadataUseCase: GetFileUploadMetadataUseCase,
        deleteFilesUseCase: DeleteDocumentFileUseCase,
        loadedUrlHelper: LoadedUrlHelper,
        webViewErrorHelper: RegistrationWebViewErrorHelper,
        registrationDevAnalytics: FeatureRegistrationAnalytics,
        storeRefreshTokenUseCase: TokenRevoker
    ) = RegistrationWebViewModel(
        nativeBridge,
        schedulersProvider,
        getRegistrationUrl,
        completeSignUpFromWebUseCase,
        getFileUploadMetadataUseCase,
        deleteFilesUseCase,
        loadedUrlHelper,
        webViewErrorHelper,
        registrationDevAnalytics,
        storeRefreshTokenUseCase
    )
}
