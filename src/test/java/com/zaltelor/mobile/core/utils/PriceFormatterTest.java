/*
 * Builds a PriceFormatter over a RegionInfoProvider that answers a given currency code and display
 * locale, then checks formatting, symbol lookup and parsing. Formatting drops the cents rather
 * than rounding, so 12345.99 shows as 12,345.
 */
package com.zaltelor.mobile.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Prices show whole units with the market's currency symbol in front. */
public class PriceFormatterTest {

    private static PriceFormatter formatter(final String currencyIso, final Locale displayLocale) {
        return new PriceFormatter(new RegionInfoProvider() {
            @Override public String getInputCurrencyIso() { return currencyIso; }
            @Override public Locale getDisplayLocale() { return displayLocale; }
        });
    }

    @Test
    public void eachMarketCurrencyHasItsOwnSymbolAndCentsAreDropped() {
        // The grouping comma follows the locale. The ZAR symbol is followed by a space, while the
        // GBP and AUD symbols are not.
        assertEquals("\u00A312,345", formatter("GBP", Locale.UK).formatPrice(12345.99));
        assertEquals("R 12,345", formatter("ZAR", Locale.UK).formatPrice(12345.99));
        assertEquals("$12,345", formatter("AUD", new Locale("en", "AU")).formatPrice(12345.99));
    }

    @Test
    public void anotherCurrencyTakesTheSymbolOfTheDisplayLocale() {
        assertEquals("\u20AC", formatter("EUR", Locale.GERMANY).getInputCurrencySymbol());
    }

    @Test
    public void parsingIgnoresSymbolsGroupingAndSpaces() {
        PriceFormatter formatter = formatter("ZAR", Locale.UK);
        assertEquals(Long.valueOf(12345), formatter.parsePrice("R 12,345"));
        // The decimal part is discarded, so "R 12.50" gives 12. Text with no digits gives 0, not
        // null.
        assertEquals(Long.valueOf(12), formatter.parsePrice("R 12.50"));
        assertEquals(Long.valueOf(0), formatter.parsePrice("abc"));
    }
}
