/*
 * Builds a PersonalData with only two sections filled and runs it through DefaultOverviewMapper.
 * The test checks the resulting flat list of cells: each section contributes a title cell, then
 * either its entries or a no-info cell carrying the section's message. It also checks the flags on
 * the telephone cell.
 */
package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.creditreport.model.ElectoralRollData;
import com.zaltelor.mobile.creditreport.model.PersonalData;
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionData;
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionItemData;
import com.zaltelor.mobile.report.personal.presentation.overview.mapper.DefaultOverviewMapper;
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData;
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalCellViewData;
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalNoInfoCellViewData;
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalTitleViewData;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The personal information's rules: a section with no entries shows its title and its
 * no-items message; telephone numbers are listed but open no detail.
 */
public class PersonalOverviewMapperTest {

    @Test
    public void anEmptySectionShowsItsMessageAndTelephonesOpenNothing() {
        // The electoral roll has an empty list of entries, the telephones section has one entry,
        // and every other section is null.
        PersonalData data = new PersonalData("Personal information", "On file", null, null, null,
                new ElectoralRollData("Electoral roll", "Not registered", Collections.emptyList()), null,
                new ReportPersonalSectionData("Telephones", "No telephone numbers",
                        Collections.singletonList(new ReportPersonalSectionItemData("Mobile", "07700 900000", null))),
                null, null);

        List<CellViewData> items = new DefaultOverviewMapper().map(data).getItems();

        // Four cells: the electoral roll title and its no-info cell, then the telephones title at
        // index 2 and its single entry.
        assertEquals(4, items.size());
        assertEquals("Electoral roll", ((PersonalTitleViewData) items.get(0)).getTitle());
        // The no-info cell shows the section's second constructor argument, its no-items message.
        assertEquals("Not registered", ((PersonalNoInfoCellViewData) items.get(1)).getText());
        PersonalCellViewData telephone = (PersonalCellViewData) items.get(3);
        assertEquals("07700 900000", telephone.getValue());
        // The telephone cell opens nothing and gets bottom spacing, being the only and last entry
        // of its section.
        assertFalse(telephone.getClickable());
        assertTrue(telephone.getAddBottomSpacing());
    }
}
