package com.zaltelor.mobile.di

import com.zaltelor.mobile.account.di2.MainAccountFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragment
import com.zaltelor.mobile.reminders.di.RemindersListSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersListFragment
import com.zaltelor.mobile.reminders.di.RemindersSetSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersSetFragment
import com.zaltelor.mobile.reminders.di.RemindersUpdateSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersUpdateFragment
import com.zaltelor.mobile.apprate.InAppReviewDialogFragment
import com.zaltelor.mobile.apprate.di.InAppReviewDialogFragmentSubcomponent
import com.zaltelor.mobile.feedback_capture.feature.view.FeedbackCaptureFragment
import com.zaltelor.mobile.feedbackcapture.di2.FeedbackCaptureSubcomponent
import com.zaltelor.mobile.dashboard.di.DashboardFragmentSubcomponent
import com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment
import com.zaltelor.mobile.di.factory.HomeActivitySubcomponent
import com.zaltelor.mobile.home.presentation.view.HomeActivity
import com.zaltelor.mobile.activities.ModalActivity
import com.zaltelor.mobile.di.factory.ModalActivitySubcomponent
import com.zaltelor.mobile.di2.FileUploadBottomSheetFragmentSubcomponent
import com.zaltelor.mobile.di2.FileUploadPreviewFragmentSubcomponent
import com.zaltelor.mobile.di2.FormsSearchActivitySubcomponent
import com.zaltelor.mobile.forms.di.FormsFragmentInjector
import com.zaltelor.mobile.forms.search.ui.FormsSearchActivity
import com.zaltelor.mobile.forms.ui.FormsFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadBottomSheetFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadPreviewFragment
import com.zaltelor.mobile.webdoc.di.WebDocViewerSubcomponent
import com.zaltelor.mobile.webdoc_viewer.view.WebDocViewerFragment
import com.zaltelor.mobile.webview.di.WebViewFragmentSubcomponent
import com.zaltelor.mobile.webview.view.WebViewFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Puts the injector factory of each screen shown after login into the signed-in user's
 * dagger-android map, keyed by the screen's class (the app's map is inherited, so the logged-out
 * screens stay reachable).
 */
@Module(
    subcomponents = [
        HomeActivitySubcomponent::class,
        DashboardFragmentSubcomponent::class,
        RemindersListSubcomponent::class,
        RemindersSetSubcomponent::class,
        RemindersUpdateSubcomponent::class,
        MainAccountFragmentSubcomponent::class,
        FeedbackCaptureSubcomponent::class,
        InAppReviewDialogFragmentSubcomponent::class,
        FormsFragmentInjector::class,
        FormsSearchActivitySubcomponent::class,
        FileUploadBottomSheetFragmentSubcomponent::class,
        FileUploadPreviewFragmentSubcomponent::class,
        WebViewFragmentSubcomponent::class,
        WebDocViewerSubcomponent::class,
        ModalActivitySubcomponent::class,
    ]
)
abstract class UserScopeInjectorsModule {
    @Binds
    @IntoMap
    @ClassKey(HomeActivity::class)
    abstract fun homeActivity(factory: HomeActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DashboardFragment::class)
    abstract fun dashboardFragment(factory: DashboardFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackCaptureFragment::class)
    abstract fun feedbackCaptureFragment(factory: FeedbackCaptureSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InAppReviewDialogFragment::class)
    abstract fun inAppReviewDialogFragment(factory: InAppReviewDialogFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MainAccountFragment::class)
    abstract fun mainAccountFragment(factory: MainAccountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemindersListFragment::class)
    abstract fun remindersListFragment(factory: RemindersListSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemindersSetFragment::class)
    abstract fun remindersSetFragment(factory: RemindersSetSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemindersUpdateFragment::class)
    abstract fun remindersUpdateFragment(factory: RemindersUpdateSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FormsFragment::class)
    abstract fun formsFragment(factory: FormsFragmentInjector.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FormsSearchActivity::class)
    abstract fun formsSearchActivity(factory: FormsSearchActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FileUploadBottomSheetFragment::class)
    abstract fun fileUploadBottomSheetFragment(factory: FileUploadBottomSheetFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FileUploadPreviewFragment::class)
    abstract fun fileUploadPreviewFragment(factory: FileUploadPreviewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(WebViewFragment::class)
    abstract fun webViewFragment(factory: WebViewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(WebDocViewerFragment::class)
    abstract fun webDocViewerFragment(factory: WebDocViewerSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ModalActivity::class)
    abstract fun modalActivity(factory: ModalActivitySubcomponent.Builder): AndroidInjector.Factory<*>
}
