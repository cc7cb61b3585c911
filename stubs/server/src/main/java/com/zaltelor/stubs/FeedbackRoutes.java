/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Feedback and intent capture handlers: the feedback forms (GET mob/v1/mobile/feedback-capture),
 * the "What brings you here" question (GET mob/v1/mobile/intent-capture) and its answers
 * (POST mob/v1/mobile/intent-capture, kept in the order they came), answered from feedback.json
 * and what requests changed.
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

final class FeedbackRoutes {

    static final String FEEDBACK_RESOURCE = "/feedback.json";

    private final StubState state;
    private final JsonObject data;

    FeedbackRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** FeedbackCaptureDto: every feedback form with its pages. */
    Response feedbackCapture(Request request) {
        requireSession(request);
        synchronized (data) {
            return Response.ok(data.getAsJsonObject("feedbackCapture").deepCopy());
        }
    }

    /** UserIntentCaptureConfigDto: the question and the intents to pick from. */
    Response intentCapture(Request request) {
        requireSession(request);
        synchronized (data) {
            return Response.ok(data.getAsJsonObject("intentCapture").deepCopy());
        }
    }

    /**
     * Keeps an answer (SubmitUserIntentDto: questionId, answerId, extraReason): 400 for another
     * question, an unknown intent, or an intent that asks for a reason sent without one.
     */
    Response submitIntent(Request request) {
        requireSession(request);
        JsonObject body = request.jsonBody();
        synchronized (data) {
            JsonObject question = data.getAsJsonObject("intentCapture");
            if (!question.get("id").getAsString().equals(string(body, "questionId"))) {
                throw new ApiException(400, "invalid_request", "unknown questionId");
            }
            JsonObject intent = null;
            for (JsonElement entry : question.getAsJsonArray("userIntents")) {
                if (entry.getAsJsonObject().get("id").getAsString().equals(string(body, "answerId"))) {
                    intent = entry.getAsJsonObject();
                }
            }
            if (intent == null) {
                throw new ApiException(400, "invalid_request", "unknown answerId");
            }
            String reason = string(body, "extraReason");
            if (intent.get("requireExtraReason").getAsBoolean() && (reason == null || reason.isBlank())) {
                throw new ApiException(400, "invalid_request", "extraReason is required");
            }
            JsonArray answers = data.getAsJsonArray("intentCaptureAnswers");
            answers.add(body.deepCopy());
            return Response.noContent();
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = FeedbackRoutes.class.getResourceAsStream(FEEDBACK_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + FEEDBACK_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
