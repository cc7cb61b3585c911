/*
 * Loads report.json from the test resources and takes its "report" member through Gson and
 * ReportOverviewDataMapper. The result feeds OverviewMapperImpl, whose colour and density needs
 * are met by small inline implementations. The test compares the header and the carousel with no
 * month picked against the same values with month 1 picked.
 */
package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.core.utils.colors.ColorParser;
import com.zaltelor.mobile.core.utils.colors.DensityProvider;
import com.zaltelor.mobile.creditreport.model.ReportData;
import com.zaltelor.mobile.crosssell.presentation.OverviewMapperImpl;
import com.zaltelor.mobile.crosssell.presentation.ReportViewDataMapper;
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper;
import com.zaltelor.mobile.report.dto.ReportDto;
import com.zaltelor.mobile.report.overview.presentation.view.model.HeaderViewData;
import com.zaltelor.mobile.report.overview.presentation.view.model.ReportOverviewViewData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The overview's rules, on the stand-in's report: the header shows the report's score and change
 * until a month is picked, and the carousel opens on the last past month when nothing is upcoming.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewMapperTest {

    private ReportData report;
    private OverviewMapperImpl mapper;

    @Before
    public void setUp() throws Exception {
        // The file is read from the classpath root as UTF-8. Only its "report" member is parsed
        // into a ReportDto.
        try (Reader in = new InputStreamReader(
                getClass().getResourceAsStream("/report.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            ReportDto dto = new Gson().fromJson(seed.get("report"), ReportDto.class);
            report = new ReportOverviewDataMapper().dtoToReport(dto);
        }
        // The parser ignores its second argument and calls Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        ColorParser colors = (hex, error) -> Color.parseColor(hex);
        // A fixed density makes any density-dependent choice in the mapper the same on every run.
        DensityProvider density = new DensityProvider() {
            @Override
            public Density getDensity() {
                return Density.XXHDPI;
            }

            @Override
            public String getDensityQualifier() {
                return "xxhdpi";
            }
        };
        // The same colour parser is passed to the mapper and to the inner ReportViewDataMapper.
        mapper = new OverviewMapperImpl(colors, density, new ReportViewDataMapper(colors));
    }

    @Test
    public void theHeaderFollowsThePickedMonthAndOtherwiseTheReport() {
        // A null month means no month is picked, so the header should come from the report itself.
        ReportOverviewViewData current = overview(null, Collections.emptySet());
        HeaderViewData header = current.getHeader();
        assertEquals(742, header.getScore());
        assertEquals(12, header.getScoreChange().getValue());
        // Two past months and the upcoming report with no changes: the last past month opens.
        assertEquals(3, current.getChanges().getHistory().size());
        // Of the three entries, index 1 is selected. With the two past months first, that is the
        // later of them.
        assertEquals(1, current.getChanges().getSelectedMonthIndex());

        // Picking month 1 switches the header to that month: its score of 730 and a change of 0.
        HeaderViewData march = overview(1, Collections.emptySet()).getHeader();
        assertEquals(730, march.getScore());
        assertEquals(0, march.getScoreChange().getValue());
    }

    private ReportOverviewViewData overview(Integer month, Set<String> dismissedCrossSells) {
        // Only the month and the dismissed cross-sells vary here. The first set is always empty
        // and the last flag is always true.
        return mapper.createOverview(report, Collections.emptySet(), dismissedCrossSells, month, true)
                .getOverview();
    }
}
