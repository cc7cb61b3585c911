/*
 * Converts a Theme constant into an integer label by ordinal, filled once when the class loads.
 */
package com.zaltelor.mobile.offers.onboarding.presentation.view;

import com.zaltelor.mobile.offers.productpicker.presentation.data.Theme;

// Maps each theme ordinal to its switch case label.
public final class ThemeSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$productpicker$presentation$data$Theme = new int[Theme.values().length];

    static {
        // DARK yields 1 and LIGHT yields 2. Any other theme reads 0.
        $SwitchMap$com$clearscore$mobile$offers$productpicker$presentation$data$Theme[Theme.DARK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$productpicker$presentation$data$Theme[Theme.LIGHT.ordinal()] = 2;
    }
}
