/*
 * Fills dagger-android's injector map for the logged-out part of the app. Each @Binds method adds
 * one entry whose key is a class and whose value is that class's subcomponent Builder or Factory.
 * Every subcomponent named in the @Module list becomes a child of the component that installs this
 * module, which is what lets Dagger supply those Builders and Factories as parameters. When an
 * activity, fragment or service asks dagger-android to inject it, the entry for its exact class
 * creates a fresh subcomponent for that one instance.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.activities.BlueshiftNotificationActivity
import com.zaltelor.mobile.activities.IntentForwardingActivity
import com.zaltelor.mobile.activities.MainActivity
import com.zaltelor.mobile.activities.di.BlueshiftNotificationActivitySubcomponent
import com.zaltelor.mobile.activities.di.IntentForwardingActivitySubcomponent
import com.zaltelor.mobile.activities.di.AlertDialogFragmentSubcomponent
import com.zaltelor.mobile.activities.utils.AlertDialogFragment
import com.zaltelor.mobile.activities.RegistrationWebViewActivity
import com.zaltelor.mobile.authentication.presentation.view.AuthenticationFragment
import com.zaltelor.mobile.authentication.presentation.view.OAuthLoginActivity
import com.zaltelor.mobile.authentication.presentation.view.di.AuthenticationFragmentSubcomponent
import com.zaltelor.mobile.authentication.presentation.view.di.OAuthLoginActivitySubcomponent
import com.zaltelor.mobile.biometrics.BiometricsFragment
import com.zaltelor.mobile.biometrics.di.BiometricsFragmentSubcomponent
import com.zaltelor.mobile.core.utils.ConnectionService
import com.zaltelor.mobile.fragments.HomeFragment
import com.zaltelor.mobile.fragments.home.HomePageIntroFragment
import com.zaltelor.mobile.splash.presentation.SplashActivity
import com.zaltelor.mobile.di.providers2.RegistrationWebFragmentSubcomponent
import com.zaltelor.mobile.registration.presentation.view.RegistrationWebFragment
import com.zaltelor.mobile.signup.activities.SignUpActivity
import com.zaltelor.mobile.signup.di.MarketPickerFragmentSubcomponent
import com.zaltelor.mobile.signup.di.SignUpActivitySubcomponent
import com.zaltelor.mobile.signup.di.SignUpFragmentSubcomponent
import com.zaltelor.mobile.signup.view.MarketPickerDialogFragment
import com.zaltelor.mobile.signup.view.SignUpFragment
import com.zaltelor.mobile.splash.presentation.di.SplashActivitySubcomponent
import com.zaltelor.mobile.video.VideoActivity
import com.zaltelor.mobile.video.YouTubeVideoActivity
import com.zaltelor.mobile.video.di.VideoActivitySubcomponent
import com.zaltelor.mobile.video.di.YouTubeVideoActivitySubcomponent
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Puts each screen's injector factory into dagger-android's map, keyed by the screen's class.
 */
@Module(
    subcomponents = [
        SplashActivitySubcomponent::class,
        OAuthLoginActivitySubcomponent::class,
        AuthenticationFragmentSubcomponent::class,
        MainActivitySubcomponent::class,
        RegistrationWebViewActivitySubcomponent::class,
        ConnectionServiceSubcomponent::class,
        HomeFragmentSubcomponent::class,
        HomePageIntroFragmentSubcomponent::class,
        RegistrationWebFragmentSubcomponent::class,
        SignUpActivitySubcomponent::class,
        SignUpFragmentSubcomponent::class,
        MarketPickerFragmentSubcomponent::class,
        VideoActivitySubcomponent::class,
        YouTubeVideoActivitySubcomponent::class,
        BiometricsFragmentSubcomponent::class,
        BlueshiftNotificationActivitySubcomponent::class,
        AlertDialogFragmentSubcomponent::class,
        IntentForwardingActivitySubcomponent::class,
    ]
)
/**
 * Has only abstract methods, so Dagger reads their annotations and types and never creates an
 * instance of this class.
 */
abstract class AndroidInjectorsModule {
    @Binds
    @IntoMap
    @ClassKey(VideoActivity::class)
    abstract fun videoActivity(factory: VideoActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * The star projection in AndroidInjector.Factory<*> lets factories for unrelated classes share
     * one map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(YouTubeVideoActivity::class)
    abstract fun youTubeVideoActivity(factory: YouTubeVideoActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * Factory-style and Builder-style subcomponents feed the same map; callers only ever see an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OAuthLoginActivity::class)
    abstract fun oAuthLoginActivity(factory: OAuthLoginActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The key must be the exact runtime class. dagger-android looks entries up by the instance's
     * own class, so a subclass of AuthenticationFragment would not find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthenticationFragment::class)
    abstract fun authenticationFragment(factory: AuthenticationFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Two methods with the same ClassKey would create a duplicate map key, which Dagger reports at
     * compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun splashActivity(factory: SplashActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Each inject through this entry builds a new MainActivitySubcomponent, so objects scoped to
     * that subcomponent are new for every activity instance.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun mainActivity(factory: MainActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationWebViewActivity::class)
    abstract fun registrationWebViewActivity(factory: RegistrationWebViewActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * A Service rather than a screen. The map is keyed by class alone, so this service shares it
     * with the activities and fragments.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectionService::class)
    abstract fun connectionService(factory: ConnectionServiceSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Deleting an entry is not caught at compile time: a class that later asks to be injected
     * without one fails only at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment::class)
    abstract fun homeFragment(factory: HomeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HomePageIntroFragment::class)
    abstract fun homePageIntroFragment(factory: HomePageIntroFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * This subcomponent comes from the providers2 package. Like the rest, it is listed in the
     * module's subcomponents, which is what makes its Factory injectable here.
     */
    @Binds
    @IntoMap
    @ClassKey(RegistrationWebFragment::class)
    abstract fun registrationWebFragment(factory: RegistrationWebFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SignUpActivity::class)
    abstract fun signUpActivity(factory: SignUpActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SignUpFragment::class)
    abstract fun signUpFragment(factory: SignUpFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * The key is MarketPickerDialogFragment, while the subcomponent is named after
     * MarketPickerFragment; only the key decides which class this entry serves.
     */
    @Binds
    @IntoMap
    @ClassKey(MarketPickerDialogFragment::class)
    abstract fun marketPickerDialogFragment(factory: MarketPickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BiometricsFragment::class)
    abstract fun biometricsFragment(factory: BiometricsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BlueshiftNotificationActivity::class)
    abstract fun blueshiftNotificationActivity(factory: BlueshiftNotificationActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(IntentForwardingActivity::class)
    abstract fun intentForwardingActivity(factory: IntentForwardingActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * AlertDialogFragment's subcomponent is listed near the end of the array but bound here; order
     * carries no meaning in either place.
     */
    @Binds
    @IntoMap
    @ClassKey(AlertDialogFragment::class)
    abstract fun alertDialogFragment(factory: AlertDialogFragmentSubcomponent.Factory): AndroidInjector.Factory<*>
}
