package com.zaltelor.mobile.di

import com.zaltelor.mobile.activities.MainActivity
import com.zaltelor.mobile.activities.RegistrationWebViewActivity
import com.zaltelor.mobile.core.utils.ConnectionService
import com.zaltelor.mobile.fragments.HomeFragment
import com.zaltelor.mobile.fragments.home.HomePageIntroFragment
import com.zaltelor.mobile.splash.presentation.SplashActivity
import com.zaltelor.mobile.splash.presentation.di.SplashActivitySubcomponent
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
        MainActivitySubcomponent::class,
        RegistrationWebViewActivitySubcomponent::class,
        ConnectionServiceSubcomponent::class,
        HomeFragmentSubcomponent::class,
        HomePageIntroFragmentSubcomponent::class,
    ]
)
abstract class AndroidInjectorsModule {
    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun splashActivity(factory: SplashActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun mainActivity(factory: MainActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationWebViewActivity::class)
    abstract fun registrationWebViewActivity(factory: RegistrationWebViewActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConnectionService::class)
    abstract fun connectionService(factory: ConnectionServiceSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HomeFragment::class)
    abstract fun homeFragment(factory: HomeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(HomePageIntroFragment::class)
    abstract fun homePageIntroFragment(factory: HomePageIntroFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
