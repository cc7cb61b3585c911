/*
 * Tests the results cache of OfferRepositoryImpl with a fake API proxy that counts getResults
 * calls. A TestScheduler is swapped in as RxJava's computation scheduler, so expiry moves only
 * with virtual time. The repository's own SchedulerProvider runs everything on the trampoline,
 * which keeps each load synchronous. The test checks that loads within the lifetime reuse the
 * first response, that at 15 minutes the vertical is dropped and its key emitted on
 * updatesSubject, and that the next load goes back to the API.
 */
package com.zaltelor.mobile.offers.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.offers.dto2.ResultsResponseDto;
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Saved results of a vertical answer later requests without the network, for 15 minutes. */
@RunWith(RobolectricTestRunner.class)
public class OfferResultsCacheTest {

    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger requests = new AtomicInteger();

    @After
    public void resetPlugins() {
        // Clears the computation handler so the TestScheduler does not carry over into other
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void savedResultsAreServedUntilTheyExpire() {
        // Set before the repository is built, so that computation-scheduled work, including
        // expiry, runs only when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        OfferRepositoryImpl repository = new OfferRepositoryImpl(api(), immediate());
        // Subscribed before any load so that no expiry emission is missed.
        TestObserver<String> expired = repository.updatesSubject().test();

        load(repository);
        load(repository);
        assertEquals(1, requests.get());
        assertTrue(repository.hasVertical("cards"));

        // At 14 minutes the entry is still fresh, so the third load is served from the cache and
        // the count stays 1.
        clock.advanceTimeBy(14, TimeUnit.MINUTES);
        load(repository);
        assertEquals(1, requests.get());

        // The extra minute reaches 15: the entry expires, hasVertical turns false and "cards" is
        // pushed to subscribers.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertFalse(repository.hasVertical("cards"));
        assertTrue(expired.values().contains("cards"));
        load(repository);
        assertEquals(2, requests.get());
    }

    private static void load(OfferRepositoryImpl repository) {
        // assertValueCount(1) can pass immediately because the trampoline schedulers and
        // Single.just complete the load before test() returns.
        repository.getVerticalResults("cards", "/mob/v1/mobile/offers/results/cards", "{}", "POST",
                "job-1", null, null, false, true).test().assertValueCount(1);
    }

    private ProductPickerApi api() {
        // An empty response is enough, since only the request count and whether the vertical is
        // cached are checked.
        ResultsResponseDto response = new ResultsResponseDto(null, null, null, null, 0, null, null, null, null);
        return (ProductPickerApi) Proxy.newProxyInstance(ProductPickerApi.class.getClassLoader(),
                new Class<?>[]{ProductPickerApi.class}, (proxy, method, args) -> {
                    // Any other API method fails the test, so results must be fetched only through
                    // getResults.
                    if (!method.getName().equals("getResults")) {
                        throw new AssertionError("unexpected call " + method.getName());
                    }
                    requests.incrementAndGet();
                    return Single.just(response);
                });
    }

    private static SchedulerProvider immediate() {
        return new SchedulerProvider() {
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
        };
    }
}
