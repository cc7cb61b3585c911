/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Sign-up handlers: a prospect for an email (POST mob/v1/prospect), answered from this run's
 * state: the sample user's email already has an account, and an email asked for again keeps its
 * prospect id.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class FormsRoutes {

    private final StubState state;
    /** Prospect id of each email that signed up in this run. */
    private final Map<String, String> prospects = new LinkedHashMap<>();

    FormsRoutes(StubState state) {
        this.state = state;
    }

    /** CreateProspectResponseDto for the body's email (CreateProspectBodyDto). */
    Response createProspect(Request request) {
        JsonElement emailField = request.jsonBody().get("email");
        if (emailField == null || emailField.isJsonNull() || emailField.getAsString().isBlank()) {
            throw ApiException.badRequest("invalid_request", "email is required");
        }
        String email = emailField.getAsString().trim().toLowerCase(Locale.ROOT);
        String accountEmail = state.signIn().get("email").getAsString().toLowerCase(Locale.ROOT);
        boolean hasAccount = email.equals(accountEmail);
        String prospectId;
        synchronized (prospects) {
            prospectId = prospects.computeIfAbsent(email, e -> "prs_" + (prospects.size() + 1));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("prospectId", prospectId);
        answer.addProperty("prospectHasAccount", hasAccount);
        answer.addProperty("allowedUser", true);
        return Response.ok(answer);
    }
}
