/*
 * Feeds raw JSON messages into JavaScriptBridgeImpl, the object a page calls, and records what
 * NativeBridgeImpl emits on its bridge event stream. The constructor wires both once per test
 * instance. A trampoline scheduler makes events arrive during page.stream, and proxies return null
 * for every logger, analytics and crash-report call. send clears the list first, so each assertion
 * sees only the events from its own message, and null means there were none.
 */
package com.zaltelor.mobile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.analytics2.AnalyticsService;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.document.JavaScriptBridgeImpl;
import com.zaltelor.mobile.document.NativeBridgeImpl;
import com.zaltelor.mobile.logging.Logger;
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent;
import com.zaltelor.mobile.webapp.events.DeleteDocumentFiles;
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent;
import com.zaltelor.mobile.webapp.events.SessionData;
import com.zaltelor.mobile.webapp.events.ShowDashboardRegistration;

import org.junit.Test;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** What the registration page's bridge messages become: the events the registration acts on. */
public class RegistrationBridgeEventsTest {

    /**
     * The page side of the bridge; send pushes every message through it.
     */
    private final JavaScriptBridgeImpl page = new JavaScriptBridgeImpl();
    /**
     * Filled synchronously by the subscription made in the constructor.
     */
    private final List<NativeBridgeEvent> events = new ArrayList<>();

    public RegistrationBridgeEventsTest() {
        // JUnit 4 builds a new instance for each test method, so every test gets its own bridge
        // and event list.
        new NativeBridgeImpl(page, inPlace(), silent(Logger.class), new Gson(),
                silent(AnalyticsService.class), silent(CrashReporter.class))
                .getBridgeEventStream().subscribe(events::add);
    }

    /** Every scheduler runs the work on the calling thread. */
    private static SchedulerProvider inPlace() {
        // Every SchedulerProvider method returns Schedulers.trampoline(), whatever it is called,
        // so no work switches threads and send can read events right after stream returns.
        return (SchedulerProvider) Proxy.newProxyInstance(SchedulerProvider.class.getClassLoader(),
                new Class<?>[]{SchedulerProvider.class}, (proxy, method, args) -> Schedulers.trampoline());
    }

    @SuppressWarnings("unchecked")
    private static <T> T silent(Class<T> type) {
        // Every method returns null, so a call to any method with a primitive return type would
        // throw NullPointerException on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    private NativeBridgeEvent send(String message) {
        // Cleared first, so an event from an earlier message can't be taken for this one's.
        events.clear();
        page.stream(message);
        // Returns just the first event; any further events from the same message go unchecked.
        return events.isEmpty() ? null : events.get(0);
    }

    @Test
    public void aPassedOrFileLessProfileCheckStartsTheSignUpAndAPendingDocumentClearsFiles() {
        assertEquals(ShowDashboardRegistration.INSTANCE,
                send("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"PASS\"}}"));
        assertEquals(ShowDashboardRegistration.INSTANCE,
                send("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"NO_FILE\"}}"));
        assertEquals(DeleteDocumentFiles.INSTANCE,
                send("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"DOC_PENDING\"}}"));
        // The status is matched case-sensitively: lower-case pass yields no event.
        assertEquals(null, send("{\"type\":\"CS/PROFILE_FETCH_SUCCESS\",\"payload\":{\"accountIDVStatus\":\"pass\"}}"));
    }

    @Test
    public void theSessionCarriesBothTokensAndTheLoginPageIsALocationChange() {
        NativeBridgeEvent session = send(
                "{\"type\":\"CS/NATIVE_SET_SESSION\",\"payload\":{\"sessionToken\":\"at_1\",\"refreshToken\":\"rt_1\"}}");
        assertTrue(session instanceof SessionData);
        assertEquals("at_1", ((SessionData) session).getSessionToken());
        assertEquals("rt_1", ((SessionData) session).getRefreshToken());
        assertEquals(ChangeLocationEvent.Login.INSTANCE,
                send("{\"type\":\"@@router/LOCATION_CHANGE\",\"payload\":{\"location\":{\"pathname\":\"/login\"}}}"));
        // Text that isn't JSON emits no event and does not throw out of stream.
        assertEquals(null, send("not json"));
    }
}
