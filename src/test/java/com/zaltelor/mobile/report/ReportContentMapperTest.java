package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.report.content.model.ContentComponent;
import com.zaltelor.mobile.report.content.model.ReportContentCrossSellComponentData;
import com.zaltelor.mobile.report.content.model.ReportContentTextComponentData;
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData;
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentTextViewData;
import com.zaltelor.mobile.report.dto.ComponentDto;
import com.zaltelor.mobile.report.dto.ReportContentListCategoryDto;
import com.zaltelor.mobile.report.dto.ReportContentListComponentDto;
import com.zaltelor.mobile.report.dto.ReportContentTextComponentDto;
import com.zaltelor.mobile.report.text.alignment.switchmap.ReportContentMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The content page's rules: a missing component and a list with no items are left out of the
 * page, and a cross-sell the user dismissed is not shown again.
 */
public class ReportContentMapperTest {

    @Test
    public void missingComponentsAndEmptyListsAreLeftOut() {
        List<ComponentDto> dtos = Arrays.asList(
                new ReportContentTextComponentDto("Your balance went down."),
                null,
                new ReportContentListComponentDto("Accounts", Collections.singletonList(
                        new ReportContentListCategoryDto(null, "Cards", Collections.emptyList())), null));

        List<ContentComponent> components =
                new com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper().mapComponents(dtos);

        assertEquals(1, components.size());
        assertTrue(components.get(0) instanceof ReportContentTextComponentData);
    }

    @Test
    public void aDismissedCrossSellIsNotShown() {
        List<ContentComponent> components = Arrays.asList(
                new ReportContentTextComponentData("Your balance went down."),
                new ReportContentCrossSellComponentData("balance-transfer", null, "Pay less interest",
                        "See balance transfer cards.", null, true, null));

        List<ReportContentComponentViewData> rows = new ReportContentMapper()
                .mapComponentsToViewData(components, Collections.singleton("balance-transfer"), false);

        assertEquals(1, rows.size());
        assertTrue(rows.get(0) instanceof ReportContentTextViewData);
    }
}
