/*
 * Lets the component obtain a CompleteSignUpFromWebUseCase by calling
 * RegistrationModule.provideRegistrationPresenter. The three dependencies are held as providers
 * and resolved only inside get, in parameter order, so nothing is fetched until a use case is
 * actually requested. create is the static way to build the factory, and the proxy can also be
 * called directly with ready instances.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import com.zaltelor.mobile.registration.flow.CompleteSignUpFromWebUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class RegistrationPresenterFactory(
  private val module: RegistrationModule,
  private val param0: Provider<SessionController>,
  private val param1: Provider<RegistrationAnalytics>,
  private val param2: Provider<CrashReporter>
) : Factory<CompleteSignUpFromWebUseCase> {
  public override fun `get`(): CompleteSignUpFromWebUseCase =
      proxyProvideRegistrationPresenter(module, param0.get(),
      param1.get(), param2.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: RegistrationModule,
      param0: Provider<SessionController>,
      param1: Provider<RegistrationAnalytics>,
      param2: Provider<CrashReporter>
    ): RegistrationPresenterFactory = RegistrationPresenterFactory(module, param0,
        param1, param2)

    public fun proxyProvideRegistrationPresenter(
      module: RegistrationModule,
      param0: SessionController,
      param1: RegistrationAnalytics,
      param2: CrashReporter
    ): CompleteSignUpFromWebUseCase {
      val result = module.provideRegistrationPresenter(param0, param1,
          param2)
      // A null from the module surfaces here as a NullPointerException with this message rather
      // than as a failure further on.
      return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
