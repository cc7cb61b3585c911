/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Logged-in home handlers: the dashboard (GET mob/v2/mobile/dashboard), the seasonal theme
 * (GET mob/v1/mobile/theme), the notification hub (GET mob/v1/notifications/hasNew,
 * GET mob/v1/mobile/notifications) and the universal banner (GET mob/v1/mobile/universal-banner).
 * Answers come from a fresh copy of home-seed.json per server.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class HomeRoutes {

    /** Classpath resource of the home seed. */
    static final String SEED = "/home-seed.json";

    private final StubState state;
    private final JsonObject home;

    HomeRoutes(StubState state) {
        this.state = state;
        try (InputStream in = HomeRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("no seed resource " + SEED);
            }
            home = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** DashboardDto of the sample user, less the fields a test took off it. */
    Response dashboard(Request request) {
        requireSession(request);
        JsonObject dashboard = home.getAsJsonObject("dashboard").deepCopy();
        for (String key : state.removedDashboardFields()) {
            dashboard.remove(key);
        }
        return Response.ok(dashboard);
    }

    /**
     * ?system=android&scale=xhdpi&scoreBand=alpha&preview=false. Answers SeasonalImageDto
     * {revision, bgImage, region}: the theme image of the band, in the market of this run.
     */
    Response theme(Request request) {
        requireSession(request);
        request.requireQuery("system");
        request.requireQuery("scale");
        String band = request.requireQuery("scoreBand");
        JsonObject themes = home.getAsJsonObject("themes");
        JsonElement image = themes.getAsJsonObject("images").get(band);
        if (image == null) {
            throw ApiException.badRequest("invalid_request", "unknown score band " + band);
        }
        JsonObject answer = new JsonObject();
        answer.add("revision", themes.get("revision"));
        answer.add("bgImage", image);
        answer.addProperty("region", state.market());
        return Response.ok(answer);
    }

    /** HasNewNotificationsDto: whether any notification is still new. */
    Response hasNewNotifications(Request request) {
        requireSession(request);
        boolean hasNew = false;
        for (JsonElement notification : home.getAsJsonArray("notifications")) {
            hasNew |= notification.getAsJsonObject().get("isNew").getAsBoolean();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("hasNew", hasNew);
        return Response.ok(answer);
    }

    /** NotificationsDto: the notifications, newest first as seeded. */
    Response notifications(Request request) {
        requireSession(request);
        JsonObject answer = new JsonObject();
        answer.add("notifications", home.getAsJsonArray("notifications").deepCopy());
        return Response.ok(answer);
    }

    /** UniversalNotifierDto: the banner to show, or none. */
    Response universalBanner(Request request) {
        requireSession(request);
        JsonObject answer = new JsonObject();
        JsonElement banner = home.get("banner");
        answer.add("banner", banner == null ? null : banner.deepCopy());
        return Response.ok(answer);
    }

    private StubState.Session requireSession(Request request) {
        StubState.Session session = state.sessionOf(request.bearerToken());
        if (session == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return session;
    }
}
