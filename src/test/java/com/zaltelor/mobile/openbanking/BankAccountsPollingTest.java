/*
 * Tests the refresh stream of ManageBankAccountsViewModel with one TestScheduler behind every
 * scheduler the view model asks for, so polling moves only with virtual time. The account source
 * counts its reads and reports the account as loaded from the third read on. The other
 * collaborators are proxies whose calls all return null. The test expects an immediate read, one
 * more every 3 seconds, three emissions followed by completion, and no reads after that.
 */
package com.zaltelor.mobile.openbanking;

import static org.junit.Assert.assertEquals;

import com.zaltelor.mobile.core.provider.ResourceProvider;
import com.zaltelor.mobile.core.provider.SchedulerProvider;
import com.zaltelor.mobile.core.utils.KeyValueStore;
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource;
import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsSectionData;
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData;
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewData;
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ManageBankAccountsViewModel;
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase;
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData;
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

/**
 * The manage-accounts poll: the accounts are read at once and then every 3 seconds while an
 * account is still loading, and the poll stops with the first read where none is.
 */
public class BankAccountsPollingTest {

    @Test
    public void pollsEveryThreeSecondsUntilNoAccountIsLoading() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger reads = new AtomicInteger();
        // Reads 1 and 2 build an account that is still loading and read 3 builds a loaded one,
        // which should end the poll.
        ViewDataSource accounts = () -> Single.fromCallable(() -> viewData(reads.incrementAndGet() >= 3));
        ManageBankAccountsViewModel viewModel = new ManageBankAccountsViewModel(accounts,
                new ObSourceDestinationUseCase(stub(KeyValueStore.class)), stub(ResourceProvider.class),
                schedulerProvider(scheduler), stub(OpenBankingAnalytics.class));

        // Subscribing alone reads nothing; the first read waits for the scheduler to run.
        TestObserver<ManageBankAccountsViewData> poll = viewModel.getRefreshStream().test();
        scheduler.triggerActions();
        assertEquals(1, reads.get());
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(2, reads.get());
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        // At 6 seconds the third read finds nothing loading, so the stream has emitted the data of
        // all three reads and completed.
        poll.assertValueCount(3).assertComplete();

        // Thirty more seconds, ten more intervals, add no reads, which shows the timer stopped at
        // completion.
        scheduler.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals(3, reads.get());
    }

    private static ManageBankAccountsViewData viewData(boolean loaded) {
        // loaded fills two of the account's boolean fields, so false gives an account still
        // loading; the other values are fixed.
        BankAccountData account = new BankAccountData("Northwind Bank", 101, "", loaded, loaded, null, null,
                null, null, null, null, false, null, null, true, null, false);
        return new ManageBankAccountsViewData(
                Collections.singletonList(new AccountsSectionData("Linked accounts", false,
                        Collections.singletonList(account))),
                new ProvidersData(Collections.emptyList()));
    }

    private static SchedulerProvider schedulerProvider(TestScheduler scheduler) {
        // Every SchedulerProvider method returns the same TestScheduler, whichever one is asked
        // for.
        return (SchedulerProvider) Proxy.newProxyInstance(SchedulerProvider.class.getClassLoader(),
                new Class<?>[] {SchedulerProvider.class}, (proxy, method, args) -> scheduler);
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Every call returns null; a Proxy turns that into a NullPointerException for a primitive
        // return type, so these collaborators must not be asked for primitives during the poll.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> null);
    }
}
