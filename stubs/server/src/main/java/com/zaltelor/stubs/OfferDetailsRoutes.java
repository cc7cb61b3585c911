/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Offer details handlers: the next best actions of a vertical
 * (GET mob/v1/mobile/offers/next-best-action/{id}), answered from offer-details.json, and the
 * partner's application page that the app's in-app partner page loads (GET partner/apply).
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

    /**
     * A plain HTML application page for the offer in the "offer" query, shown only to a signed-in
     * user (the in-app partner page sends the user's bearer token); it links a phone number and an
     * email address, which the app hands to other apps.
     */
    Response partnerPage(Request request) {
        requireSession(request);
        String offer = request.requireQuery("offer").replaceAll("[^A-Za-z0-9_-]", "");
        return Response.html(200, "<html><body><h1>Apply for " + offer + "</h1>"
                + "<p><a href=\"tel:0123456789\">Call us</a> or <a href=\"mailto:help@partner.example\">email us</a>.</p>"
                + "</body></html>");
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
