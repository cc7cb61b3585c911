/*
 * Builds a table that turns a ContactMethodType ordinal into a small case number, filled once when
 * the class loads, before any code can read it.
 */
package com.zaltelor.mobile.contact.mapping;

import com.zaltelor.mobile.contact.data.remote.model.ContactMethodType;

public final class ContactMethodMapping {
    // Maps each ContactMethodType ordinal to its switch case index
    public static final int[] SWITCH_MAP = new int[ContactMethodType.values().length];

    static {
        // Constants not assigned below keep the array default 0. Entries are keyed by ordinal(),
        // so reordering the enum still gives correct lookups.
        SWITCH_MAP[ContactMethodType.REDIRECT.ordinal()] = 1;
        SWITCH_MAP[ContactMethodType.CALL.ordinal()] = 2;
        SWITCH_MAP[ContactMethodType.CHAT.ordinal()] = 3;
        SWITCH_MAP[ContactMethodType.SMS.ordinal()] = 4;
    }
}
