/*
 * Assembles LoginViewModel from sixteen dependencies, each passed by name so none can be bound to
 * the wrong parameter. The module is internal and installed by AuthenticationFragmentSubcomponent.
 * Being unscoped, it builds a new view model on every injection of the fragment. The parameter
 * names follow the view model's names rather than the injected types; for example, the
 * SessionController is passed as scopeManager.
 */
package com.zaltelor.mobile.authentication.presentation.view.di

import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider
import com.zaltelor.mobile.activities.utils.TermsEligibility
import com.zaltelor.mobile.appupdate.tracking.UpdateTracker
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.authentication.domain.SignInFlow
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.authentication.login.LoginViewModel
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.biometrics.prompt.PromptStore
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.update.UpdateChecker
import dagger.Module
import dagger.Provides

/**
 * Provides the sign-in and unlock screen's view model.
 */
@Module
internal class LoginModule {

    /**
     * A new LoginViewModel dependency also needs a parameter here. Dagger supplies each parameter
     * from the bindings visible to the subcomponent and fails at build time when one is missing.
     */
    @Provides
    fun provideLoginViewModel(
        getProfileUseCaseProvider: GetProfileUseCaseProvider,
        isFingerprintEnabledUseCase: LoggedInChecker,
        setFingerprintEnabledUseCase: RememberMeSetter,
        loginUserUseCase: SignInFlow,
        revokeUserAccessUseCase: LogoutUseCase,
        webAuthRepository: WebAuthStore,
        schedulerProvider: SchedulerProvider,
        scopeManager: SessionController,
        gdprUtil: TermsEligibility,
        resourceProvider: ResourceProvider,
        buildInfoProvider: BuildInfoProvider,
        authDevAnalytics: CombinedAuthDevAnalytics,
        forceAppUpdateAnalytics: UpdateTracker,
        inAppImmediateUpdateUseCase: UpdateChecker,
        isBiometricsAvailableUseCase: BiometricAvailability,
        fingerprintPromptUseCase: PromptStore
    ): LoginViewModel = LoginViewModel(
        getProfileUseCaseProvider = getProfileUseCaseProvider,
        isFingerprintEnabledUseCase = isFingerprintEnabledUseCase,
        setFingerprintEnabledUseCase = setFingerprintEnabledUseCase,
        loginUserUseCase = loginUserUseCase,
        revokeUserAccessUseCase = revokeUserAccessUseCase,
        webAuthRepository = webAuthRepository,
        schedulerProvider = schedulerProvider,
        scopeManager = scopeManager,
        gdprUtil = gdprUtil,
        resourceProvider = resourceProvider,
        buildInfoProvider = buildInfoProvider,
        authDevAnalytics = authDevAnalytics,
        forceAppUpdateAnalytics = forceAppUpdateAnalytics,
        inAppImmediateUpdateUseCase = inAppImmediateUpdateUseCase,
        isBiometricsAvailableUseCase = isBiometricsAvailableUseCase,
        fingerprintPromptUseCase = fingerprintPromptUseCase
    )
}
