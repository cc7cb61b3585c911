/*
 * Test of the stand-in for the app's API server (stubs module): the PKCE sign-in flow over real
 * HTTP — sign-in page -> code -> token -> refresh -> logout — with refused cases.
 */
package com.zaltelor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {

    private static final String VERIFIER = "k3Jd8vQ1-verifier-of-the-sample-app-0123456789abcdefghijklmnop";

    private ApiServer server;

    @Before
    public void start() {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pkceCodeTokenRefreshLogout() throws IOException {
        // A code issued for our challenge is refused with another verifier, and is then spent.
        String spent = signIn();
        Reply refused = post("mob/v1/session/token", codeGrant(spent, VERIFIER + "x"), null);
        assertEquals(400, refused.status);
        assertEquals("invalid_grant", refused.json().get("error").getAsString());
        assertEquals(400, post("mob/v1/session/token", codeGrant(spent, VERIFIER), null).status);

        // The right verifier gets tokens that open the profile.
        Reply granted = post("/mob/v1/session/token", codeGrant(signIn(), VERIFIER), null);
        assertEquals(200, granted.status);
        String access = granted.json().get("access_token").getAsString();
        String refresh = granted.json().get("refresh_token").getAsString();
        Reply profile = get("mob/v1/profile", access);
        assertEquals(200, profile.status);
        assertEquals("ada.sample@example.com", profile.json().get("email").getAsString());
        assertEquals(401, get("mob/v1/profile", "not-a-token").status);

        // Refresh rotates the refresh token: the old one is refused afterwards.
        Reply refreshed = post("mob/v1/session/token", refreshGrant(refresh), null);
        assertEquals(200, refreshed.status);
        String access2 = refreshed.json().get("access_token").getAsString();
        String refresh2 = refreshed.json().get("refresh_token").getAsString();
        assertNotEquals(refresh, refresh2);
        assertEquals(400, post("mob/v1/session/token", refreshGrant(refresh), null).status);

        // Logout ends the session: its refresh and access tokens stop working.
        assertEquals(401, post("mob/v1/session/logout", "", null).status);
        assertEquals(204, post("mob/v1/session/logout", "", access2).status);
        assertEquals(400, post("mob/v1/session/token", refreshGrant(refresh2), null).status);
        assertEquals(401, get("mob/v2/mobile/session-config", access2).status);
    }

    /** Opens the sign-in page as the app does and returns the code from its redirect. */
    private String signIn() throws IOException {
        String url = server.signInUrl()
                + "?clientType=internal&clientId=YOUR_CLIENT_ID&deviceId=device-1"
                + "&codeChallenge=" + StubState.codeChallenge(VERIFIER)
                + "&codeChallengeMethod=S256&redirectUri=" + enc("sampleapp://authorisation");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        assertTrue(location, location.startsWith("sampleapp://authorisation?code="));
        Map<String, String> params = Request.parseForm(location.substring(location.indexOf('?') + 1));
        assertEquals("gb", params.get("market"));
        return params.get("code");
    }

    private static String codeGrant(String code, String verifier) {
        JsonObject body = common("authorization_code");
        body.addProperty("code", code);
        body.addProperty("code_verifier", verifier);
        return body.toString();
    }

    private static String refreshGrant(String refreshToken) {
        JsonObject body = common("refresh_token");
        body.addProperty("refresh_token", refreshToken);
        return body.toString();
    }

    private static JsonObject common(String grantType) {
        JsonObject body = new JsonObject();
        body.addProperty("grant_type", grantType);
        body.addProperty("client_type", "internal");
        body.addProperty("client_id", "YOUR_CLIENT_ID");
        body.addProperty("session_id", "session-1");
        body.addProperty("device_id", "device-1");
        return body;
    }

    private Reply get(String path, String bearer) throws IOException {
        return call("GET", path, null, bearer);
    }

    private Reply post(String path, String json, String bearer) throws IOException {
        return call("POST", path, json, bearer);
    }

    private Reply call(String method, String path, String json, String bearer) throws IOException {
        String base = server.baseUrl();
        URL url = new URL(path.startsWith("/") ? base + path.substring(1) : base + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new Reply(status, body);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }
}
