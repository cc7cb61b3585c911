/*
 * Exposes a single shared instance that reports metadata for a value named backStackEntry. It
 * gives that name, the fixed signature "<v#0>", and an owner taken from b0.d with
 * NavGraphViewModelLazyKt and a module name.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.u.d.b0;
import kotlin.u.d.n_2;

public final class BackStackEntryPropertyReferenceAlt extends n_2 {
    public static final kotlin.z.g_2 INSTANCE;

    /**
     * Package-private; the static initializer below creates the only instance that INSTANCE holds.
     */
    BackStackEntryPropertyReferenceAlt() {
    }

    @Override
    public String getName() {
        return "backStackEntry";
    }

    @Override
    public kotlin.z.d getOwner() {
        return b0.d(NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
    }

    @Override
    public String getSignature() {
        return "<v#0>";
    }

    static {
        BackStackEntryPropertyReferenceAlt backStackEntryPropertyReference = new BackStackEntryPropertyReferenceAlt();
        INSTANCE = backStackEntryPropertyReference;
    }
}
