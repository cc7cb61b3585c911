/*
 * Tests ReportRepositoryImpl's cache in plain JUnit, without Robolectric. A real Retrofit
 * ReportApi talks to the server through an OkHttp interceptor that counts report requests and adds
 * the session's bearer token to every request. Trampoline schedulers make each Rx chain finish on
 * the calling thread, so blockingGet and test() see results at once. The single test steps through
 * first fetch, cached reads, a forced refresh, a failed refresh after logout, and clear, checking
 * the request count after each step.
 */
package com.zaltelor.mobile.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.logging.Logger;
import com.zaltelor.mobile.report.api.service.ReportApi;
import com.zaltelor.mobile.report.dto.ReportDto;
import com.zaltelor.mobile.report.repository.ReportRepositoryImpl;
import com.zaltelor.stubs.ApiServer;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The report repository's cache, against the stand-in server: the report is fetched once and then
 * served from the cache, a forced fetch replaces it, and a failed fetch leaves it in place.
 */
public class ReportRepositoryCacheTest {

    private ApiServer server;
    private String accessToken;
    /**
     * Counts only report calls, so account lookups and other requests leave it unchanged.
     */
    private final AtomicInteger reportRequests = new AtomicInteger();
    private ReportRepositoryImpl repository;

    @Before
    public void setUp() {
        server = new ApiServer(0).start();
        // The token comes from a session opened on the server's state. Logging it out later is
        // what makes the forced fetches fail.
        accessToken = server.state().startSession().accessToken;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The path is matched by its ending, so the count works whatever prefix the
                    // base URL adds.
                    if (chain.request().url().encodedPath().endsWith("mob/v1/mobile/report")) {
                        reportRequests.incrementAndGet();
                    }
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + accessToken).build());
                })
                .build();
        ReportApi api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ReportApi.class);
        // Every scheduler is the trampoline, so subscribing runs the whole chain synchronously.
        repository = new ReportRepositoryImpl(api, new TrampolineSchedulers(), new SilentLogger());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theReportIsFetchedOnceAndKeptUntilAForcedFetchSucceeds() {
        // Counts run as follows: two getOverview(true) calls make 1 request and return the same
        // object. findAccount is answered from that report, so the count stays 1.
        // getOverview(false) fetches again, making 2. After logout a forced fetch fails, making 3,
        // and the cached report is kept. After clear, getOverview(true) must fetch, making 4, and
        // fails.
        assertFalse(repository.hasCachedReport());
        ReportDto first = repository.getOverview(true).blockingGet();
        ReportDto cached = repository.getOverview(true).blockingGet();
        assertSame(first, cached);
        assertEquals(1, reportRequests.get());
        assertEquals("Sample Card", repository.findAccount("acc-card-1").blockingGet().getName());
        assertEquals(1, reportRequests.get());

        ReportDto fresh = repository.getOverview(false).blockingGet();
        assertEquals(2, reportRequests.get());
        assertEquals(742, fresh.getOverview().getScore().getScore());

        // The session ends: the forced fetch fails and the cached report stays.
        server.state().logout(accessToken);
        repository.getOverview(false).test().assertError(Throwable.class);
        assertSame(fresh, repository.getOverview(true).blockingGet());

        repository.clear();
        assertFalse(repository.hasCachedReport());
        repository.getOverview(true).test().assertError(Throwable.class);
        assertEquals(4, reportRequests.get());
    }

    /**
     * All three schedulers run work immediately on the caller's thread, so no test step waits on
     * another thread.
     */
    private static final class TrampolineSchedulers implements SchedulerProvider {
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

    /**
     * Discards every log call, so the repository can log errors from the failed fetches without
     * output.
     */
    private static final class SilentLogger implements Logger {
        @Override
        public void logDebug(String tag, String message) {
        }

        @Override
        public void logError(String tag, String message, Throwable throwable) {
        }

        @Override
        public void logWarning(String tag, String message) {
        }
    }
}
