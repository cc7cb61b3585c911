/*
 * Assigns each dependency to the matching package-private field of a SignUpFragment, with one
 * static method per field. Each method only writes the field and does no checks, so passing null
 * leaves that field null. The fields must be set before the fragment uses them, which in
 * SignUpFragment starts in onAttach.
 */
package com.zaltelor.mobile.signup.view;

import com.zaltelor.mobile.analytics.tracking.CrashReporter;
import com.zaltelor.mobile.authentication.domain.signup.InitiateSignUpUseCase;
import com.zaltelor.mobile.market2.MarketManager;
import com.zaltelor.mobile.core.observe.ViewModelFactory;
import com.zaltelor.mobile.market.switchmap.MarketViewModel;
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics;
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper;
import com.zaltelor.mobile.signup.view.market.MarketSorter;

/**
 * All members are static and take the target fragment as their first argument.
 */
public final class SignUpFragmentFieldInjector {
  public static void injectLogger(SignUpFragment instance, CrashReporter logger) {
    instance.logger = logger;
  }

  public static void injectMarketRepository(SignUpFragment instance, MarketManager marketRepository) {
    instance.marketRepository = marketRepository;
  }

  public static void injectMarketProvider(SignUpFragment instance, MarketSorter marketProvider) {
    instance.marketProvider = marketProvider;
  }

  public static void injectRouter(SignUpFragment instance, MarketViewDataMapper router) {
    instance.router = router;
  }

  public static void injectAnalytics(SignUpFragment instance, RegistrationAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthenticationService(SignUpFragment instance, InitiateSignUpUseCase authenticationService) {
    instance.authenticationService = authenticationService;
  }

  /**
   * The type argument must match the field, because onViewCreated passes it to
   * obtainActivityViewModel to get the MarketViewModel.
   */
  public static void injectViewModelFactory(SignUpFragment instance, ViewModelFactory<MarketViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
