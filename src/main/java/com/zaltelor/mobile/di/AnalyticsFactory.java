/*
 * Dagger factory binding ActivityNavigator to ApplicationModule.provideActivityNavigator(). get()
 * delegates to the static provide method, which the component can also call directly without a
 * factory instance, and create() is a static alternative to the constructor.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.navigator.ActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<ActivityNavigator> {
    private final ApplicationModule applicationModule;

    public AnalyticsFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public ActivityNavigator get() {
        return provideActivityNavigator(applicationModule);
    }

    public static AnalyticsFactory create(ApplicationModule applicationModule) {
        return new AnalyticsFactory(applicationModule);
    }

    public static ActivityNavigator provideActivityNavigator(ApplicationModule applicationModule) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so get() never hands out null.
        return Preconditions.checkNotNull(applicationModule.provideActivityNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
