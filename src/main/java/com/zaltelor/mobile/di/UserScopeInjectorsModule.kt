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
import com.zaltelor.mobile.offers.di6.ProductPickerFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.ProductPickerInterstitialFragmentSubcomponent
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view.ProductPickerInterstitialFragment
import com.zaltelor.mobile.firstcreditcard.di.FirstCreditCardSubcomponent
import com.zaltelor.mobile.first_credit_card.presentation.view.MyFirstCreditCardFragment
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment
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
        ModalActivitySubcomponent::class,
        ProductPickerFragmentSubcomponent::class,
        FirstCreditCardSubcomponent::class,
        ProductPickerInterstitialFragmentSubcomponent::class,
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
    @ClassKey(ModalActivity::class)
    abstract fun modalActivity(factory: ModalActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProductPickerFragment::class)
    abstract fun productPickerFragment(factory: ProductPickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MyFirstCreditCardFragment::class)
    abstract fun myFirstCreditCardFragment(factory: FirstCreditCardSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProductPickerInterstitialFragment::class)
    abstract fun productPickerInterstitialFragment(factory: ProductPickerInterstitialFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
