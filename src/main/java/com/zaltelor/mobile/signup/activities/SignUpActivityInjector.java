/*
 * Static setters that assign each dependency directly to SignUpActivity's package-private @Inject
 * fields, one method per field, with no checks.
 */
package com.zaltelor.mobile.signup.activities;

import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.core.utils.IntentFactory;
import com.zaltelor.mobile.registration.flow.SessionStore;

/**
 * Each method overwrites the field it targets, so calling it again replaces the earlier value.
 */
public final class SignUpActivityInjector {
    public static void injectSessionStore(SignUpActivity signUpActivity, SessionStore sessionStore){
        signUpActivity.sessionStore = sessionStore;
    }

    public static void injectBuildInfoProvider(SignUpActivity signUpActivity, BuildInfoProvider provider){
        signUpActivity.provider = provider;
    }


    public static void injectIntentFactory(SignUpActivity signUpActivity, IntentFactory router){
        signUpActivity.router = router;
    }
}
