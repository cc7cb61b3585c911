/*
 * Checks DeepLinkMatcher.resolve against literal links: each case parses a string into a Uri,
 * passes it through resolve and compares the route string that comes back. A null result means the
 * matcher does not take the link. Robolectric supplies the Uri parsing these cases run on.
 */
package com.zaltelor.mobile.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeepLinkMatcher's rules: the host, the "/account" and "/products" prefixes, "/users?link=". */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkMatcherTest {

    /**
     * Wraps the singleton's resolve, so each case reads as one string in and one route or null
     * out.
     */
    private static String resolve(String link) {
        return DeepLinkMatcher.INSTANCE.resolve(Uri.parse(link));
    }

    @Test
    public void onlyTheAppsHostResolves() {
        assertNull(resolve("https://www.example.com/offers/cards"));
        assertEquals("/offers/cards", resolve("https://creditapp.example.co.uk/offers/cards"));
    }

    @Test
    public void prefixesMapToTheirRoutes() {
        assertEquals("/timeline", resolve("https://creditapp.example/account/timeline"));
        assertEquals("/offers/loans", resolve("https://creditapp.example/products/loans"));
        assertEquals("/report/overview", resolve("https://creditapp.example/account/report"));
        assertEquals("/report/accounts", resolve("https://creditapp.example/users?link=/report/accounts"));
        // A users link without its link parameter still resolves, to the empty string rather than
        // to null.
        assertEquals("", resolve("https://creditapp.example/users"));
        // An unknown course under the coaching prefix falls back to the coaching route itself.
        assertEquals("/coaching", resolve("https://creditapp.example/coaching/unknown-course"));
        assertNull(resolve("https://creditapp.example/nowhere"));
    }
}
