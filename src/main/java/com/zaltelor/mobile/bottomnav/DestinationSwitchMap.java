/*
 * Turns a Destination constant into a small integer label, so a branch can be chosen by indexing
 * with ordinal() instead of comparing constants. The table is filled once when the class is
 * initialized, and nothing shown writes to it afterwards.
 */
package com.zaltelor.mobile.bottomnav;

import com.zaltelor.mobile.bottomnav.domain.model.Destination;

// Maps each destination's ordinal to its switch case label.
public final class DestinationSwitchMap {
    /**
     * Sized from values().length, so every ordinal has a slot. Any constant not assigned below
     * keeps the default 0, which matches none of the labels 1 to 8.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination = new int[Destination.values().length];

    static {
        // Labels follow the order of these assignments, not the ordinals. For example, a lookup
        // for REPORT reads slot REPORT.ordinal() and yields 3, whatever that ordinal is.
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.UNKNOWN.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.DASHBOARD.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.REPORT.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.OFFERS.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.PROTECT.ordinal()] = 5;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.TIMELINE.ordinal()] = 6;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.COACHING.ordinal()] = 7;
        $SwitchMap$com$clearscore$mobile$bottomnav$domain$model$Destination[Destination.WEBAPP.ordinal()] = 8;
    }
}
