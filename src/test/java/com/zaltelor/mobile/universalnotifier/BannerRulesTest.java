/*
 * Checks the rule for when UniversalNotifierViewModel shows a banner. A banner shows only when its
 * destination type can be opened and its id is not among the dismissed ones. Each case builds a
 * view model on a single-banner source, an analytics proxy that does nothing, a dismissed-id store
 * backed by a set and an opener that does nothing. It then starts the view model, idles the main
 * looper and reads the view data.
 */
package com.zaltelor.mobile.universalnotifier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltelor.mobile.core.observe.Resource;
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics;
import com.zaltelor.mobile.universalnotifier.feature.view.model.BannerViewData;
import com.zaltelor.mobile.universalnotifier.model.BannerData;
import com.zaltelor.mobile.universalnotifier.model.DestinationType;
import com.zaltelor.mobile.universalnotifier.model.UniversalNotifierData;
import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore;
import com.zaltelor.mobile.universalnotifier.viewmodel.UniversalNotifierViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import io.reactivex.Single;

/** The universal banner shows only a banner the app can open and the user has not dismissed. */
@RunWith(RobolectricTestRunner.class)
public class BannerRulesTest {

    @Test
    public void onlyOpenableBannersNotDismissedAreShown() {
        // A deeplink banner that was never dismissed is shown.
        assertNotNull(shown(banner(DestinationType.DEEPLINK), Collections.emptySet()));
        // An unknown destination is hidden even though it was never dismissed.
        assertNull(shown(banner(DestinationType.UNKNOWN), Collections.emptySet()));
        // An openable webview banner is hidden once its id is in the dismissed set.
        assertNull(shown(banner(DestinationType.WEBVIEW), Collections.singleton("banner-1")));
    }

    private static BannerData banner(DestinationType type) {
        // Only the destination type changes between cases; the id stays banner-1, so the dismissed
        // set can match it.
        return new BannerData("banner-1", "v1", "Check your report", null, "Open report", "open_report",
                "/report", type, null);
    }

    private static Resource<BannerViewData> shown(BannerData banner, Set<String> dismissed) {
        UniversalNotifierAnalytics noAnalytics = (UniversalNotifierAnalytics) Proxy.newProxyInstance(
                BannerRulesTest.class.getClassLoader(), new Class<?>[] {UniversalNotifierAnalytics.class},
                (proxy, method, args) -> null);
        // dismiss throws, so any dismissal during loading would fail the test instead of quietly
        // changing the set.
        DismissedBannerStore store = new DismissedBannerStore() {
            @Override
            public boolean isDismissed(String id) {
                return dismissed.contains(id);
            }

            @Override
            public void dismiss(String id) {
                throw new UnsupportedOperationException();
            }
        };
        UniversalNotifierViewModel viewModel = new UniversalNotifierViewModel(noAnalytics,
                () -> Single.just(new UniversalNotifierData(banner)), store, (activity, opened) -> { });
        viewModel.start();
        // Runs the main-thread posts the start made, so the view data holds its final value before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A null value means no banner is shown; this is what assertNull checks.
        return viewModel.getViewData().getValue();
    }
}
