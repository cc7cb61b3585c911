/*
 * Checks DefaultModelBlocklist.isAllowed with one listed model in mismatched letter case and two
 * near misses.
 */
package com.zaltelor.mobile.biometrics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Biometrics are not offered on the listed device models, whatever the case of the names. */
public class ModelBlocklistTest {

    @Test
    public void aListedModelIsBlockedAndOthersAreAllowed() {
        ModelBlocklist blocklist = new DefaultModelBlocklist();

        // The first pair matches a listed entry despite the case changes. The second pair changes
        // only the model and the third only the manufacturer, so a block needs both to match.
        assertFalse(blocklist.isAllowed("SAMSUNG", "sm-a105"));
        assertTrue(blocklist.isAllowed("samsung", "SM-G991B"));
        assertTrue(blocklist.isAllowed("Google", "SM-A105"));
    }
}
