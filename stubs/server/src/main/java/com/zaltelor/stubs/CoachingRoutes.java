/*
 * Part of the stand-in for the app's API server (stubs module), for tests and local runs.
 * Coaching: the hub (GET mob/v1/coaching/hub, GET mob/v1/coaching/hub/{categoryId}), resetting a
 * course (POST mob/v1/coaching/course/{courseId}/reset), the courses (GET mob/v1/coaching/courses),
 * a course's chat with the coach (GET/PUT mob/v1/coaching/chat/{courseId}: the PUT carries the
 * whole history and the chapter the user's answer leads to) and its to-do list
 * (GET mob/v1/coaching/todo/{courseId}, PUT mob/v1/coaching/todo/{courseId}/{taskId}/complete).
 * Courses, chat scripts and to-do lists come from coaching.json; what the user did (chat history,
 * finished chats, completed tasks) is kept per server.
 */
package com.zaltelor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class CoachingRoutes {

    /** Classpath resource of the coaching seed. */
    static final String SEED = "/coaching.json";

    private final StubState state;
    private final JsonObject seed;
    /** Chat state per course: {answers, chapter, version, completed}; absent until first opened. */
    private final Map<String, JsonObject> chats = new HashMap<>();
    /** Completed task ids per course. */
    private final Map<String, Set<Integer>> completedTasks = new HashMap<>();

    CoachingRoutes(StubState state) {
        this.state = state;
        try (InputStream in = CoachingRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("no seed resource " + SEED);
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** CoachingHubDto: header, every course with its progress, recommended and started ids, categories. */
    synchronized Response hub(Request request) {
        requireSession(request);
        JsonObject hub = seed.getAsJsonObject("hub");
        JsonObject answer = new JsonObject();
        answer.add("header", hub.get("header"));
        answer.add("courses", courses());
        answer.add("recommended", hub.get("recommended").deepCopy());
        JsonArray inProgress = new JsonArray();
        for (JsonElement course : courses()) {
            JsonObject c = course.getAsJsonObject();
            if (c.get("started").getAsBoolean() && !c.get("completed").getAsBoolean()) {
                inProgress.add(c.get("id"));
            }
        }
        answer.add("inProgress", inProgress);
        answer.add("categories", hub.get("categories").deepCopy());
        return Response.ok(answer);
    }

    /** CoachingHubCategoryDetailDto: the category's courses split into to explore, started and completed. */
    synchronized Response category(Request request) {
        requireSession(request);
        String categoryId = request.pathParam(1);
        JsonObject category = null;
        for (JsonElement c : seed.getAsJsonObject("hub").getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                category = c.getAsJsonObject();
            }
        }
        if (category == null) {
            throw new ApiException(404, "not_found", "unknown category " + categoryId);
        }
        JsonArray courses = new JsonArray();
        JsonArray explore = new JsonArray();
        JsonArray inProgress = new JsonArray();
        JsonArray completed = new JsonArray();
        for (JsonElement course : courses()) {
            JsonObject c = course.getAsJsonObject();
            if (!categoryId.equals(c.get("category").getAsString())) {
                continue;
            }
            courses.add(c);
            if (c.get("completed").getAsBoolean()) {
                completed.add(c.get("id"));
            } else if (c.get("started").getAsBoolean()) {
                inProgress.add(c.get("id"));
            } else {
                explore.add(c.get("id"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("header", category.get("title"));
        answer.add("courses", courses);
        answer.add("explore", explore);
        answer.add("inProgress", inProgress);
        answer.add("completed", completed);
        return Response.ok(answer);
    }

    /** Starts the course again: its chat history and completed tasks are dropped. */
    synchronized Response resetCourse(Request request) {
        requireSession(request);
        String courseId = requireCourse(request.pathParam(1));
        chats.remove(courseId);
        completedTasks.remove(courseId);
        return Response.noContent();
    }

    /** List of CoachingCourseDto with the user's progress. */
    synchronized Response courses(Request request) {
        requireSession(request);
        return Response.ok(courses());
    }

    /** ChatHistoryDto of the course; the first read starts the course at its script's first chapter. */
    synchronized Response chat(Request request) {
        requireSession(request);
        String courseId = requireCourse(request.pathParam(1));
        JsonObject chat = chats.get(courseId);
        if (chat == null) {
            JsonObject script = seed.getAsJsonObject("chats").getAsJsonObject(courseId);
            chat = new JsonObject();
            chat.add("answers", new JsonArray());
            chat.add("chapter", script.get("start"));
            chat.add("version", script.get("version"));
            chat.addProperty("completed", false);
            chats.put(courseId, chat);
        }
        return Response.ok(chatAnswer(courseId, chat));
    }

    /**
     * Takes the whole history the app sends (its answers so far, the chapter the user's response
     * leads to, completed once the last response is given) and answers with the chapter's messages
     * and responses.
     */
    synchronized Response putChat(Request request) {
        requireSession(request);
        String courseId = requireCourse(request.pathParam(1));
        JsonObject body = request.jsonBody();
        JsonObject chat = chats.get(courseId);
        if (chat == null) {
            throw ApiException.badRequest("invalid_request", "chat not started");
        }
        boolean completed = body.has("completed") && !body.get("completed").isJsonNull()
            && body.get("completed").getAsBoolean();
        if (body.has("answers") && body.get("answers").isJsonArray()) {
            chat.add("answers", body.get("answers").deepCopy());
        }
        if (body.has("chapter") && !body.get("chapter").isJsonNull()) {
            String chapter = body.get("chapter").getAsString();
            JsonObject chapters = seed.getAsJsonObject("chats").getAsJsonObject(courseId).getAsJsonObject("chapters");
            if (!chapters.has(chapter)) {
                throw ApiException.badRequest("invalid_request", "unknown chapter " + chapter);
            }
            chat.addProperty("chapter", chapter);
        }
        if (completed) {
            chat.addProperty("completed", true);
        }
        return Response.ok(chatAnswer(courseId, chat));
    }

    /** TodoDto of the course with the tasks the user completed marked, less the sections' removed fields. */
    synchronized Response todo(Request request) {
        requireSession(request);
        String courseId = requireCourse(request.pathParam(1));
        JsonObject todo = seed.getAsJsonObject("todos").getAsJsonObject(courseId).deepCopy();
        Set<Integer> done = completedTasks.getOrDefault(courseId, new HashSet<>());
        for (JsonElement section : todo.getAsJsonArray("sections")) {
            for (JsonElement task : section.getAsJsonObject().getAsJsonArray("tasks")) {
                JsonObject t = task.getAsJsonObject();
                t.addProperty("completed", done.contains(t.get("id").getAsInt()));
            }
            for (String key : state.removedTodoSectionFields()) {
                section.getAsJsonObject().remove(key);
            }
        }
        return Response.ok(todo);
    }

    /** Marks one task of the course's to-do list completed. */
    synchronized Response completeTask(Request request) {
        requireSession(request);
        String courseId = requireCourse(request.pathParam(1));
        int taskId;
        try {
            taskId = Integer.parseInt(request.pathParam(2));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("invalid_request", "bad task id");
        }
        if (!taskIds(courseId).contains(taskId)) {
            throw new ApiException(404, "not_found", "unknown task " + taskId);
        }
        completedTasks.computeIfAbsent(courseId, k -> new HashSet<>()).add(taskId);
        return Response.noContent();
    }

    private JsonObject chatAnswer(String courseId, JsonObject chat) {
        JsonObject answer = new JsonObject();
        answer.add("answers", chat.get("answers").deepCopy());
        answer.add("chapter", chat.get("chapter"));
        answer.add("version", chat.get("version"));
        answer.add("fullVersion", chat.get("version"));
        boolean completed = chat.get("completed").getAsBoolean();
        answer.addProperty("completed", completed);
        if (!completed) {
            JsonObject chapter = seed.getAsJsonObject("chats").getAsJsonObject(courseId)
                .getAsJsonObject("chapters").getAsJsonObject(chat.get("chapter").getAsString());
            answer.add("messages", chapter.get("messages").deepCopy());
            answer.add("response", chapter.get("responses").deepCopy());
        }
        return answer;
    }

    /** Every course with the user's progress: started once its chat was opened, completed once every task is. */
    private JsonArray courses() {
        JsonArray courses = new JsonArray();
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            JsonObject c = course.getAsJsonObject().deepCopy();
            String id = c.get("id").getAsString();
            JsonObject chat = chats.get(id);
            boolean chatComplete = chat != null && chat.get("completed").getAsBoolean();
            Set<Integer> done = completedTasks.getOrDefault(id, new HashSet<>());
            c.addProperty("started", chat != null);
            c.addProperty("chatComplete", chatComplete);
            c.addProperty("completed", chatComplete && done.containsAll(taskIds(id)));
            c.addProperty("available", true);
            c.addProperty("subscribed", chat != null);
            courses.add(c);
        }
        return courses;
    }

    private Set<Integer> taskIds(String courseId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement section : seed.getAsJsonObject("todos").getAsJsonObject(courseId).getAsJsonArray("sections")) {
            for (JsonElement task : section.getAsJsonObject().getAsJsonArray("tasks")) {
                ids.add(task.getAsJsonObject().get("id").getAsInt());
            }
        }
        return ids;
    }

    private String requireCourse(String courseId) {
        if (!seed.getAsJsonObject("todos").has(courseId)) {
            throw new ApiException(404, "not_found", "unknown course " + courseId);
        }
        return courseId;
    }

    private StubState.Session requireSession(Request request) {
        StubState.Session session = state.sessionOf(request.bearerToken());
        if (session == null) {
            throw ApiException.unauthorized("missing, unknown or expired access token");
        }
        return session;
    }
}
