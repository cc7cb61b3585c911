/*
 * Checks FilterSelectionMapper.buildSelectionMap, which turns the filters shown on a page plus one
 * FilterInteraction into the map of filter ids to values that a change sends. Going by the
 * expected maps, a checkbox list gives the ids of its checked options as a list, a toggle gives a
 * boolean, and a radio list gives its selected option's id. The interaction's value replaces the
 * shown one for its own filter.
 */
package com.zaltelor.mobile.offers.results;

import static org.junit.Assert.assertEquals;

import com.zaltelor.mobile.filters.viewdata.CheckboxListViewData;
import com.zaltelor.mobile.filters.viewdata.CheckboxOptionViewData;
import com.zaltelor.mobile.filters.viewdata.FilterInteraction;
import com.zaltelor.mobile.filters.viewdata.RadioButtonListViewData;
import com.zaltelor.mobile.filters.viewdata.RadioOptionViewData;
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData;
import com.zaltelor.mobile.offers.results.filter.mapping.FilterSelectionMapper;
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filters a filter-page change sends: the filter just changed takes its new value, the others
 * keep what the page shows, and a filter with nothing chosen is left out.
 */
public class FilterSelectionMapperTest {

    /**
     * The shown state is one checked lender, a toggle and one selected term; each test changes one
     * filter and compares the result against this state.
     */
    private final List<AbstractFilterViewData> shown = Arrays.asList(
            new CheckboxListViewData("lender", false, true, "Lender", Arrays.asList(
                    new CheckboxOptionViewData("harbour-bank", "Harbour Bank", true, 1, true),
                    new CheckboxOptionViewData("lantern-bank", "Lantern Bank", false, 2, true))),
            new ToggleFilterViewData("preApproved", true, true, "Pre-approved only", 1, 3, true, false),
            new RadioButtonListViewData("term", false, true, "Term", Collections.singletonList(
                    new RadioOptionViewData("12", "12 months", true, 3, true))));

    @Test
    public void theChangedFilterTakesItsNewValueAndTheOthersKeepTheirs() {
        Map<String, Object> sent = new FilterSelectionMapper()
                .buildSelectionMap(shown, new FilterInteraction("preApproved", true));

        Map<String, Object> expected = new HashMap<>();
        expected.put("lender", Collections.singletonList("harbour-bank"));
        // This value comes from the interaction; lender and term come from the shown state.
        expected.put("preApproved", true);
        expected.put("term", "12");
        assertEquals(expected, sent);
    }

    @Test
    public void aFilterLeftWithNothingChosenIsNotSent() {
        Map<String, Object> sent = new FilterSelectionMapper()
                .buildSelectionMap(shown, new FilterInteraction("lender", Collections.emptyList()));

        // The empty lender list removes that key entirely. preApproved is missing as well: without
        // an interaction setting it, the shown toggle contributes nothing.
        assertEquals(Collections.singletonMap("term", "12"), sent);
    }
}
