/*
 * Tests the row layout produced by IneligibleOffersDataMapperImpl by mapping hand-built category
 * data and comparing only the row classes in order. It then spot-checks the header's category id
 * and the divider flags. rows wraps the categories in an IneligibleOffersListData and returns the
 * mapped components, and product builds a minimal ProductData that differs only by its id. With
 * several categories the header carries a fixed id and each category gets a title row; a lone
 * category has no title row and lends its id to the header.
 */
package com.zaltelor.mobile.offers.ineligible;

import static org.junit.Assert.assertEquals;

import com.zaltelor.mobile.filter.model.ApplicationDetailsData;
import com.zaltelor.mobile.filter.model.CategoryData;
import com.zaltelor.mobile.filter.model.ImageData;
import com.zaltelor.mobile.filter.model.ProductData;
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleCategoryHeaderViewData;
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleComponentViewData;
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleHeaderViewData;
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductDividerViewData;
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductViewData;
import com.zaltelor.mobile.offers.action.ApplyType;
import com.zaltelor.mobile.offers.action.ProductType;
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper;
import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData;
import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersDataMapperImpl;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ineligible offers list's rows: one header, a title row per category only when there are
 * several, and a divider after each product that ends its category's run on the last one.
 */
public class IneligibleOffersListMappingTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own mapper.
     */
    private final IneligibleOffersDataMapperImpl mapper = new IneligibleOffersDataMapperImpl(new CtaViewDataMapper());

    @Test
    public void severalCategoriesGetTitleRowsUnderOneSharedHeader() {
        List<IneligibleComponentViewData> rows = rows(
                new CategoryData("loans", "Loans", null, Arrays.asList(product("a"), product("b"))),
                new CategoryData("cards", "Cards", null, Collections.singletonList(product("c"))));

        // Two categories and three products give nine rows: the header; the Loans title, a and its
        // divider, b and its divider; then the Cards title, c and its divider.
        assertEquals(Arrays.asList(IneligibleHeaderViewData.class,
                IneligibleCategoryHeaderViewData.class, IneligibleProductViewData.class,
                IneligibleProductDividerViewData.class, IneligibleProductViewData.class,
                IneligibleProductDividerViewData.class,
                IneligibleCategoryHeaderViewData.class, IneligibleProductViewData.class,
                IneligibleProductDividerViewData.class), classes(rows));
        // With several categories the header's id is this fixed value, not the id of any category.
        assertEquals("ineligible_category", ((IneligibleHeaderViewData) rows.get(0)).getCategoryId());
        // Index 3 is the divider after a, in the middle of its category, so it is not an end
        // divider; index 5 follows b, the last loans product, so it is one.
        assertEquals(false, ((IneligibleProductDividerViewData) rows.get(3)).isEndOfCategoryDivider());
        assertEquals(true, ((IneligibleProductDividerViewData) rows.get(5)).isEndOfCategoryDivider());
    }

    @Test
    public void aSingleCategoryHasNoTitleRowAndNamesTheHeader() {
        List<IneligibleComponentViewData> rows = rows(
                new CategoryData("loans", "Loans", null, Collections.singletonList(product("a"))));

        assertEquals(Arrays.asList(IneligibleHeaderViewData.class, IneligibleProductViewData.class,
                IneligibleProductDividerViewData.class), classes(rows));
        // With a single category, the header takes that category's id instead.
        assertEquals("loans", ((IneligibleHeaderViewData) rows.get(0)).getCategoryId());
    }

    private List<IneligibleComponentViewData> rows(CategoryData... categories) {
        // Only the categories vary between tests; the title strings and the trailing null are the
        // same in both.
        return mapper.mapDataToViewData(new IneligibleOffersListData("Unlikely", "Why", "Unlikely offers",
                Arrays.asList(categories), null)).getComponents();
    }

    /**
     * Comparing classes rather than whole rows keeps the layout check independent of each row's
     * contents.
     */
    private static List<Class<?>> classes(List<IneligibleComponentViewData> rows) {
        Class<?>[] classes = new Class<?>[rows.size()];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = rows.get(i).getClass();
        }
        return Arrays.asList(classes);
    }

    private static ProductData product(String id) {
        // Only the id varies; it feeds the offer id, details path, name, product title and image
        // URL, and everything else is fixed or empty.
        return new ProductData(ProductType.PRODUCT_ALPHA, "offer-" + id, "/details/" + id, id, "partner",
                null, "Issuer", "Product " + id, new ImageData("http://127.0.0.1/" + id, null, null, null, null),
                null, false, null, null, null, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), null, null,
                new ApplicationDetailsData(ApplyType.REDIRECT, "http://127.0.0.1/apply", null, null), null, null);
    }
}
