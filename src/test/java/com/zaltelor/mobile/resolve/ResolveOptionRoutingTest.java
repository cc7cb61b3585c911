/*
 * Checks how ResolveOptionsViewModel routes each option id, without any server or UI. The view
 * model is built with empty options data, a fixed coaching link, a Navigator proxy that records
 * deeplinks, an analytics stub and trampoline schedulers. The coaching option is expected to open
 * its link through the navigator at once, while the partner and lender options post navigation
 * events. Those events are read only after the main looper has been idled.
 */
package com.zaltelor.mobile.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltelor.mobile.contact.mapping.ResolveAnalytics;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.core.utils.navigation.Navigator;
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData;
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenLendersListEvent;
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenReferralEvent;
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.ResolveOptionsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** Where each resolve option leads: coaching by its link, partners to their referral page, lenders to the list. */
@RunWith(RobolectricTestRunner.class)
public class ResolveOptionRoutingTest {

    /**
     * Returned by the link supplier given to the view model; the coaching option must hand exactly
     * this string to openDeeplink.
     */
    private static final String COACHING_LINK = "https://coaching.example/clear_your_debt";

    /**
     * Filled by the navigator proxy, one entry per openDeeplink call, in call order.
     */
    private final List<String> deeplinks = new ArrayList<>();

    @Test
    public void eachOptionGoesWhereItsIdSays() {
        // With trampoline schedulers the initial load of the empty options completes while the
        // constructor runs, so no thread hops remain.
        ResolveOptionsViewModel viewModel = new ResolveOptionsViewModel(
                () -> Single.just(new ResolveOptionsData(Collections.emptyList(), Collections.emptyList(), 0)),
                () -> COACHING_LINK, navigator(), stub(ResolveAnalytics.class), schedulers());
        // Runs the main-thread work the load posted, so that later event values are not mixed up
        // with it.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.onReferralClicked("coaching");
        // No looper idle is needed here: the navigator is called synchronously, and the list must
        // hold the link exactly once.
        assertEquals(Collections.singletonList(COACHING_LINK), deeplinks);

        viewModel.onReferralClicked("tully");
        shadowOf(Looper.getMainLooper()).idle();
        // The partner id is carried in the event, so the event compares equal only for the same
        // id.
        assertEquals(new OpenReferralEvent("tully"), viewModel.getNavigationEvents().getValue().peekContent());

        viewModel.onReferralClicked("lenders");
        shadowOf(Looper.getMainLooper()).idle();
        // The lenders event is a single shared instance, hence assertSame rather than
        // assertEquals.
        assertSame(OpenLendersListEvent.INSTANCE, viewModel.getNavigationEvents().getValue().peekContent());

        // An id the view model does not know throws straight away rather than being ignored.
        assertThrows(IllegalArgumentException.class, () -> viewModel.onReferralClicked("unknown"));
    }

    private Navigator navigator() {
        return (Navigator) Proxy.newProxyInstance(Navigator.class.getClassLoader(), new Class<?>[] {Navigator.class},
                (proxy, method, args) -> {
                    // Only openDeeplink is recorded and answers true. Every other method returns
                    // null, which would fail with a NullPointerException if that method returned a
                    // primitive.
                    if (method.getName().equals("openDeeplink")) {
                        deeplinks.add((String) args[0]);
                        return true;
                    }
                    return null;
                });
    }

    private static SchedulerProvider schedulers() {
        return new SchedulerProvider() {
            // Trampoline runs each task on the calling thread, so every Rx chain in the view model
            // finishes before the call that started it returns.
            @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
            @Override public Scheduler computation() { return Schedulers.trampoline(); }
            @Override public Scheduler io() { return Schedulers.trampoline(); }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Every call on the stub returns null; this suits interfaces whose methods return void or
        // objects.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null);
    }
}
