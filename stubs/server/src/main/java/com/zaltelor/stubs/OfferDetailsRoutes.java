/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Offer details handlers: the next best actions of a vertical
 * (GET mob/v1/mobile/offers/next-best-action/{id}), answered from offer-details.json.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class OfferDetailsRoutes {

    static final String RESOURCE = "/offer-details.json";

    private final StubState state;
    private final JsonObject data;

    OfferDetailsRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** NextBestActionsDto of one next-best-action id (404 for an unknown id). */
    Response nextBestActions(Request request) {
        requireSession(request);
        JsonObject entries = data.getAsJsonObject("nextBestActions");
        String id = request.pathParam(1);
        if (!entries.has(id)) {
            throw new ApiException(404, "not_found", "no next best actions " + id);
        }
        return Response.ok(entries.get(id).deepCopy());
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = OfferDetailsRoutes.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
