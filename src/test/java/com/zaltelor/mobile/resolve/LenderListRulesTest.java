/*
 * Checks that LendersListViewModel, given exactly one lender, skips the list and sends a
 * navigation event to that lender's detail instead of publishing list data. The view model is
 * built with a single-lender source, the real data and CTA mappers, and proxy stubs for resources,
 * analytics, the account status mapper and the navigator. Trampoline schedulers keep its work on
 * the test thread. Draining the main looper delivers the posted values before they are read.
 */
package com.zaltelor.mobile.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltelor.mobile.contact.mapping.ResolveAnalytics;
import com.zaltelor.mobile.contact.ui.call.LenderCtaMapper;
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapperImpl;
import com.zaltelor.mobile.contact.ui.chat.LendersListViewModel;
import com.zaltelor.mobile.core.observe.Resource;
import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.core.utils.navigation.Navigator;
import com.zaltelor.mobile.lender.content.model.LenderData;
import com.zaltelor.mobile.lender.content.model.LendersData;
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ShowLenderDetail;
import com.zaltelor.mobile.resolve.status.AccountStatusMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** With a single lender the list is skipped: its detail opens at once, as a redirection. */
@RunWith(RobolectricTestRunner.class)
public class LenderListRulesTest {

    @Test
    public void aLoneLendersDetailOpensInsteadOfTheList() {
        // A single lender is the case under test. The name and id given here are what the
        // navigation event must carry.
        LenderData lender = new LenderData(false, "Northbank", "https://logo.example/northbank.png",
                Collections.emptyList(), "northbank");
        ResourceProvider resources = stub(ResourceProvider.class);
        ResolveAnalytics analytics = stub(ResolveAnalytics.class);
        // The test relies on loading starting during construction, since nothing else triggers it
        // before the looper is drained.
        LendersListViewModel viewModel = new LendersListViewModel(
                () -> Single.just(new LendersData(Collections.singletonList(lender))),
                new ResolveDataMapperImpl(resources, stub(AccountStatusMapper.class),
                        new LenderCtaMapper(analytics, resources), analytics),
                schedulers(), stub(Navigator.class), analytics);
        // Runs any work posted to the main looper so that the view model's values are set before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The event must carry the lender's name, its id and true, which marks the redirection.
        // peekContent reads the content of the navigation value without taking it out of the
        // event.
        assertEquals(new ShowLenderDetail("Northbank", "northbank", true),
                viewModel.getNavigation().getValue().peekContent());
        // No list data is published, so the list itself is never shown.
        assertFalse(viewModel.getViewData().getValue() instanceof Resource.Data);
    }

    /**
     * Every scheduler is the trampoline, so work runs in order on the calling thread.
     */
    private static SchedulerProvider schedulers() {
        return new SchedulerProvider() {
            @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
            @Override public Scheduler computation() { return Schedulers.trampoline(); }
            @Override public Scheduler io() { return Schedulers.trampoline(); }
        };
    }

    /** Answers 0 for ints, "0 accounts" for strings and null otherwise. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Each stubbed method's result depends only on its return type: int gets 0, String gets "0
        // accounts", and everything else gets null. Void methods are unaffected by the null, but a
        // method returning another primitive, such as boolean or long, would throw on the null
        // when the proxy's result is unboxed.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getReturnType() == int.class ? (Object) 0
                        : method.getReturnType() == String.class ? "0 accounts" : null);
    }
}
