/*
 * Maps each FtwStep constant's ordinal to a fixed case number from 1 to 5, so a switch over a step
 * reads ftwStepMap[step.ordinal()] and branches on that number.
 */
package com.zaltelor.mobile.dashboard.presentation.ftw;

import com.zaltelor.mobile.dashboard.presentation.view.ftw.FtwStep;

/**
 * Ordinal lookup table for switch statements over
 * {@link com.zaltelor.mobile.dashboard.presentation.view.ftw.FtwStep}.
 */
public final /* synthetic */ class PresentationSwitchMap {
    public static final /* synthetic */ int[] ftwStepMap;

    static {
        // Any step not set below reads the default 0; STEP4 reads 1 wherever it sits in the enum's
        // order.
        ftwStepMap = new int[FtwStep.values().length];
        ftwStepMap[FtwStep.STEP4.ordinal()] = 1;
        ftwStepMap[FtwStep.STEP3_WITH_CREDIT.ordinal()] = 2;
        ftwStepMap[FtwStep.STEP3_NO_CREDIT.ordinal()] = 3;
        ftwStepMap[FtwStep.CREDIT.ordinal()] = 4;
        ftwStepMap[FtwStep.WELCOME.ordinal()] = 5;
    }
}
