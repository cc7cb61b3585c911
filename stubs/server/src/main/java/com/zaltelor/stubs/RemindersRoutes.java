/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Product reminders handlers: the reminders and apply clicks list
 * (GET mob/v1/product-reminders/reminders), setting or changing a due date
 * (PATCH mob/v1/product-reminders/reminders/{id}) and removing a reminder or apply click
 * (DELETE mob/v1/product-reminders/reminders/{id}), answered from reminders.json and what requests
 * changed.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

final class RemindersRoutes {

    static final String REMINDERS_RESOURCE = "/reminders.json";

    private final StubState state;
    private final JsonObject data;

    RemindersRoutes(StubState state) {
        this.state = state;
        this.data = load();
    }

    /** RemindersDto: the set reminders and the apply clicks without one. */
    Response list(Request request) {
        requireSession(request);
        synchronized (data) {
            return Response.ok(data.deepCopy());
        }
    }

    /**
     * Sets reminderDueDate (yyyy-MM-dd) on a reminder, or turns an apply click into a reminder set
     * now; answers the ReminderDto (404 for an unknown id, 400 without a valid date).
     */
    Response patch(Request request) {
        requireSession(request);
        String id = request.pathParam(1);
        JsonElement due = request.jsonBody().get("reminderDueDate");
        if (due == null || due.isJsonNull()) {
            throw new ApiException(400, "invalid_request", "reminderDueDate is required");
        }
        String dueDate = LocalDate.parse(due.getAsString()).toString();
        String now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        synchronized (data) {
            JsonArray reminders = data.getAsJsonArray("reminders");
            JsonObject reminder = find(reminders, id);
            if (reminder == null) {
                JsonArray applyClicks = data.getAsJsonArray("applyClicks");
                JsonObject applyClick = find(applyClicks, id);
                if (applyClick == null) {
                    throw new ApiException(404, "not_found", "no reminder " + id);
                }
                applyClicks.remove(applyClick);
                reminder = applyClick;
                reminder.addProperty("reminderSetOn", now);
                reminders.add(reminder);
            }
            reminder.addProperty("reminderLastUpdatedOn", now);
            reminder.addProperty("reminderDueDate", dueDate);
            return Response.ok(reminder.deepCopy());
        }
    }

    /** Removes the reminder or apply click with this id (404 for an unknown id). */
    Response delete(Request request) {
        requireSession(request);
        String id = request.pathParam(1);
        synchronized (data) {
            for (String list : new String[] {"reminders", "applyClicks"}) {
                JsonArray entries = data.getAsJsonArray(list);
                JsonObject entry = find(entries, id);
                if (entry != null) {
                    entries.remove(entry);
                    return Response.noContent();
                }
            }
        }
        throw new ApiException(404, "not_found", "no reminder " + id);
    }

    private static JsonObject find(JsonArray entries, String id) {
        for (JsonElement entry : entries) {
            if (id.equals(entry.getAsJsonObject().get("id").getAsString())) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private void requireSession(Request request) {
        if (state.sessionOf(request.bearerToken()) == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
    }

    private static JsonObject load() {
        try (InputStream in = RemindersRoutes.class.getResourceAsStream(REMINDERS_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("no resource " + REMINDERS_RESOURCE);
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
