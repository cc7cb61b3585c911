/*
 * A single static helper assigns the given Navigator to a TermsOptInActivity's screenNavigator
 * field unchecked.
 */
package com.zaltelor.mobile.activities;

import com.zaltelor.mobile.core.utils.navigation.Navigator;

public final class TermsOptInActivitySetters {
    public static void setScreenNavigator(TermsOptInActivity activity, Navigator navigator) {
        activity.screenNavigator = navigator;
    }
}
