/*
 * Checks that dismissing the product picker header is stored and then keeps the header out of
 * mapped pages. OffersModule builds the preferences objects from the Robolectric application. The
 * object that writes the dismissal and the store that reads it back are separate instances over
 * the same stored data. ProductPickerDataMapper2.mapPage takes the dismissed ids and leaves out a
 * header whose id is among them.
 */
package com.zaltelor.mobile.offers.productpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.offers.productpicker.di.OffersModule;
import com.zaltelor.mobile.offers.productpicker.mapping.DefaultCtaViewDataMapper;
import com.zaltelor.mobile.offers.productpicker.mapping.ProductPickerDataMapper2;
import com.zaltelor.mobile.offers.productpicker.presentation.data.HeaderViewData;
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerItemViewData;
import com.zaltelor.mobile.productpicker.data.model.HeaderData;
import com.zaltelor.mobile.productpicker.data.model.ProductPickerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** A dismissed product picker header stays hidden: the dismissal is kept in the offers preferences. */
@RunWith(RobolectricTestRunner.class)
public class DismissedHeaderTest {

    private final OffersModule module = new OffersModule();
    private final ProductPickerDataMapper2 mapper = new ProductPickerDataMapper2(new DefaultCtaViewDataMapper());

    @Test
    public void aDismissedHeaderIsLeftOutOfLaterPages() {
        // Before any dismissal the stored ids do not hold "welcome", so the header maps to exactly
        // one row.
        assertEquals(1, headers(dismissedIds()).size());

        module.provideProductPickerPreferences(
                module.provideUserPreferences(RuntimeEnvironment.getApplication())).dismiss("welcome");

        // This is read through a fresh store instance, so the check passes only if dismiss wrote
        // the id to the shared preferences.
        Set<String> dismissed = dismissedIds();
        assertEquals(Collections.singleton("welcome"), dismissed);
        assertTrue(headers(dismissed).isEmpty());
    }

    private Set<String> dismissedIds() {
        return module.provideProductPickerStore(
                module.provideUserPreferences(RuntimeEnvironment.getApplication())).getDismissedIds();
    }

    private List<ProductPickerItemViewData> headers(Set<String> dismissed) {
        // The header's id matches the one dismissed; the page has no other items, so any
        // HeaderViewData row can only come from this header.
        HeaderData header = new HeaderData("welcome", "Your offers", "Sorted by approval.", true, null);
        ProductPickerData page = new ProductPickerData("root", "Offers", "/offers", Collections.emptyList(),
                null, header, null, null, null, null, null);
        return mapper.mapPage(page, dismissed).getProductPickerItems().stream()
                .filter(item -> item instanceof HeaderViewData).collect(Collectors.toList());
    }
}
