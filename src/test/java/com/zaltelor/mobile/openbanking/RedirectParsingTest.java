/*
 * Tests RedirectParser on bare fragment strings. parseRedirect returns an Rx single-value source,
 * read with blockingGet on success and checked with test().assertError on failure.
 */
package com.zaltelor.mobile.openbanking;

import static org.junit.Assert.assertEquals;

import android.net.UrlQuerySanitizer;

import com.zaltelor.mobile.openbanking.redirect.RedirectBodyDto;
import com.zaltelor.mobile.redirect.RedirectParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank's redirect back to the app carries "state", "id_token" and "code" in its fragment;
 * the code is sent on as the authorisation code, and a redirect missing any of the three fails.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectParsingTest {

    @Test
    public void fragmentBecomesTheRedirectBody() {
        // The input is only the fragment text, key=value pairs joined by &, and the code value
        // comes back through getAuthCode.
        RedirectBodyDto body = new RedirectParser(new UrlQuerySanitizer())
                .parseRedirect("state=s-1&id_token=tok.en&code=c0de").blockingGet();

        assertEquals("s-1", body.getState());
        assertEquals("tok.en", body.getIdToken());
        assertEquals("c0de", body.getAuthCode());
    }

    @Test
    public void redirectWithoutItsCodeFails() {
        // Only code is left out here, so this pins down that the code alone is enough to make
        // parsing fail; any Throwable is accepted.
        new RedirectParser(new UrlQuerySanitizer())
                .parseRedirect("state=s-1&id_token=tok.en")
                .test()
                .assertError(Throwable.class);
    }
}
