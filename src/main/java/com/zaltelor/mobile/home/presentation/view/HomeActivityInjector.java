/*
 * Static setters each write one argument straight into a package-visible field of the given
 * HomeActivity, with no checks. A null argument is therefore stored as null, and a later call
 * replaces the earlier value. Parameter names do not match the target fields, so go by the
 * assignment rather than the name; for example, sessionTimer ends up in intentUtils.
 */
package com.zaltelor.mobile.home.presentation.view;

import com.zaltelor.mobile.core.observe.ViewModelFactory;
import com.zaltelor.mobile.core.utils.LinkLauncher;
import com.zaltelor.mobile.core.utils.IntentFactory;
import com.zaltelor.mobile.core.utils.navigation.Navigator;
import com.zaltelor.mobile.home.viewmodel.HomeViewModel;
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase;

public final class HomeActivityInjector {

    public static void setStateProvider(
            HomeActivity instance,
            ViewModelFactory<HomeViewModel> stateProvider) {

        instance.homeViewModelFactory = stateProvider;
    }

    public static void setSessionTimer(HomeActivity instance, IntentFactory sessionTimer) {
        instance.intentUtils = sessionTimer;
    }

    public static void setMarketProvider(
            HomeActivity instance,
            OpenPrivacyWebDocumentUseCase marketProvider) {
        instance.openPrivacyWebDocumentUseCase = marketProvider;
    }

    public static void setNavigator(HomeActivity instance, Navigator navigator) {
        instance.screenNavigator = navigator;
    }

    public static void setTracker(HomeActivity instance, LinkLauncher tracker) {
        instance.webUtils = tracker;
    }
}
