/*
 * Tests two classes that share the simple name ReportContentMapper, plus the component
 * deserializer. The reportcontent.mapper class turns DTOs into content components and is always
 * written out in full. The imported class turns components into view data. Filtering is checked at
 * both stages: null components, lists without items, DTOs without a type, and dismissed
 * cross-sells.
 */
package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.report.content.gson.ComponentTypeDeserializer;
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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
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
        // This input has a text component, a null entry, and a list whose only category has no
        // items. Only the text should survive.
        List<ComponentDto> dtos = Arrays.asList(
                new ReportContentTextComponentDto("Your balance went down."),
                null,
                new ReportContentListComponentDto("Accounts", Collections.singletonList(
                        new ReportContentListCategoryDto(null, "Cards", Collections.emptyList())), null));

        // The package is spelled out because the imported ReportContentMapper is a different
        // class.
        List<ContentComponent> components =
                new com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper().mapComponents(dtos);

        assertEquals(1, components.size());
        assertTrue(components.get(0) instanceof ReportContentTextComponentData);
    }

    @Test
    public void aComponentWithANullTypeIsReportedAndLeftOut() {
        List<String> reported = new ArrayList<>();
        // A dynamic proxy records the first argument of every trackDataTransformError call. It
        // returns null from every method, so it suits only calls returning void or an object.
        CrashReporter crashReporter = (CrashReporter) Proxy.newProxyInstance(CrashReporter.class.getClassLoader(),
                new Class<?>[] {CrashReporter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackDataTransformError")) reported.add((String) args[0]);
                    return null;
                });
        // With the deserializer registered for ComponentDto, the JSON entry whose componentType is
        // null is handed to the crash reporter instead of becoming a component.
        List<ComponentDto> dtos = new GsonBuilder()
                .registerTypeAdapter(ComponentDto.class, new ComponentTypeDeserializer(crashReporter)).create()
                .fromJson("[{\"componentType\": null}, {\"componentType\": \"text-component\", \"text\": \"Hi\"}]",
                        new TypeToken<List<ComponentDto>>() {}.getType());

        List<ContentComponent> components =
                new com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper().mapComponents(dtos);

        assertEquals(1, components.size());
        assertTrue(components.get(0) instanceof ReportContentTextComponentData);
        // Exactly one report is made, with this key, for the entry without a type.
        assertEquals(Collections.singletonList("report_content_dto_mapping"), reported);
    }

    @Test
    public void aDismissedCrossSellIsNotShown() {
        // The cross-sell's first argument, "balance-transfer", is the id matched against the
        // dismissed set.
        List<ContentComponent> components = Arrays.asList(
                new ReportContentTextComponentData("Your balance went down."),
                new ReportContentCrossSellComponentData("balance-transfer", null, "Pay less interest",
                        "See balance transfer cards.", null, true, null));

        // The dismissed set holds that id, so the cross-sell row is dropped. The last flag is
        // passed as false.
        List<ReportContentComponentViewData> rows = new ReportContentMapper()
                .mapComponentsToViewData(components, Collections.singleton("balance-transfer"), false);

        assertEquals(1, rows.size());
        assertTrue(rows.get(0) instanceof ReportContentTextViewData);
    }
}
