/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * App-level handlers: version support (GET mob/v1/mobile/security), the bottom-bar session config
 * (GET mob/v2/mobile/session-config) and the profile (GET/PATCH mob/v1/profile).
 */
package com.zaltelor.stubs;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AppRoutes {

    /** The app's own extraction rule (extractSemanticVersion): one to three dot-separated numbers. */
    private static final Pattern VERSION = Pattern.compile("(\\d+\\.)?(\\d+\\.)?(\\d+)");

    private final StubState state;

    AppRoutes(StubState state) {
        this.state = state;
    }

    /**
     * ?system=android&version=5.12.0&trackingId=... Answers VersionSupportDto: blockReason
     * {code, message} when the version is below the minimum (the app then refuses to go on), and
     * updateAvailable when it is below the latest.
     */
    Response versionSupport(Request request) {
        String system = request.requireQuery("system");
        int[] version = parseVersion(request.requireQuery("version"));
        JsonObject rules = state.versionSupport(system);
        if (rules == null) {
            throw ApiException.badRequest("invalid_request", "unknown system " + system);
        }
        JsonObject answer = new JsonObject();
        if (compare(version, parseVersion(rules.get("minimumVersion").getAsString())) < 0) {
            answer.add("blockReason", rules.getAsJsonObject("blockReason"));
        }
        answer.addProperty("updateAvailable",
                compare(version, parseVersion(rules.get("latestVersion").getAsString())) < 0);
        return Response.ok(answer);
    }

    /** SessionConfigDto: configuration.menuItems, webappContent, segments. */
    Response sessionConfig(Request request) {
        requireSession(request);
        return Response.ok(state.sessionConfig());
    }

    /** AccountModelDto of the sample user as it stands in this run. */
    Response profile(Request request) {
        requireSession(request);
        return Response.ok(state.account());
    }

    /** AccountPatchModelDto: only the fields the app may change are merged. */
    Response updateProfile(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        JsonObject patch = new JsonObject();
        for (String key : new String[] {"email", "tncAgreedVersion", "mktgPreferencesVersion",
                "userPreferences", "userSettings"}) {
            if (body.has(key)) {
                patch.add(key, body.get(key));
            }
        }
        state.patchAccount(patch);
        return Response.noContent();
    }

    private StubState.Session requireSession(Request request) {
        StubState.Session session = state.sessionOf(request.bearerToken());
        if (session == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return session;
    }

    static int[] parseVersion(String text) {
        Matcher m = VERSION.matcher(text);
        if (!m.find()) {
            throw ApiException.badRequest("invalid_request", "not a version: " + text);
        }
        String[] parts = m.group().split("\\.");
        int[] out = new int[3];
        try {
            for (int i = 0; i < parts.length; i++) {
                out[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("invalid_request", "not a version: " + text);
        }
        return out;
    }

    static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }
}
