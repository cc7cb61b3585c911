/*
 * Static helpers that each write one collaborator into the matching field of a
 * RegistrationWebViewActivity, reached by plain field access. The helpers are independent: none
 * reads another field or calls another helper, so they can run in any order. Calling one twice
 * keeps the last value. Nothing is checked, so a null argument is stored as given.
 */
package com.zaltelor.mobile.activities;

import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider;
import com.zaltelor.mobile.activities.di.MarketingPreferencesProvider;
import com.zaltelor.mobile.activities.utils.TermsEligibility;
import com.zaltelor.mobile.activities.utils.TermsNavigator;
import com.zaltelor.mobile.session.SessionController;
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter;
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability;
import com.zaltelor.mobile.biometrics.prompt.PromptStore;
import com.zaltelor.mobile.core.utils.IntentFactory;
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics;
import com.zaltelor.mobile.registration.flow.ClickDebouncer;

public final class RegistrationWebViewActivitySetters {

    public static void setPromptStore(RegistrationWebViewActivity activity, PromptStore store) {
        activity.promptStore = store;
    }

    public static void setTermsEligibility(RegistrationWebViewActivity activity, TermsEligibility eligibility) {
        activity.termsEligibility = eligibility;
    }

    /**
     * Stores the provider object itself, not anything it produces; no call is made on it here.
     */
    public static void setGetProfileUseCaseProvider(RegistrationWebViewActivity activity, GetProfileUseCaseProvider provider) {
        activity.getProfileUseCaseProvider = provider;
    }

    public static void setIntentFactory(RegistrationWebViewActivity activity, IntentFactory intentFactory) {
        activity.intentFactory = intentFactory;
    }

    public static void setBiometricAvailability(RegistrationWebViewActivity activity, BiometricAvailability availability) {
        activity.biometricAvailability = availability;
    }

    public static void setClickDebouncer(RegistrationWebViewActivity activity, ClickDebouncer debouncer) {
        activity.clickDebouncer = debouncer;
    }

    public static void setRegistrationAnalytics(RegistrationWebViewActivity activity, RegistrationAnalytics analytics) {
        activity.registrationAnalytics = analytics;
    }

    /**
     * Each helper takes the target activity first, so passing null as the activity fails with a
     * NullPointerException at the assignment.
     */
    public static void setSessionController(RegistrationWebViewActivity activity, SessionController controller) {
        activity.sessionController = controller;
    }

    public static void setRememberMeSetter(RegistrationWebViewActivity activity, RememberMeSetter setter) {
        activity.rememberMeSetter = setter;
    }

    public static void setTermsNavigator(RegistrationWebViewActivity activity, TermsNavigator navigator) {
        activity.termsNavigator = navigator;
    }

    public static void setMarketingPreferencesProvider(RegistrationWebViewActivity activity, MarketingPreferencesProvider provider) {
        activity.marketingPreferencesProvider = provider;
    }
}
