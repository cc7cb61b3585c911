/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Open banking handlers: the linked bank accounts (GET mob/v1/mobile/open-banking/accounts),
 * starting a bank link (POST mob/v1/ob-gateway/initiate), the bank's own page that the app opens
 * in the browser (GET ob-bank/authorise, a plain stand-in page whose "Allow" link is the
 * https://link.example/banking/redirect#state=..&id_token=..&code=.. link the bank sends back), completing the link
 * with what that redirect carried (POST mob/v1/mobile/open-banking/redirect) and unlinking
 * (DELETE mob/v1/ob-gateway/unlink/{providerId}), and the insights dashboard
 * (GET mob/v2/mobile/open-banking/dashboard). The banks come from open-banking.json; which
 * are linked is kept in StubState.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class OpenBankingRoutes {

    static final String OPEN_BANKING_RESOURCE = "/open-banking.json";
    /** The host of the app's links (the manifest's https link.example filter). */
    static final String APP_LINK_BASE = "https://link.example";

    private final StubState state;
    private final JsonObject data;
    /** The successUrl each started link returns to once the bank's redirect is posted. */
    private final Map<String, String> successUrls = new HashMap<>();

    OpenBankingRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /**
     * OpenBankingAccountsDto: the linked banks with their accounts (status.accountsLoaded false the
     * first time a newly linked bank is read), the banks that can still be linked, and the
     * accounts that can't be.
     */
    Response accounts(Request request) {
        requireSession(request);
        JsonArray supportedAccounts = new JsonArray();
        JsonArray supportedProviders = new JsonArray();
        for (int providerId : state.linkedBankProviders()) {
            JsonObject account = provider(providerId).deepCopy();
            boolean loaded = state.takeBankAccountsLoaded(providerId);
            JsonObject status = new JsonObject();
            status.addProperty("accountsLoaded", loaded);
            status.addProperty("transactionsLoaded", loaded);
            account.add("status", status);
            supportedAccounts.add(account);
        }
        for (JsonElement element : data.getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (!state.linkedBankProviders().contains(provider.get("providerId").getAsInt())) {
                JsonObject available = new JsonObject();
                available.add("displayName", provider.get("displayName"));
                available.add("iconUrl", provider.get("iconUrl"));
                available.add("providerId", provider.get("providerId"));
                supportedProviders.add(available);
            }
        }
        JsonObject body = new JsonObject();
        body.add("supportedAccounts", supportedAccounts);
        body.add("unsupportedAccounts", data.getAsJsonArray("unsupportedAccounts").deepCopy());
        body.add("supportedProviders", supportedProviders);
        return Response.ok(body);
    }

    /** InitiateDto in, OpenBankingInitiateDto out: the bank's page for a new link (404 unknown bank). */
    Response initiate(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        int providerId = body.get("providerId").getAsInt();
        provider(providerId);
        String successUrl = body.get("successUrl").getAsString();
        String linkState = state.startBankLink(providerId);
        synchronized (successUrls) {
            successUrls.put(linkState, successUrl);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("authorisationUrl",
                "http://" + request.header("Host") + "/ob-bank/authorise?state=" + linkState);
        return Response.ok(answer);
    }

    /** The bank's page (stand-in): asks to allow access; "Allow" is the redirect back to the app. */
    Response bankPage(Request request) {
        String linkState = request.requireQuery("state");
        String redirect = APP_LINK_BASE + "/banking/redirect#state=" + linkState
                + "&id_token=idt_" + UUID.randomUUID() + "&code=code_" + UUID.randomUUID();
        return Response.html(200, "<!DOCTYPE html><html><head><title>Your bank</title></head><body>"
                + "<h1>Allow access to your accounts?</h1>"
                + "<a id=\"allow\" href=\"" + redirect + "\">Allow</a></body></html>");
    }

    /**
     * RedirectBodyDto in (state, idToken, authCode from the bank's redirect), OpenBankingRedirectDto
     * out: links the bank and sends the app to the successUrl of its initiate call (400 for an
     * unknown or used state or a missing field).
     */
    Response redirect(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        for (String field : new String[] {"state", "idToken", "authCode"}) {
            JsonElement value = body.get(field);
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
                throw ApiException.badRequest("invalid_request", field + " is required");
            }
        }
        String linkState = body.get("state").getAsString();
        if (state.completeBankLink(linkState) == null) {
            throw ApiException.badRequest("invalid_request", "unknown or used state");
        }
        JsonObject answer = new JsonObject();
        synchronized (successUrls) {
            answer.addProperty("redirectUrl", successUrls.remove(linkState));
        }
        answer.addProperty("success", true);
        return Response.ok(answer);
    }

    /** Unlinks a bank (404 when it is not linked). */
    Response unlink(Request request) {
        requireSession(request);
        int providerId = Integer.parseInt(request.pathParam(1));
        if (!state.unlinkBankProvider(providerId)) {
            throw new ApiException(404, "not_found", "bank " + providerId + " is not linked");
        }
        return Response.noContent();
    }

    /**
     * OpenBankingDashboardResponseDto: the insights of open-banking.json, with a connections summary
     * of the linked banks (none linked: accountsConnected false; a linked bank whose authorisation
     * is due: accountsExpiring).
     */
    Response dashboard(Request request) {
        requireSession(request);
        JsonObject body = state.patchedOpenBankingDashboard(data.getAsJsonObject("dashboard").deepCopy());
        JsonArray connected = new JsonArray();
        boolean expired = false;
        boolean expiring = false;
        for (int providerId : state.linkedBankProviders()) {
            JsonObject provider = provider(providerId);
            JsonObject account = new JsonObject();
            account.add("name", provider.get("displayName"));
            account.add("daysUntilExpiry", provider.get("daysUntilExpiry"));
            connected.add(account);
            expired |= provider.get("expired").getAsBoolean();
            expiring |= provider.get("authorisationDue").getAsBoolean();
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("accountsConnected", connected.size() > 0);
        summary.addProperty("accountsExpired", expired);
        summary.addProperty("accountsExpiring", expiring);
        summary.add("accounts", connected);
        body.add("connectionsSummary", summary);
        return Response.ok(body);
    }

    private JsonObject provider(int providerId) {
        for (JsonElement element : data.getAsJsonArray("providers")) {
            if (element.getAsJsonObject().get("providerId").getAsInt() == providerId) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiException(404, "not_found", "no bank " + providerId);
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = OpenBankingRoutes.class.getResourceAsStream(OPEN_BANKING_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + OPEN_BANKING_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
