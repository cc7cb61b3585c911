/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * The state of one server run: the sample user's data (a fresh copy of sample-user.json per
 * instance), the authorisation codes the sign-in stand-in has issued, and the live sessions with
 * their refresh and access tokens. All methods are synchronized; instances share nothing.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.LongSupplier;

public final class StubState {

    /** Classpath resource of the default seed. */
    public static final String DEFAULT_SEED = "/sample-user.json";

    private final JsonObject seed;
    private final JsonObject account;
    private final SecureRandom random = new SecureRandom();
    private LongSupplier clock = System::currentTimeMillis;

    private final Map<String, PendingCode> codes = new HashMap<>();
    private final Map<String, Session> sessionsByRefreshToken = new HashMap<>();
    private final Map<String, AccessGrant> accessGrants = new HashMap<>();

    /** Linked bank providers (seed's linkedBankProviders, then links and unlinks of this run). */
    private final Set<Integer> linkedBankProviders = new LinkedHashSet<>();
    /** Providers linked in this run whose accounts have not been read yet (still loading). */
    private final Set<Integer> loadingBankProviders = new HashSet<>();
    /** The bank link started for each state the initiate call handed out. */
    private final Map<String, Integer> bankLinkStates = new HashMap<>();
    /** Path prefixes the server answers with 503 while they are down (an outage a test sets). */
    private final Set<String> downPaths = new HashSet<>();
    /** Path prefixes whose answers wait until released (a slow server a test sets). */
    private final Map<String, CountDownLatch> heldPaths = new HashMap<>();
    /** Fields the dashboard answer leaves out (a broken answer a test sets). */
    private final Set<String> removedDashboardFields = new HashSet<>();
    /** Merged into the open banking dashboard answer (other insights a test sets). */
    private final JsonObject openBankingDashboardPatch = new JsonObject();
    /** Fields every section of a to-do list answer leaves out (a broken answer a test sets). */
    private final Set<String> removedTodoSectionFields = new HashSet<>();
    /** The addresses a verification email was sent to, oldest first. */
    private final List<String> emailVerificationsSent = Collections.synchronizedList(new ArrayList<>());

    private StubState(JsonObject seed) {
        this.seed = seed;
        this.account = seed.getAsJsonObject("account").deepCopy();
        for (JsonElement token : tokens().getAsJsonArray("seedRefreshTokens")) {
            Session session = new Session(newId("ses_"), signIn().get("subject").getAsString());
            session.refreshToken = token.getAsString();
            session.refreshExpiresAt = now() + seconds("refreshTokenTtlSeconds") * 1000;
            sessionsByRefreshToken.put(session.refreshToken, session);
        }
        if (seed.has("linkedBankProviders")) {
            for (JsonElement id : seed.getAsJsonArray("linkedBankProviders")) {
                linkedBankProviders.add(id.getAsInt());
            }
        }
    }

    public static StubState fromSeed() {
        return fromResource(DEFAULT_SEED);
    }

