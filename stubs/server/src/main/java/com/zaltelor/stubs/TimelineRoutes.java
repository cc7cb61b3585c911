/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * The timeline web page (GET /timeline) that the app's timeline web view loads. It needs the
 * web-app session cookie (CS_SESSION, JSON with the access token) of a live session; it shows the
 * walkthrough unless the CS_TIMELINE_WALKTHROUGH cookie says it was completed; its links post
 * location-change events to the app's JS bridge (window.nativeBridge.stream).
 */
package com.zaltelor.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class TimelineRoutes {

    private final StubState state;

    TimelineRoutes(StubState state) {
        this.state = state;
    }

    /** The timeline page; 401 without the session cookie of a live session. */
    Response page(Request request) {
        JsonObject session = cookieJson(request, "CS_SESSION");
        if (session == null || !session.has("access_token")
                || state.sessionOf(session.get("access_token").getAsString()) == null) {
            throw ApiException.unauthorized("missing or expired CS_SESSION cookie");
        }
        JsonObject walkthrough = cookieJson(request, "CS_TIMELINE_WALKTHROUGH");
        boolean walkthroughDone = walkthrough != null && walkthrough.has("isCompleted")
                && walkthrough.get("isCompleted").getAsBoolean();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Timeline</title>")
                .append("<script>function go(path){window.nativeBridge.stream(JSON.stringify(")
                .append("{type:'@@router/LOCATION_CHANGE',payload:{location:{pathname:path}}}));}")
                .append("</script></head><body>");
        if (!walkthroughDone) {
            html.append("<section id=\"walkthrough\">Your score's story, month by month.</section>");
        }
        html.append("<h1>Timeline</h1>")
                .append("<a href=\"#\" onclick=\"go('/report')\">See your report</a>")
                .append("<a href=\"#\" onclick=\"go('/offers')\">See your offers</a>")
                .append("</body></html>");
        return Response.html(200, html.toString());
    }

    /** The named cookie's value parsed as JSON (URL-decoded first), or null. */
    private static JsonObject cookieJson(Request request, String name) {
        String header = request.header("Cookie");
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                try {
                    return JsonParser.parseString(URLDecoder.decode(pair[1], StandardCharsets.UTF_8.name()))
                            .getAsJsonObject();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
