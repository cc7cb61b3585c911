/*
 * Maps corrections data straight through CorrectionsMapperImpl, without any UI, and checks the
 * cells for two notices.
 */
package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.creditreport.model.CorrectionsData;
import com.zaltelor.mobile.creditreport.model.CorrectionsItemData;
import com.zaltelor.mobile.creditreport.model.TitleValueData;
import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapperImpl;
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.CorrectionsCellViewData;
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The corrections screen's rule: an empty list gives the empty state, otherwise every detail of
 * every notice is a cell, with a divider under the last detail of each notice but the last.
 */
public class CorrectionsMapperTest {

    @Test
    public void noticesBecomeCellsDividedByNotice() {
        // The first notice has two details and the second has one, so three cells are expected.
        CorrectionsItemData first = new CorrectionsItemData(Arrays.asList(
                new TitleValueData("Added", "2024-01-02"), new TitleValueData("Notice", "I was abroad")));
        CorrectionsItemData second = new CorrectionsItemData(Collections.singletonList(
                new TitleValueData("Added", "2024-02-03")));

        // mapViewData returns the base view-data type. A non-empty list gives the content subtype,
        // which is what the cast relies on.
        List<CorrectionsCellViewData> cells = ((ReportCorrectionsViewData.ReportCorrectionsContentViewData)
                new CorrectionsMapperImpl().mapViewData(new CorrectionsData("Notices", Arrays.asList(first, second), null)))
                .getList();

        assertEquals(3, cells.size());
        // Index 1 is the second detail of the first notice, and its value becomes the cell's
        // description.
        assertEquals("I was abroad", cells.get(1).getDescription());
        assertFalse(cells.get(0).getShowDivider());
        // Index 1 is the last detail of the first notice, so it gets a divider. Index 2 ends the
        // last notice and gets none.
        assertTrue(cells.get(1).getShowDivider());
        assertFalse(cells.get(2).getShowDivider());
    }
}
