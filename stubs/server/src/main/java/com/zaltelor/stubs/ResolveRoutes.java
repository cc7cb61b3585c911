/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Resolve handlers: the user's missed payments (GET mob/v1/mobile/resolve/missed-payments) and
 * marking them resolved (POST mob/v1/resolve/resolve), answered from resolve.json and what requests
 * changed.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class ResolveRoutes {

    static final String RESOLVE_RESOURCE = "/resolve.json";

    private final StubState state;
    private final JsonObject data;

    ResolveRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** MissedPaymentsDto: the accounts with missed payments not yet marked resolved. */
    Response missedPayments(Request request) {
        requireSession(request);
        synchronized (data) {
            JsonObject body = new JsonObject();
            body.add("missedPayments", data.getAsJsonArray("missedPayments").deepCopy());
            return Response.ok(body);
        }
    }

    /** Marks the missed payments resolved: later lists are empty. */
    Response resolve(Request request) {
        requireSession(request);
        synchronized (data) {
            data.add("missedPayments", new JsonArray());
        }
        return Response.noContent();
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = ResolveRoutes.class.getResourceAsStream(RESOLVE_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + RESOLVE_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
