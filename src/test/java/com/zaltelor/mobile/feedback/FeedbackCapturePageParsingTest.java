/*
 * Checks how feedback form JSON is read and used, through a Gson whose FeedbackCapturePage adapter
 * is FeedbackCapturePageDeserializer. The adapter gets a crash reporter that records only the
 * titles of data-transform errors, so each test can assert exactly which reports a parse made.
 * form() wraps page JSON in a single form with id "f". The first two tests parse pages; the third
 * maps a parsed form to data and feeds it to the presenter built by FeedbackCaptureModule, on
 * synchronous schedulers and LiveData.
 */
package com.zaltelor.mobile.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper;
import com.zaltelor.mobile.core.observe.Resource;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.f.switchmaps.FeedbackCapturePageDeserializer;
import com.zaltelor.mobile.feedback.capture.mapping.FeedbackCaptureDtoMapperImpl;
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData;
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureFormData;
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageThanksData;
import com.zaltelor.mobile.feedbackcapture.di2.FeedbackCaptureModule;
import com.zaltelor.mobile.feedbackcapture.presentation.FeedbackCapturePresenter;
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto;
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePage;
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageHeroRatingDto;

import org.junit.Test;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The feedback form's pages are read by their "type": a known type becomes its page, an unknown
 * one is reported and left out of the form, a type that isn't a string fails the parse; a form id
 * the read forms don't hold is tracked as unmatched.
 */
public class FeedbackCapturePageParsingTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with this list empty.
     */
    private final List<String> reported = new ArrayList<>();

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(FeedbackCapturePage.class, new FeedbackCapturePageDeserializer(new CrashReporter() {
                @Override
                public void logEvent(String message, String level, int priority) {
                }

                @Override
                public void recordNonFatal(Throwable throwable) {
                }

                @Override
                public void trackCustomError(String title, Throwable throwable, String message, Map<String, String> customKeys) {
                }

                // The only method that records anything, so `reported` holds just the
                // data-transform error titles, in call order.
                @Override
                public void trackDataTransformError(String title, Throwable throwable, String message, Map<String, String> customKeys) {
                    reported.add(title);
                }

                @Override
                public void setCustomKeys(Map<String, String> keys) {
                }

                @Override
                public void flush() {
                }
            }))
            .create();

    /**
     * Builds one form with id "f"; the caller passes the comma-joined page objects that go in its
     * questions array.
     */
    private static String form(String pages) {
        return "{\"feedbackCapture\":[{\"formId\":\"f\",\"metaData\":{\"accountCategory\":\"c\",\"issuer\":\"i\"},"
                + "\"questions\":[" + pages + "]}]}";
    }

    private static final String HERO = "{\"type\":\"HERO_RATING\",\"id\":\"h\",\"imageUrl\":\"u\",\"richTitle\":\"t\","
            + "\"description\":\"d\",\"positiveCta\":{\"id\":\"y\",\"label\":\"Yes\",\"imageUrl\":\"u\"},"
            + "\"negativeCta\":{\"id\":\"n\",\"label\":\"No\",\"imageUrl\":\"u\"},\"analyticsMetaData\":{}}";

    private static final String THANKS = "{\"type\":\"THANKS\",\"id\":\"t\",\"imageUrl\":\"u\",\"richTitle\":\"r\","
            + "\"description\":\"d\",\"ctaButton\":{\"label\":\"Done\"}}";

    @Test
    public void anUnknownPageTypeIsReportedAndLeftOutOfTheForm() {
        // Three pages: a known hero page, an unknown SLIDER in the middle, and a known thanks
        // page.
        FeedbackCaptureDto dto = gson.fromJson(form(HERO + ",{\"type\":\"SLIDER\",\"id\":\"s\"}," + THANKS),
                FeedbackCaptureDto.class);

        List<FeedbackCapturePage> pages = dto.getFeedbackCapture().get(0).getQuestions();
        assertTrue(pages.get(0) instanceof FeedbackCapturePageHeroRatingDto);
        // The JSON gives the negative CTA a label of "No" and no accessibility label, so the test
        // expects the label to be used.
        assertEquals("No", ((FeedbackCapturePageHeroRatingDto) pages.get(0)).getNegativeCta().getAccessibilityLabel());
        // The unknown page keeps its slot as null, so the list still has three entries.
        assertNull(pages.get(1));
        // One unknown page leads to exactly one report.
        assertEquals(List.of("feedback_capture_page_dto_unknown_page_type"), reported);

        // Mapping drops the null slot: hero plus thanks gives 2 questions, with thanks moving from
        // index 2 to 1.
        FeedbackCaptureFormData data = new FeedbackCaptureDtoMapperImpl().dtoToData(dto).getFeedbackCapture().get(0);
        assertEquals(2, data.getQuestions().size());
        assertEquals("Done", ((FeedbackCapturePageThanksData) data.getQuestions().get(1)).getCta().getLabel());
    }

    @Test
    public void aPageTypeThatIsNotAStringFailsTheParse() {
        try {
            // The type is an object rather than a string, so reading it should throw before any
            // page is returned.
            gson.fromJson(form("{\"type\":{\"name\":\"THANKS\"},\"id\":\"t\"}"), FeedbackCaptureDto.class);
            throw new AssertionError("the page was read");
        } catch (com.google.gson.JsonParseException expected) {
            assertEquals(List.of("feedback_capture_page_dto_mapping_error"), reported);
        }
    }

    /** A form id the fetched forms don't hold is sent to analytics as unmatched, and the screen gets an error. */
    @Test
    public void aFormIdWithNoFormIsTrackedAsUnmatched() {
        // The only form read has id "f", so the "other-form" id loaded below has no match.
        FeedbackCaptureData forms = new FeedbackCaptureDtoMapperImpl().dtoToData(
                gson.fromJson(form(HERO + "," + THANKS), FeedbackCaptureDto.class));
        List<String> tracked = new ArrayList<>();
        CrashReporter crashReporter = (CrashReporter) Proxy.newProxyInstance(CrashReporter.class.getClassLoader(),
                new Class<?>[]{CrashReporter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackCustomError")) {
                        // args[0] is the title and args[3] the custom keys map, which prints as
                        // {formId=other-form}.
                        tracked.add(args[0] + " " + args[3]);
                    }
                    return null;
                });
        SegmentWrapper segment = (SegmentWrapper) Proxy.newProxyInstance(SegmentWrapper.class.getClassLoader(),
                new Class<?>[]{SegmentWrapper.class}, (proxy, method, args) -> null);
        // Trampoline runs each step on the calling thread, so loadFeedbackCapture finishes its
        // whole chain before the assertions run.
        Scheduler now = Schedulers.trampoline();
        FeedbackCaptureModule module = new FeedbackCaptureModule();
        FeedbackCapturePresenter presenter = module.providePresenter(module.provideFeedbackCaptureViewDataMapper(),
                () -> Single.just(forms), module.provideFeedbackCaptureAnalytics(segment, crashReporter),
                new SchedulerProvider() {
                    @Override public Scheduler mainThread() { return now; }
                    @Override public Scheduler computation() { return now; }
                    @Override public Scheduler io() { return now; }
                });

        // LiveData posts through ArchTaskExecutor; running them inline and reporting the main
        // thread lets the view data be set without a looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        try {
            presenter.loadFeedbackCapture("other-form", false);

            assertEquals(List.of("feedback_capture_unmatched_formId {formId=other-form}"), tracked);
            assertTrue(presenter.getViewData().getValue() instanceof Resource.Error);
        } finally {
            // Passing null restores the default executor, so later tests get normal LiveData
            // threading.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }
}
