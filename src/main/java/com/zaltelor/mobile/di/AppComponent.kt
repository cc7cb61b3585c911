/*
 * Assembles the root Dagger graph from the listed modules; because the component is @Singleton,
 * each @Singleton binding, such as the SessionController from ApplicationModule, exists once per
 * built component. The ProvidersModule listed here is the activities.di one, while AnalyticsModule
 * pulls in the analytics.provider ProvidersModule through its includes.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.App
import com.zaltelor.mobile.account.di.PreferencesModule
import com.zaltelor.mobile.activities.di.ProvidersModule
import com.zaltelor.mobile.app.di2.AppModule
import com.zaltelor.mobile.appupdate.di.AppUpdateModule
import com.zaltelor.mobile.authentication.di.AuthenticationModule
import com.zaltelor.mobile.authentication.di.DomainModule
import com.zaltelor.mobile.authentication.di2.AuthModule
import com.zaltelor.mobile.biometrics.di.BiometricsModule
import com.zaltelor.mobile.csapi.di.CSApiModule
import com.zaltelor.mobile.di.providers2.RegistrationModule
import com.zaltelor.mobile.document.di.WebAppModule
import com.zaltelor.mobile.i.coreutils.CoreUtilsModule
import com.zaltelor.mobile.market.di.MarketModule
import com.zaltelor.mobile.settings.di.SettingsModule
import com.zaltelor.mobile.versionsupport.di.VersionSupportModule
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's component: the app-level modules and dagger-android's map of screen injectors.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AndroidInjectorsModule::class,
        ApplicationModule::class,
        AnalyticsModule::class,
        AppModule::class,
        AppUpdateModule::class,
        AuthModule::class,
        AuthenticationModule::class,
        BiometricsModule::class,
        CoreModule::class,
        CSApiModule::class,
        DomainModule::class,
        CoreUtilsModule::class,
        FeatureModule::class,
        LoggerModule::class,
        MarketModule::class,
        NetworkModule::class,
        PreferencesModule::class,
        ProvidersModule::class,
        RegistrationModule::class,
        SettingsModule::class,
        UserComponentModule::class,
        VersionSupportModule::class,
        WebAppModule::class,
    ]
)
interface AppComponent {
    fun inject(app: App)

    /**
     * The application module is handed in, since it holds the application.
     */
    @Component.Builder
    interface Builder {
        // Required, because ApplicationModule has no no-argument constructor, so Dagger cannot
        // create it and the generated build() throws IllegalStateException if this was not called
        // first.
        fun applicationModule(module: ApplicationModule): Builder

        fun build(): AppComponent
    }
}
