/*
 * Labels each OffersWebViewFragment.State by ordinal, so a state can be branched on by table
 * lookup.
 */
package com.zaltelor.mobile.offers.webview;

// Maps each web view state ordinal to its switch case label.
public final class WebViewStateSwitchMap {
    /**
     * State is nested in OffersWebViewFragment in this package, so no import is needed.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$webview$OffersWebViewFragment$State = new int[OffersWebViewFragment.State.values().length];

    static {
        // LOADING, ACTIVE and ERROR get 1, 2 and 3.
        $SwitchMap$com$clearscore$mobile$offers$webview$OffersWebViewFragment$State[OffersWebViewFragment.State.LOADING.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$webview$OffersWebViewFragment$State[OffersWebViewFragment.State.ACTIVE.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$webview$OffersWebViewFragment$State[OffersWebViewFragment.State.ERROR.ordinal()] = 3;
    }
}
