/*
 * Holds a ContactMethodType-ordinal-to-case-number table for the call screen, filled once when the
 * class first loads.
 */
package com.zaltelor.mobile.contact.ui.call;

import com.zaltelor.mobile.contact.data.remote.model.ContactMethodType;

public final class CallContactMethodMapping {
    // Maps each ContactMethodType ordinal to its switch case index
    public static final int[] SWITCH_MAP = new int[ContactMethodType.values().length];

    static {
        // The numbering differs from ContactMethodMapping: CALL is 1 here and REDIRECT is 2. Case
        // numbers only make sense within their own table, and unlisted constants read 0.
        SWITCH_MAP[ContactMethodType.CALL.ordinal()] = 1;
        SWITCH_MAP[ContactMethodType.REDIRECT.ordinal()] = 2;
        SWITCH_MAP[ContactMethodType.CHAT.ordinal()] = 3;
        SWITCH_MAP[ContactMethodType.SMS.ordinal()] = 4;
    }
}
