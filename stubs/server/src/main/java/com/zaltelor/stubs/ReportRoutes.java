/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Credit report handlers: the report (GET mob/v1/mobile/report), an insight's detail
 * (GET mob/v2/mobile/report/insight/{insightId}) and a report content page
 * (GET mob/v1/mobile/report/content/{contentId}?dataId=), answered from the sample user's report
 * in report.json.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class ReportRoutes {

    static final String REPORT_RESOURCE = "/report.json";

    private final StubState state;
    private final JsonObject data;

    ReportRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** ReportDto of the sample user; the score header carries the user's score and maximum. */
    Response report(Request request) {
        requireSession(request);
        JsonObject report = data.getAsJsonObject("report").deepCopy();
        JsonObject score = state.score();
        JsonObject header = report.getAsJsonObject("overview").getAsJsonObject("score");
        header.add("score", score.get("value"));
        header.add("maxScore", score.get("maxValue"));
        return Response.ok(report);
    }

    /** ReportInsightDetailDto of one insight of the report (404 for an unknown id). */
    Response insight(Request request) {
        requireSession(request);
        return Response.ok(entry("insights", request.pathParam(1)));
    }

    /** ReportContentDto of one content page (404 for an unknown id); dataId picks no variant here. */
    Response content(Request request) {
        requireSession(request);
        return Response.ok(entry("content", request.pathParam(1)));
    }

    private JsonElement entry(String group, String id) {
        JsonObject entries = data.getAsJsonObject(group);
        if (entries == null || !entries.has(id)) {
            throw new ApiException(404, "not_found", "no " + group + " entry " + id);
        }
        return entries.get(id).deepCopy();
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = ReportRoutes.class.getResourceAsStream(REPORT_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + REPORT_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
