/*
 * Unit tests of CoachingRepositoryImpl's chat steps with no network and no threads. RecordingApi
 * returns a prepared ChatHistoryDto and keeps the one put back. Immediate runs every scheduler on
 * the calling thread, so each test observer has already finished when test() returns. Each test
 * loads one course's history with getChatHistoryData, sends a ResponseDto with setChatResponse and
 * inspects api.put. An answer is sent only for the course whose history was loaded last, which the
 * third test shows by loading one course and answering another.
 */
package com.zaltelor.mobile.coaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltelor.mobile.coaching.repository.ChatHistoryNoAvailableException;
import com.zaltelor.mobile.coaching.repository.CoachingRepositoryImpl;
import com.zaltelor.mobile.coaching.repository.data.network.CoachingApi;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatMessageDto;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ResponseDto;
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto;
import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag;
import com.zaltelor.mobile.core.provider.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The chat's scripted steps: an answer is sent with the whole history (earlier answers, the
 * messages shown, then the user's answer) and the chapter it leads to; the last answer marks the
 * chat completed; nothing is sent for a course whose history was not loaded.
 */
public class ChatHistoryRulesTest {

    /**
     * Shared by the repository and the test, so the test sets what the repository will load and
     * reads what it put.
     */
    private final RecordingApi api = new RecordingApi();
    private final CoachingRepositoryImpl repository = new CoachingRepositoryImpl(api, new Immediate());

    @Test
    public void answerIsSentWithTheWholeHistoryAndItsChapter() {
        // The loaded history holds one earlier answer, a1, and one shown message, m1.
        api.history = history("intro", "2", message("a1", null), message("m1", null));
        repository.getChatHistoryData("build_credit").test().assertComplete();

        repository.setChatResponse("build_credit", response("r1", "Let's go", "plan", null)).test().assertComplete();

        ChatHistoryDto sent = api.put;
        // Answers are rebuilt as earlier answers, then shown messages, then the response: 1 + 1 +
        // 1 gives these three ids in this order.
        assertEquals(Arrays.asList("a1", "m1", "r1"), ids(sent.getAnswers()));
        // Index 2 is the user's response. It is flagged as an answer and carries the response's
        // text, although message() left the other flags null.
        assertEquals(Boolean.TRUE, sent.getAnswers().get(2).getAnswer());
        assertEquals("Let's go", sent.getAnswers().get(2).getMessage());
        // The chapter comes from the response, "plan", and not from the loaded history, "intro".
        assertEquals("plan", sent.getChapter());
        // The version is carried over from the loaded history.
        assertEquals("2", sent.getVersion());
    }

    @Test
    public void lastAnswerMarksTheChatCompleted() {
        api.history = history("plan", "2", message("a1", null), message("m3", null));
        repository.getChatHistoryData("build_credit").test().assertComplete();

        // completed set to true on the response makes this the chat's last answer.
        repository.setChatResponse("build_credit", response("r2", "Done", "plan", true)).test().assertComplete();

        assertEquals(Boolean.TRUE, api.put.getCompleted());
        // A completed put leaves out the shown messages and the response instead of sending them.
        assertNull(api.put.getMessages());
        assertNull(api.put.getResponse());
    }

    @Test
    public void answerForACourseWithoutLoadedHistoryIsNotSent() {
        api.history = history("intro", "1", message("m1", null), message("m2", null));
        // Only reduce_debt's history is loaded, so build_credit has none below, even though the
        // API would return a history for any course.
        repository.getChatHistoryData("reduce_debt").test().assertComplete();

        repository.setChatResponse("build_credit", response("r1", "Go", "plan", null)).test()
                .assertError(ChatHistoryNoAvailableException.class);
        // The refusal happens before the API is reached, so put stays null.
        assertNull(api.put);
    }

    /**
     * Builds a history with exactly one earlier answer and one shown message, not completed.
     * singletonList makes both lists immutable, so any add to them would throw, and the combined
     * answers must therefore be a new list.
     */
    private static ChatHistoryDto history(String chapter, String version, ChatMessageDto answer, ChatMessageDto shown) {
        ChatHistoryDto dto = new ChatHistoryDto();
        dto.setAnswers(Collections.singletonList(answer));
        dto.setMessages(Collections.singletonList(shown));
        dto.setChapter(chapter);
        dto.setVersion(version);
        dto.setCompleted(false);
        return dto;
    }

    /**
     * The answer flag is a nullable Boolean; the tests pass null for the history's own entries.
     */
    private static ChatMessageDto message(String id, Boolean answer) {
        ChatMessageDto dto = new ChatMessageDto();
        dto.setId(id);
        dto.setAnswer(answer);
        return dto;
    }

    /**
     * completed is null for a mid-chat answer and true for the last one.
     */
    private static ResponseDto response(String id, String text, String chapter, Boolean completed) {
        ResponseDto dto = new ResponseDto();
        dto.setId(id);
        dto.setMessage(text);
        dto.setChapter(chapter);
        dto.setCompleted(completed);
        return dto;
    }

    /**
     * Collects the ids in order so a whole list can be compared with one assertEquals.
     */
    private static List<String> ids(List<ChatMessageDto> messages) {
        String[] ids = new String[messages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = messages.get(i).getId();
        }
        return Arrays.asList(ids);
    }

    /** Answers the chat history it is given and keeps what is put. */
    private static final class RecordingApi implements CoachingApi {
        /**
         * Returned by getChatHistory for any course. Each test sets it before loading, because
         * Observable.just rejects a null item.
         */
        ChatHistoryDto history;
        /**
         * The last history passed to putChatHistory; it stays null while nothing has been sent.
         */
        ChatHistoryDto put;

        @Override
        public Observable<List<CoachingCourseDto>> getCoachingCourses() {
            // The course list, to-do and task completion are answered with empty results, since
            // these tests never check them.
            return Observable.just(Collections.emptyList());
        }

        @Override
        public Observable<TodoDto> getTodo(String courseId, CSRxAnalyticsTag tag) {
            return Observable.empty();
        }

        @Override
        public Completable setTaskComplete(String courseId, String taskId, CompletedDto completedDto, CSRxAnalyticsTag tag) {
            return Completable.complete();
        }

        @Override
        public Observable<ChatHistoryDto> getChatHistory(String courseId, CSRxAnalyticsTag tag) {
            // The course id is ignored, so any check that the answer matches the loaded course has
            // to come from the repository.
            return Observable.just(history);
        }

        @Override
        public Observable<ChatHistoryDto> putChatHistory(String courseId, ChatHistoryDto chatHistory, CSRxAnalyticsTag tag) {
            // Kept for the assertions and echoed back as the server's reply.
            put = chatHistory;
            return Observable.just(chatHistory);
        }
    }

    /**
     * Every scheduler is trampoline, which runs work in order on the calling thread. Whatever
     * scheduler the repository asks for, its work ends before test() returns.
     */
    private static final class Immediate implements SchedulerProvider {
        @Override
        public Scheduler mainThread() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler computation() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler io() {
            return Schedulers.trampoline();
        }
    }
}