    public static StubState fromResource(String resource) {
        try (InputStream in = StubState.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("no seed resource " + resource);
            }
            return fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static StubState fromJson(String json) {
        return new StubState(JsonParser.parseString(json).getAsJsonObject());
    }

    /** Replaces the clock (epoch millis) that expiries are checked against, e.g. to test expiry. */
    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    /** Takes the endpoints under a path prefix (e.g. "mob/v2/mobile/dashboard") down or back up. */
    public synchronized void setDown(String pathPrefix, boolean down) {
        if (down) {
            downPaths.add(pathPrefix);
        } else {
            downPaths.remove(pathPrefix);
        }
    }

    /** Holds the answers under a path prefix back until {@link #release} (a request left in flight). */
    public synchronized void hold(String pathPrefix) {
        heldPaths.putIfAbsent(pathPrefix, new CountDownLatch(1));
    }

    /** Lets the answers held under the path prefix go. */
    public synchronized void release(String pathPrefix) {
        CountDownLatch latch = heldPaths.remove(pathPrefix);
        if (latch != null) {
            latch.countDown();
        }
    }

    /** Waits while the path (without leading '/') is under a held prefix. */
    void awaitRelease(String path) throws InterruptedException {
        List<CountDownLatch> latches = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, CountDownLatch> held : heldPaths.entrySet()) {
                if (path.startsWith(held.getKey())) {
                    latches.add(held.getValue());
                }
            }
        }
        for (CountDownLatch latch : latches) {
            latch.await();
        }
    }

    /** Takes the fields off the dashboard answer, e.g. "creditReportInfo". */
    public synchronized void removeDashboardFields(String... keys) {
        Collections.addAll(removedDashboardFields, keys);
    }

    /** The fields the dashboard answer leaves out. */
    synchronized Set<String> removedDashboardFields() {
        return new HashSet<>(removedDashboardFields);
    }

    /** Merges a patch into the open banking dashboard answer, as patchAccount does (arrays are replaced). */
    public synchronized void patchOpenBankingDashboard(JsonObject patch) {
        merge(openBankingDashboardPatch, patch);
    }

    /** Merges the open banking dashboard patches of this run into the answer; returns it. */
    synchronized JsonObject patchedOpenBankingDashboard(JsonObject dashboard) {
        merge(dashboard, openBankingDashboardPatch);
        return dashboard;
    }

    /** Takes the fields off every section of the to-do list answers, e.g. "tasks". */
    public synchronized void removeTodoSectionFields(String... keys) {
        Collections.addAll(removedTodoSectionFields, keys);
    }

    /** The fields every section of a to-do list answer leaves out. */
    synchronized Set<String> removedTodoSectionFields() {
        return new HashSet<>(removedTodoSectionFields);
    }

    /** Whether the path (without leading '/') is under a prefix that is down. */
    public synchronized boolean isDown(String path) {
        for (String prefix : downPaths) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    // ---- seed data --------------------------------------------------------------------------

    /** The market of the sample user, e.g. "gb". */
    public String market() {
        return seed.get("market").getAsString();
    }

    /** The password-less sign-in identity (subject, email, oneTimeCode, redirectUris ...). */
    public JsonObject signIn() {
        return seed.getAsJsonObject("signIn").deepCopy();
    }

    /** Version-support settings for a system such as "android", or null when unknown. */
    public JsonObject versionSupport(String system) {
        JsonObject all = seed.getAsJsonObject("versionSupport");
        return all.has(system) ? all.getAsJsonObject(system).deepCopy() : null;
    }

    public JsonObject sessionConfig() {
        return seed.getAsJsonObject("sessionConfig").deepCopy();
    }

    public JsonObject score() {
        return seed.getAsJsonObject("score").deepCopy();
    }

    /** The profile as it is now (the seed's account plus any PATCHes of this run). */
    public synchronized JsonObject account() {
        return account.deepCopy();
    }

    /** Merges a profile patch into the account: objects merge key by key, nulls are ignored. */
    public synchronized void patchAccount(JsonObject patch) {
        JsonElement oldEmail = account.get("email");
        merge(account, patch);
        if (oldEmail != null && !oldEmail.equals(account.get("email"))) {
            account.addProperty("emailVerified", false);
        }
    }

    /** The addresses a verification email was sent to (resend-email-verification), oldest first. */
    public List<String> emailVerificationsSent() {
        return emailVerificationsSent;
    }

    /** Takes the fields off the account (what a PATCH's nulls can't do). */
    public synchronized void removeAccountFields(String... keys) {
        for (String key : keys) {
            account.remove(key);
        }
    }

    private static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            JsonElement value = e.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            JsonElement current = target.get(e.getKey());
            if (value.isJsonObject() && current != null && current.isJsonObject()) {
                merge(current.getAsJsonObject(), value.getAsJsonObject());
            } else {
                target.add(e.getKey(), value.deepCopy());
            }
        }
    }

    // ---- open banking links ------------------------------------------------------------------

    /** The ids of the linked bank providers, in the order they were linked. */
    public synchronized Set<Integer> linkedBankProviders() {
        return new LinkedHashSet<>(linkedBankProviders);
    }

    /**
     * Whether a linked provider's accounts are loaded: false the first time they are read after
     * the link (the bank is still sending them), true from then on.
     */
    public synchronized boolean takeBankAccountsLoaded(int providerId) {
        return !loadingBankProviders.remove(providerId);
    }

    /** Starts linking a provider; returns the state the bank hands back on its redirect. */
    public synchronized String startBankLink(int providerId) {
        String linkState = newId("obs_");
        bankLinkStates.put(linkState, providerId);
        return linkState;
    }

    /** Completes the link started with this state (single use); the provider, or null if unknown. */
    public synchronized Integer completeBankLink(String linkState) {
        Integer providerId = bankLinkStates.remove(linkState);
        if (providerId != null && linkedBankProviders.add(providerId)) {
            loadingBankProviders.add(providerId);
        }
        return providerId;
    }

    /** Unlinks a provider; false if it was not linked. */
    public synchronized boolean unlinkBankProvider(int providerId) {
        loadingBankProviders.remove(providerId);
        return linkedBankProviders.remove(providerId);
    }

    // ---- sign-in codes and tokens ----------------------------------------------------------

    /**
     * Issues a single-use authorisation code for the sample identity, bound to the PKCE
     * challenge (S256) and the redirect URI it will be delivered to.
     */
    public synchronized String issueAuthorizationCode(String codeChallenge, String redirectUri) {
        if (codeChallenge == null || codeChallenge.isBlank()) {
            throw ApiException.badRequest("invalid_request", "codeChallenge is required");
        }
        String code = newId("ac_");
        codes.put(code, new PendingCode(codeChallenge, redirectUri,
                signIn().get("subject").getAsString(),
                now() + seconds("authorizationCodeTtlSeconds") * 1000));
        return code;
    }

    /**
     * authorization_code grant: the code must be known, unused and unexpired, and the verifier
     * must hash (SHA-256, base64url without padding) to the challenge it was issued with. The code
     * is spent by any attempt, right or wrong.
     */
    public synchronized Tokens exchangeCode(String code, String codeVerifier, String redirectUri) {
        if (code == null || code.isBlank()) {
            throw ApiException.badRequest("invalid_request", "code is required");
        }
        if (codeVerifier == null || codeVerifier.isBlank()) {
            throw ApiException.badRequest("invalid_request", "code_verifier is required");
        }
        PendingCode pending = codes.remove(code);
        if (pending == null) {
            throw ApiException.badRequest("invalid_grant", "unknown or already used code");
        }
        if (now() > pending.expiresAt) {
            throw ApiException.badRequest("invalid_grant", "code expired");
        }
        if (!constantTimeEquals(codeChallenge(codeVerifier), pending.codeChallenge)) {
            throw ApiException.badRequest("invalid_grant", "code_verifier does not match code_challenge");
        }
        if (redirectUri != null && pending.redirectUri != null && !redirectUri.equals(pending.redirectUri)) {
            throw ApiException.badRequest("invalid_grant", "redirect_uri differs from the one the code was issued for");
        }
        return newSession(pending.subject, null);
    }

    /**
     * refresh_token grant: the refresh token must belong to a live session. It is rotated: the
     * answer carries a new refresh token and the old one stops working.
     */
    public synchronized Tokens refresh(String refreshToken, Integer refreshTtlSeconds) {
        if (refreshToken == null || refreshToken.isBlank()) {
            throw ApiException.badRequest("invalid_request", "refresh_token is required");
        }
        Session session = sessionsByRefreshToken.remove(refreshToken);
        if (session == null) {
            throw ApiException.badRequest("invalid_grant", "unknown, used or revoked refresh token");
        }
        if (now() > session.refreshExpiresAt) {
            endSession(session);
            throw ApiException.badRequest("invalid_grant", "refresh token expired");
        }
        return issueTokens(session, refreshTtlSeconds);
    }

    /** Signs the sample identity in directly (no web sign-in), e.g. to start a test signed in. */
    public synchronized Tokens startSession() {
        return newSession(signIn().get("subject").getAsString(), null);
    }

    /** The session of a live, unexpired access token, or null. */
    public synchronized Session sessionOf(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        AccessGrant grant = accessGrants.get(accessToken);
        if (grant == null || now() > grant.expiresAt) {
            return null;
        }
        return grant.session;
    }

    /** Ends the session of the access token: its refresh token and all its access tokens die. */
    public synchronized boolean logout(String accessToken) {
        Session session = sessionOf(accessToken);
        if (session == null) {
            return false;
        }
        endSession(session);
        return true;
    }

    /** True while the refresh token can still be used. */
    public synchronized boolean isRefreshTokenLive(String refreshToken) {
        Session session = sessionsByRefreshToken.get(refreshToken);
        return session != null && now() <= session.refreshExpiresAt;
    }

    private Tokens newSession(String subject, Integer refreshTtlSeconds) {
        return issueTokens(new Session(newId("ses_"), subject), refreshTtlSeconds);
    }

    private Tokens issueTokens(Session session, Integer refreshTtlSeconds) {
        long accessTtl = seconds("accessTokenTtlSeconds");
        long refreshTtl = seconds("refreshTokenTtlSeconds");
        if (refreshTtlSeconds != null && refreshTtlSeconds > 0) {
            refreshTtl = Math.min(refreshTtl, refreshTtlSeconds);
        }
        String accessToken = newId("at_");
        accessGrants.put(accessToken, new AccessGrant(session, now() + accessTtl * 1000));
        session.accessTokens.add(accessToken);
        session.refreshToken = newId("rt_");
        session.refreshExpiresAt = now() + refreshTtl * 1000;
        sessionsByRefreshToken.put(session.refreshToken, session);
        return new Tokens(accessToken, session.refreshToken, accessTtl, session.id);
    }

    private void endSession(Session session) {
        if (session.refreshToken != null) {
            sessionsByRefreshToken.remove(session.refreshToken);
        }
        for (String token : session.accessTokens) {
            accessGrants.remove(token);
        }
        session.accessTokens.clear();
        session.refreshToken = null;
    }

    private JsonObject tokens() {
        return seed.getAsJsonObject("tokens");
    }

    private long seconds(String name) {
        return tokens().get(name).getAsLong();
    }

    private long now() {
        return clock.getAsLong();
    }

    private String newId(String prefix) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** PKCE S256: base64url (no padding) of the SHA-256 of the ASCII verifier. */
    public static String codeChallenge(String codeVerifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean constantTimeEquals(String a, String b) {
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.US_ASCII), b.getBytes(StandardCharsets.US_ASCII));
    }

    // ---- small records -----------------------------------------------------------------------

    /** A signed-in session of the sample user. */
    public static final class Session {
        public final String id;
        public final String subject;
        private String refreshToken;
        private long refreshExpiresAt;
        private final Set<String> accessTokens = new HashSet<>();

        private Session(String id, String subject) {
            this.id = id;
            this.subject = subject;
        }
    }

    /** What a token grant hands out. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresInSeconds;
        public final String sessionId;

        Tokens(String accessToken, String refreshToken, long expiresInSeconds, String sessionId) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresInSeconds = expiresInSeconds;
            this.sessionId = sessionId;
        }

        /** The token endpoint's answer; access_token and refresh_token are what the app reads. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("access_token", accessToken);
            json.addProperty("refresh_token", refreshToken);
            json.addProperty("token_type", "Bearer");
            json.addProperty("expires_in", expiresInSeconds);
            return json;
        }
    }

    private static final class PendingCode {
        final String codeChallenge;
        final String redirectUri;
        final String subject;
        final long expiresAt;

        PendingCode(String codeChallenge, String redirectUri, String subject, long expiresAt) {
            this.codeChallenge = codeChallenge;
            this.redirectUri = redirectUri;
            this.subject = subject;
            this.expiresAt = expiresAt;
        }
    }

    private static final class AccessGrant {
        final Session session;
        final long expiresAt;

        AccessGrant(Session session, long expiresAt) {
            this.session = session;
            this.expiresAt = expiresAt;
        }
    }
}
