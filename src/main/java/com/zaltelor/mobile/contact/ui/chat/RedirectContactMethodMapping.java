package com.zaltelor.mobile.contact.ui.chat;

import com.zaltelor.mobile.contact.data.remote.model.ContactMethodType;

/**
 * Only REDIRECT and CALL are mapped here. CHAT and SMS read 0, so any switch using this table
 * sends them to its default branch.
 */
public final class RedirectContactMethodMapping {
    // Maps each ContactMethodType ordinal to its switch case index
    public static final int[] SWITCH_MAP = new int[ContactMethodType.values().length];

    static {
        // Adding a case for CHAT or SMS to a switch over this table needs an entry here, or that
        // case is never reached.
        SWITCH_MAP[ContactMethodType.REDIRECT.ordinal()] = 1;
        SWITCH_MAP[ContactMethodType.CALL.ordinal()] = 2;
    }
}
