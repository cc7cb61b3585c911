/*
 * Holds a ContactMethodType-ordinal-to-case-number table for the chat screen, filled once when the
 * class first loads.
 */
package com.zaltelor.mobile.contact.ui.chat;

import com.zaltelor.mobile.contact.data.remote.model.ContactMethodType;

public final class ChatContactMethodMapping {
    // Maps each ContactMethodType ordinal to its switch case index
    public static final int[] SWITCH_MAP = new int[ContactMethodType.values().length];

    static {
        // The numbering matches ContactMethodMapping, for example SMS.ordinal() maps to 4. Any
        // constant not listed reads the default 0.
        SWITCH_MAP[ContactMethodType.REDIRECT.ordinal()] = 1;
        SWITCH_MAP[ContactMethodType.CALL.ordinal()] = 2;
        SWITCH_MAP[ContactMethodType.CHAT.ordinal()] = 3;
        SWITCH_MAP[ContactMethodType.SMS.ordinal()] = 4;
    }
}
