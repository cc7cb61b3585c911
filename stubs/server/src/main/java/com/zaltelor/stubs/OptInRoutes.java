/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Opt-in handlers: the marketing opt-in pages (GET mob/v1/mobile/gdpr, MarketingOptInConfigDto),
 * answered from optin.json. Accepting terms and the marketing choice are profile and preferences
 * changes (PATCH mob/v1/profile, PATCH mob/v1/profile/marketing-preferences).
 */
package com.zaltelor.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class OptInRoutes {

    static final String OPT_IN_RESOURCE = "/optin.json";

    private final StubState state;
    private final JsonObject data;

    OptInRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** MarketingOptInConfigDto: the contact page and the product recommendations page. */
    Response gdpr(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return Response.ok(data.getAsJsonObject("gdpr").deepCopy());
    }

    private static JsonObject load() {
        try (InputStream in = OptInRoutes.class.getResourceAsStream(OPT_IN_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + OPT_IN_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
