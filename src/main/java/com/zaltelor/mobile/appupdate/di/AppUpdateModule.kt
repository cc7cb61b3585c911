/*
 * Declares how the update feature's objects are built. A Play AppUpdateManager comes from a
 * Context, and an InAppUpdateHelper wraps that manager. UpdateVersions and UpdateChecker both take
 * that helper, and a Segment-backed UpdateTracker is bound separately. None of these methods
 * carries a scope annotation.
 */
package com.zaltelor.mobile.appupdate.di

import android.content.Context
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.appupdate.tracking.SegmentUpdateTracker
import com.zaltelor.mobile.appupdate.tracking.UpdateTracker
import com.zaltelor.mobile.update.InAppUpdateChecker
import com.zaltelor.mobile.update.UpdateChecker
import com.zaltelor.mobile.update.UpdateVersions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides

@Module
class AppUpdateModule {

    @Provides
    fun provideAppUpdateManager(
        context: Context
    ): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    fun provideUpdateTracker(
        segmentWrapper: SegmentWrapper
    ): UpdateTracker = SegmentUpdateTracker(segmentWrapper)

    /**
     * Building a helper starts an update-info lookup right away, so each new instance issues its
     * own request.
     */
    @Provides
    fun provideInAppUpdateHelper(
        appUpdateManager: AppUpdateManager
    ): InAppUpdateHelper = InAppUpdateHelper(appUpdateManager)

    @Provides
    fun provideUpdatePresenter(
        inAppUpdateHelper: InAppUpdateHelper
    ): UpdateVersions {
        return UpdateVersions(inAppUpdateHelper)
    }

    @Provides
    fun provideUpdateView(
        inAppUpdateHelper: InAppUpdateHelper
    ): UpdateChecker {
        return InAppUpdateChecker(inAppUpdateHelper)
    }
}
