/*
 * Gives each FeatureLayout constant an integer label once, at class initialization. Branch code
 * can then select a layout by indexing with ordinal().
 */
package com.zaltelor.mobile.offers.details.presentation.view;

// Maps each feature layout ordinal to its switch case label.
public final class FeatureLayoutSwitchMap {
    /**
     * The fully qualified name stands in place of an import. Any layout not listed below maps to
     * 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$FeatureLayout = new int[com.zaltelor.mobile.offers.details.presentation.data.FeatureLayout.values().length];

    static {
        // FEATURE_LIST_WITH_DESCRIPTION reads 1 and FEATURE_LIST_WITH_ICON_LABEL_PAIRS reads 2.
        $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$FeatureLayout[com.zaltelor.mobile.offers.details.presentation.data.FeatureLayout.FEATURE_LIST_WITH_DESCRIPTION.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$FeatureLayout[com.zaltelor.mobile.offers.details.presentation.data.FeatureLayout.FEATURE_LIST_WITH_ICON_LABEL_PAIRS.ordinal()] = 2;
    }
}
