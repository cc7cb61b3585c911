/*
 * Builds two int tables, indexed by enum ordinal, that turn each listed direction constant into a
 * fixed case number starting at 1. A switch reads table[value.ordinal()] and branches on that
 * number, so the case numbers stay the same even if an enum's constants are reordered.
 */
package com.zaltelor.mobile.dashboard.donut;

import com.zaltelor.mobile.dashboard.domain.model.DebtDirection;
import com.zaltelor.mobile.dashboard.domain.model.ScoreChangeDirection;

/**
 * Ordinal lookup tables for switch statements over
 * {@link com.zaltelor.mobile.dashboard.domain.model.DebtDirection} and
 * {@link com.zaltelor.mobile.dashboard.domain.model.ScoreChangeDirection}.
 */
public final /* synthetic */ class DomainModelSwitchMap {
    public static final /* synthetic */ int[] debtDirectionMap;

    public static final /* synthetic */ int[] scoreChangeDirectionMap;

    static {
        // Sized to values().length so every ordinal is a valid index, and filled once when the
        // class is first initialized; any constant not set below reads the default 0, which
        // matches no case number.
        scoreChangeDirectionMap = new int[ScoreChangeDirection.values().length];
        scoreChangeDirectionMap[ScoreChangeDirection.UP.ordinal()] = 1;
        scoreChangeDirectionMap[ScoreChangeDirection.DOWN.ordinal()] = 2;
        debtDirectionMap = new int[DebtDirection.values().length];
        debtDirectionMap[DebtDirection.UP.ordinal()] = 1;
        debtDirectionMap[DebtDirection.DOWN.ordinal()] = 2;
        debtDirectionMap[DebtDirection.NONE.ordinal()] = 3;
    }
}
