/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Sign-in and session handlers: the web sign-in page stand-in (GET android), the token endpoint
 * (POST mob/v1/session/token) and logout (POST mob/v1/session/logout).
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class AuthRoutes {

    private final StubState state;

    AuthRoutes(StubState state) {
        this.state = state;
    }

    /**
     * The web sign-in page the app opens (WebAuthUrlBuilder: clientType, clientId, deviceId,
     * deviceType, deviceName, anonymousId, codeChallenge, codeChallengeMethod, redirectUri,
     * registrationUri). A password-less stand-in: it signs the sample identity in at once and
     * redirects to redirectUri with code (bound to codeChallenge), market and, if sent, state.
     * An optional otp parameter must equal the seed's oneTimeCode.
     */
    Response signInPage(Request request) {
        JsonObject signIn = state.signIn();
        String challenge = request.requireQuery("codeChallenge");
        String method = request.query("codeChallengeMethod");
        if (method != null && !contains(signIn, "codeChallengeMethods", method)) {
            throw ApiException.badRequest("invalid_request", "unsupported codeChallengeMethod " + method);
        }
        String redirectUri = request.query("redirectUri");
        if (redirectUri == null) {
            redirectUri = signIn.getAsJsonArray("redirectUris").get(0).getAsString();
        } else if (!contains(signIn, "redirectUris", redirectUri)) {
            throw ApiException.badRequest("invalid_request", "redirectUri not registered: " + redirectUri);
        }
        String otp = request.query("otp");
        if (otp != null && !otp.equals(signIn.get("oneTimeCode").getAsString())) {
            throw ApiException.unauthorized("wrong one-time code");
        }
        String code = state.issueAuthorizationCode(challenge, redirectUri);
        StringBuilder location = new StringBuilder(redirectUri)
                .append(redirectUri.contains("?") ? '&' : '?')
                .append("code=").append(encode(code))
                .append("&market=").append(encode(state.market()));
        String appState = request.query("state");
        if (appState != null) {
            location.append("&state=").append(encode(appState));
        }
        return Response.redirect(location.toString());
    }

    /**
     * Token endpoint. The app sends TokenBodyDto as a JSON body (grant_type, code, refresh_token,
     * refresh_token_ttl, client_type, client_id, session_id, device_id, code_verifier,
     * redirect_uri); a form-encoded body is accepted too. Answers access_token, refresh_token,
     * token_type, expires_in; a bad grant is a 400 with an OAuth-style error body.
     */
    Response token(Request request) {
        JsonObject body = request.jsonBody();
        String grantType = string(body, "grant_type");
        if (grantType == null) {
            throw ApiException.badRequest("invalid_request", "grant_type is required");
        }
        StubState.Tokens tokens;
        switch (grantType) {
            case "authorization_code":
                tokens = state.exchangeCode(string(body, "code"), string(body, "code_verifier"),
                        string(body, "redirect_uri"));
                break;
            case "refresh_token":
                String ttl = string(body, "refresh_token_ttl");
                tokens = state.refresh(string(body, "refresh_token"), ttl == null ? null : parseInt(ttl));
                break;
            default:
                throw ApiException.badRequest("unsupported_grant_type", "unsupported grant_type " + grantType);
        }
        return Response.ok(tokens.toJson()).header("Cache-Control", "no-store");
    }

    /** Ends the session of the bearer access token; its refresh token stops working. */
    Response logout(Request request) {
        if (!state.logout(request.bearerToken())) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return Response.noContent();
    }

    private static Integer parseInt(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("invalid_request", "refresh_token_ttl is not a number");
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw ApiException.badRequest("invalid_request", name + " must be a string");
        }
        return value.getAsString();
    }

    private static boolean contains(JsonObject obj, String arrayName, String value) {
        for (JsonElement e : obj.getAsJsonArray(arrayName)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
