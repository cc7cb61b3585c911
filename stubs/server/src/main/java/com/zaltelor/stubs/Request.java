/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * One incoming request as a route handler sees it: method, normalised path (no leading or
 * trailing '/'), query, headers, body, and the groups of the route's path pattern.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private Matcher pathMatch;

    Request(String method, String path, Map<String, String> query,
            Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    static Request from(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        return new Request(
                exchange.getRequestMethod().toUpperCase(Locale.ROOT),
                normalisePath(exchange.getRequestURI().getPath()),
                parseForm(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(),
                body);
    }

    /** "/mob//v1/profile/" and "mob/v1/profile" both become "mob/v1/profile". */
    static String normalisePath(String path) {
        if (path == null) {
            return "";
        }
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    /** Parses a {@code a=1&b=2} string (query or form body); the first value of a name wins. */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.putIfAbsent(name, value);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void setPathMatch(Matcher matcher) {
        this.pathMatch = matcher;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** Group {@code index} of the route's path pattern, e.g. the id in "mob/v1/items/([^/]+)". */
    public String pathParam(int index) {
        return pathMatch == null ? null : pathMatch.group(index);
    }

    public Map<String, String> query() {
        return Collections.unmodifiableMap(query);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The query parameter, or a 400 invalid_request when it is missing or blank. */
    public String requireQuery(String name) {
        String value = query.get(name);
        if (value == null || value.isBlank()) {
            throw ApiException.badRequest("invalid_request", "missing query parameter " + name);
        }
        return value;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The token of an "Authorization: Bearer TOKEN" header, or null. */
    public String bearerToken() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * The body as a JSON object: a JSON body as sent (the app's Retrofit/Gson default), or a
     * form-encoded body (not starting with '{' or '[') turned into an object of strings. An empty body is an empty object;
     * anything else that is not an object is a 400.
     */
    public JsonObject jsonBody() {
        String contentType = header("Content-Type");
        String text = bodyText();
        boolean looksJson = text.trim().startsWith("{") || text.trim().startsWith("[");
        if (!looksJson && contentType != null && contentType.toLowerCase(Locale.ROOT)
                .startsWith("application/x-www-form-urlencoded")) {
            JsonObject obj = new JsonObject();
            parseForm(text).forEach(obj::addProperty);
            return obj;
        }
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                return parsed.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw ApiException.badRequest("invalid_request", "body is not a JSON object");
    }
}
