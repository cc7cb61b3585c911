/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Sign-up handlers: a prospect for an email (POST mob/v1/prospect), answered from this run's
 * state: the sample user's email already has an account, and an email asked for again keeps its
 * prospect id.
 * Form handlers: the pages of a form (GET mob/v1/mobile/offers/form/{form}) from its data file
 * forms/{form}.json, pages named by 36-character UUIDs as the app's forms expect; each page sent
 * (POST, FormSubmission) is kept and answered with the next
 * page, and the last with the results action carrying every answer; a search question's
 * suggestions (GET .../search/{list}?query=); a file upload's policy (POST .../uploads), whose
 * URL is this server's upload-bucket, standing in for the storage host, which takes the file.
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
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class FormsRoutes {

    private final StubState state;
    /** Prospect id of each email that signed up in this run. */
    private final Map<String, String> prospects = new LinkedHashMap<>();
    /** Answers sent so far for each form, by question id. */
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    /** Upload uuid of each storage key handed out. */
    private final Map<String, String> uploadKeys = new LinkedHashMap<>();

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

    /** The first page of the form (serializers.Form); a new start forgets earlier answers. */
    Response formPage(Request request) {
        requireSession(request);
        String name = request.pathParam(1);
        JsonObject form = form(name);
        synchronized (answers) {
            answers.remove(name);
        }
        return Response.ok(form.getAsJsonArray("pages").get(0).deepCopy());
    }

    /**
     * Keeps the page's answers (FormSubmission: formId, data) and answers with the next page, or
     * after the last page with the results action (actionType, url, method, body of all answers).
     */
    Response submitPage(Request request) {
        requireSession(request);
        String name = request.pathParam(1);
        JsonObject form = form(name);
        JsonObject body = request.jsonBody();
        String pageId = body.has("formId") ? body.get("formId").getAsString() : "";
        JsonArray pages = form.getAsJsonArray("pages");
        int index = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getAsJsonObject().get("id").getAsString().equals(pageId)) {
                index = i;
            }
        }
        if (index < 0) {
            throw ApiException.badRequest("invalid_request", "no page " + pageId + " in form " + name);
        }
        JsonObject all;
        synchronized (answers) {
            all = answers.computeIfAbsent(name, n -> new JsonObject());
            JsonObject data = body.has("data") && body.get("data").isJsonObject()
                    ? body.getAsJsonObject("data") : new JsonObject();
            for (String key : data.keySet()) {
                all.add(key, data.get(key).deepCopy());
            }
            all = all.deepCopy();
        }
        if (index + 1 < pages.size()) {
            return Response.ok(pages.get(index + 1).deepCopy());
        }
        JsonObject action = new JsonObject();
        action.addProperty("id", name + "-results");
        action.addProperty("actionType", "results");
        action.addProperty("url", form.get("resultsPath").getAsString());
        action.addProperty("method", "POST");
        action.addProperty("body", all.toString());
        action.addProperty("jobId", "job_" + name + "_" + all.hashCode());
        return Response.ok(action);
    }

    /** FormSearchResults: the entries of the form's search list whose label holds the query. */
    Response search(Request request) {
        requireSession(request);
        JsonObject lists = form(request.pathParam(1)).getAsJsonObject("search");
        String list = request.pathParam(2);
        if (!lists.has(list)) {
            throw new ApiException(404, "not_found", "no search list " + list);
        }
        String query = request.requireQuery("query").toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        for (JsonElement entry : lists.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get("label").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                suggestions.add(entry.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        return Response.ok(answer);
    }

    /** FileUploadCreateResponseDto for FileUploadCreationModel (type, mediaType, size). */
    Response createUpload(Request request) {
        requireSession(request);
        form(request.pathParam(1));
        JsonObject body = request.jsonBody();
        String uuid;
        String key;
        synchronized (uploadKeys) {
            uuid = "upl_" + (uploadKeys.size() + 1);
            key = "uploads/" + uuid;
            uploadKeys.put(key, uuid);
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("Content-Type", body.has("mediaType") ? body.get("mediaType").getAsString() : "");
        policy.addProperty("url", "http://" + request.header("Host") + "/upload-bucket");
        policy.addProperty("x-amz-date", "20261214T000000Z");
        policy.addProperty("x-amz-credential", "stand-in");
        policy.addProperty("success_action_status", "201");
        policy.addProperty("x-amz-algorithm", "AWS4-HMAC-SHA256");
        policy.addProperty("key", key);
        policy.addProperty("acl", "private");
        // The credential, signature and policy here are fixed text rather than an AWS Signature
        // Version 4 signing of a policy document, so the storage host itself would refuse them;
        // only this server's upload-bucket, which never reads them, takes the file.
        policy.addProperty("x-amz-signature", "stand-in");
        policy.addProperty("policy", "stand-in");
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", uuid);
        answer.add("policy", policy);
        return Response.ok(answer);
    }

    /** The storage host's browser POST: takes a multipart body whose key was handed out. */
    Response receiveUpload(Request request) {
        String text = request.bodyText();
        synchronized (uploadKeys) {
            for (String key : uploadKeys.keySet()) {
                // Unlike the storage host's browser POST, which checks the policy and signature
                // before storing the file under the key field, this accepts any body text in which
                // some part's value is exactly a handed-out key and a part is named file. It
                // stores nothing and answers 201 with an empty JSON object, where that host sends
                // an XML document for a 201 status.
                if (text.contains("\r\n\r\n" + key + "\r\n") && text.contains("name=\"file\"")) {
                    return Response.json(201, new JsonObject());
                }
            }
        }
        throw ApiException.badRequest("invalid_request", "no file for a key this server handed out");
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject form(String name) {
        try (InputStream in = FormsRoutes.class.getResourceAsStream("/forms/" + name + ".json")) {
            if (in == null) {
                throw new ApiException(404, "not_found", "no form " + name);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
