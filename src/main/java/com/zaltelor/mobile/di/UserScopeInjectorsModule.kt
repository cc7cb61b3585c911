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
import com.zaltelor.mobile.di.factory.ModalActivitySubcomponent
import com.zaltelor.mobile.activities.ModalActivity
import com.zaltelor.mobile.home.presentation.view.HomeActivity
import com.zaltelor.mobile.resolve.di3.MissedPaymentsResolvedFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveDiagnosisAdviceStepFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveDiagnosisReasonsStepFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveFaqFragmentSubcomponent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisAdviceStepFragment
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisReasonsStepFragment
import com.zaltelor.mobile.resolve.di3.ResolveOptionsFragmentSubcomponent
import com.zaltelor.mobile.resolve.options.presentation.view.ResolveOptionsFragment
import com.zaltelor.mobile.resolve.di3.ResolveSomethingNotRightFragmentSubcomponent
import com.zaltelor.mobile.resolve.faq.presentation.view.ResolveFaqFragment
import com.zaltelor.mobile.resolve.notright.presentation.view.ResolveSomethingNotRightFragment
import com.zaltelor.mobile.resolve.di3.ResolveLandingFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveMissedPaymentsFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveNoMissedPaymentFragmentSubcomponent
import com.zaltelor.mobile.resolve.landingpage.presentation.view.ResolveLandingFragment
import com.zaltelor.mobile.resolve.missedpayments.view.ResolveMissedPaymentsFragment
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.ResolveNoMissedPaymentFragment
import com.zaltelor.mobile.resolve.resolvedpage.presentation.view.MissedPaymentsResolvedFragment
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
        ResolveLandingFragmentSubcomponent::class,
        ResolveMissedPaymentsFragmentSubcomponent::class,
        MissedPaymentsResolvedFragmentSubcomponent::class,
        ResolveNoMissedPaymentFragmentSubcomponent::class,
        ModalActivitySubcomponent::class,
        ResolveFaqFragmentSubcomponent::class,
        ResolveSomethingNotRightFragmentSubcomponent::class,
        ResolveOptionsFragmentSubcomponent::class,
        ResolveDiagnosisReasonsStepFragmentSubcomponent::class,
        ResolveDiagnosisAdviceStepFragmentSubcomponent::class,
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
    @ClassKey(ResolveLandingFragment::class)
    abstract fun resolveLandingFragment(factory: ResolveLandingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveMissedPaymentsFragment::class)
    abstract fun resolveMissedPaymentsFragment(factory: ResolveMissedPaymentsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MissedPaymentsResolvedFragment::class)
    abstract fun missedPaymentsResolvedFragment(factory: MissedPaymentsResolvedFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveNoMissedPaymentFragment::class)
    abstract fun resolveNoMissedPaymentFragment(factory: ResolveNoMissedPaymentFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ModalActivity::class)
    abstract fun modalActivity(factory: ModalActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveFaqFragment::class)
    abstract fun resolveFaqFragment(factory: ResolveFaqFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveSomethingNotRightFragment::class)
    abstract fun resolveSomethingNotRightFragment(factory: ResolveSomethingNotRightFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveOptionsFragment::class)
    abstract fun resolveOptionsFragment(factory: ResolveOptionsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveDiagnosisReasonsStepFragment::class)
    abstract fun resolveDiagnosisReasonsStepFragment(factory: ResolveDiagnosisReasonsStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveDiagnosisAdviceStepFragment::class)
    abstract fun resolveDiagnosisAdviceStepFragment(factory: ResolveDiagnosisAdviceStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
