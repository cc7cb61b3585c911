/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Resolve handlers: the user's missed payments (GET mob/v1/mobile/resolve/missed-payments) and
 * marking them resolved (POST mob/v1/resolve/resolve), the ways to resolve them
 * (GET mob/v1/resolve/options), the diagnosis questions (GET mob/v1/resolve/all-reasons) and the
 * user's answers (PUT mob/v1/resolve/reasons) and the debt-help partner registration
 * (POST mob/v1/resolve/tully-registration), the lenders to contact (GET mob/v1/mobile/resolve/lenders)
 * and a lender's content (GET mob/v1/mobile/resolve/lender/{contentId}), answered from resolve.json
 * and what requests changed.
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

    /** ResolveOptionsDto: the recommended and other option ids, and how many lenders to contact. */
    Response options(Request request) {
        requireSession(request);
        synchronized (data) {
            JsonObject body = data.getAsJsonObject("options").deepCopy();
            body.addProperty("lenderCount", data.getAsJsonArray("lenders").size());
            return Response.ok(body);
        }
    }

    /** DiagnosisQuestionsDto: the reasons to choose from and the kinds of help ("engagePreferences"). */
    Response allReasons(Request request) {
        requireSession(request);
        synchronized (data) {
            return Response.ok(data.getAsJsonObject("diagnosis").deepCopy());
        }
    }

    /**
     * Keeps the chosen reasons and kind of help (ResolveSelectedDiagnosisAnswersDto) as the user's
     * answers; 400 when either list is missing.
     */
    Response updateReasons(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        if (!body.has("reasons") || !body.get("reasons").isJsonArray()
                || !body.has("engagePreferences") || !body.get("engagePreferences").isJsonArray()) {
            throw new ApiException(400, "invalid_request", "reasons and engagePreferences are required");
        }
        synchronized (data) {
            data.add("answers", body.deepCopy());
        }
        return Response.noContent();
    }

    /** TullyDto: the partner's sign-up page for this user (the same page on every registration). */
    Response registerWithPartner(Request request) {
        requireSession(request);
        String user = state.sessionOf(request.bearerToken()).subject;
        JsonObject body = new JsonObject();
        body.addProperty("tullyRegistrationUrl",
                data.get("partnerRegistrationUrl").getAsString() + "?ref=" + user);
        return Response.ok(body);
    }

    /** LendersDto: the lenders with the user's missed payments at each. */
    Response lenders(Request request) {
        requireSession(request);
        synchronized (data) {
            JsonObject body = new JsonObject();
            body.add("lenders", data.getAsJsonArray("lenders").deepCopy());
            return Response.ok(body);
        }
    }

    /** LenderContentDto of the lender with this content id: its texts, contact actions and FAQ; 404 if none. */
    Response lenderContent(Request request) {
        requireSession(request);
        synchronized (data) {
            JsonObject content = data.getAsJsonObject("lenderContent").getAsJsonObject(request.pathParam(1));
            if (content == null) {
                throw new ApiException(404, "not_found", "no lender content " + request.pathParam(1));
            }
            return Response.ok(content.deepCopy());
        }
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
