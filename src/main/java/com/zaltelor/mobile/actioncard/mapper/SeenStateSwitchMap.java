/*
 * Builds a lookup table indexed by ActionCardStateDto ordinal: DISMISSED maps to 1, SEEN to 2 and
 * UNSEEN to 3.
 */
package com.zaltelor.mobile.actioncard.mapper;

import com.zaltelor.mobile.actioncard.repository.dto.ActionCardStateDto;

public final /* synthetic */ class SeenStateSwitchMap {

    public static final /* synthetic */ int[] actionCardStateDtoMap;

    static {
        // The array is sized from values(), so any other constant reads 0.
        int[] iArr = new int[ActionCardStateDto.values().length];
        actionCardStateDtoMap = iArr;
        iArr[ActionCardStateDto.DISMISSED.ordinal()] = 1;
        actionCardStateDtoMap[ActionCardStateDto.SEEN.ordinal()] = 2;
        actionCardStateDtoMap[ActionCardStateDto.UNSEEN.ordinal()] = 3;
    }
}
