/*
 * Assigns FieldType constants the case numbers 1 to 6 in the order of the assignments below,
 * storing each at the constant's ordinal so a switch over a field type can branch on an int.
 */
package com.zaltelor.mobile.settings2;

import com.zaltelor.mobile.feature.fields.domain.model.FieldType;

/**
 * Ordinal lookup table used when switching over a [FieldType]
 */
public final class FieldTypeSwitchMap {

    /**
     * Only six constants receive a number; any FieldType constant not assigned below reads 0 and
     * matches no numbered case.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType = new int[FieldType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.EMAIL.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.READONLY.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.LIST.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.CURRENCY.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.FLOW.ordinal()] = 5;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$FieldType[FieldType.QUIZ.ordinal()] = 6;
    }
}
