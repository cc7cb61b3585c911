/*
 * Builds an AccountSecurityViewModel through AccountModule.provideSecurityViewModel from nine
 * dependencies. These cover resources, biometric availability, login state, two-factor auth,
 * remember-me, the hide-from-recents setting and its store, lockout tracking and section
 * analytics. The class holds one provider per dependency. get resolves all nine, in order, on
 * every call and forwards them with the module to the companion's provide. provide makes the
 * module call and turns a null result into an exception.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountSecurityViewModel
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import com.zaltelor.mobile.settings2.RecentsVisibilityStore
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * No provider is resolved at construction time. Each one is only called inside get, so a provider
 * that fails surfaces when the view model is requested rather than when the factory is built.
 */
public class CacheSessionFactory(
  private val module: AccountModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<BiometricAvailability>,
  private val param2: Provider<LoggedInChecker>,
  private val param3: Provider<TwoFactorAuth>,
  private val param4: Provider<RememberMeSetter>,
  private val param5: Provider<HideAppFromRecentsSetting>,
  private val param6: Provider<RecentsVisibilityStore>,
  private val param7: Provider<LockoutTracker>,
  private val param8: Provider<SectionAnalytics>,
) : Factory<AccountSecurityViewModel> {
  /**
   * Positions param0 to param8 map one-to-one onto provideSecurityViewModel's parameters;
   * when the module gains or reorders a dependency, the constructor, create, this call and provide
   * must all change together.
   */
  public override fun `get`(): AccountSecurityViewModel = CacheSessionFactory.provide(module,
      param0.`get`(), param1.`get`(), param2.`get`(), param3.`get`(),
      param4.`get`(), param5.`get`(), param6.`get`(),
      param7.`get`(), param8.`get`())

  public companion object {
    // Only wraps the constructor, taking the module and nine providers in the same positional
    // order. It does not call or check any of them, so a bad provider is only noticed on the first
    // get.
    @JvmStatic
    public fun create(
      module: AccountModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<BiometricAvailability>,
      param2: Provider<LoggedInChecker>,
      param3: Provider<TwoFactorAuth>,
      param4: Provider<RememberMeSetter>,
      param5: Provider<HideAppFromRecentsSetting>,
      param6: Provider<RecentsVisibilityStore>,
      param7: Provider<LockoutTracker>,
      param8: Provider<SectionAnalytics>,
    ): CacheSessionFactory = CacheSessionFactory(module, param0, param1, param2,
        param3, param4, param5, param6, param7,
        param8)

    // Returns the module's result unchanged when it is non-null. A null from
    // provideSecurityViewModel makes checkNotNull throw with the given message, so callers of get
    // never receive a null view model.
    public fun provide(
      module: AccountModule,
      param0: ResourceProvider,
      param1: BiometricAvailability,
      param2: LoggedInChecker,
      param3: TwoFactorAuth,
      param4: RememberMeSetter,
      param5: HideAppFromRecentsSetting,
      param6: RecentsVisibilityStore,
      param7: LockoutTracker,
      param8: SectionAnalytics,
    ): AccountSecurityViewModel = Preconditions.checkNotNull(
        module.provideSecurityViewModel(param0, param1, param2, param3, param4, param5,
        param6, param7, param8), "Cannot return null from a non-@Nullable @Provides method")
  }
}
