/*
 * Builds an EmailVerificationViewModel by passing a TwoFactorModule and four provider-resolved
 * dependencies to the module's provideEmailVerificationViewModel. An instance holds the providers,
 * and get resolves each one per call and forwards the values to provideRepository, which calls the
 * module and rejects a null result. No view model is kept, so each get call returns whatever the
 * module produces at that moment.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.EmailUpdater
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * A creation method factory for [EmailVerificationViewModel]
 */
internal class RepositoryFactory(
    private val module: TwoFactorModule,
    private val emailUpdater: Provider<EmailUpdater>,
    private val profileUseCase: Provider<ProfileUseCase>,
    private val sendEmailVerificationUseCase: Provider<SendEmailVerificationUseCase>,
    private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<EmailVerificationViewModel> {
    /**
     * Each get call asks every provider again, so whether the view model receives shared or fresh
     * dependency objects depends on how those providers are bound.
     */
    override fun get(): EmailVerificationViewModel = provideRepository(
        module,
        emailUpdater.get(),
        profileUseCase.get(),
        sendEmailVerificationUseCase.get(),
        schedulerProvider.get()
    )

    companion object {
        // create stores the module and the four providers without resolving any of them, so
        // resolution waits until get is called.
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            emailUpdater: Provider<EmailUpdater>,
            profileUseCase: Provider<ProfileUseCase>,
            sendEmailVerificationUseCase: Provider<SendEmailVerificationUseCase>,
            schedulerProvider: Provider<SchedulerProvider>
        ): RepositoryFactory =
            RepositoryFactory(module, emailUpdater, profileUseCase, sendEmailVerificationUseCase, schedulerProvider)

        // A null from provideEmailVerificationViewModel makes checkNotNull throw a
        // NullPointerException with the message below instead of returning.
        fun provideRepository(
            module: TwoFactorModule,
            emailUpdater: EmailUpdater,
            profileUseCase: ProfileUseCase,
            sendEmailVerificationUseCase: SendEmailVerificationUseCase,
            schedulerProvider: SchedulerProvider
        ): EmailVerificationViewModel = Preconditions.checkNotNull(
            module.provideEmailVerificationViewModel(
                emailUpdater,
                profileUseCase,
                sendEmailVerificationUseCase,
                schedulerProvider
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
