/*
 * Declares the user-scoped Dagger subcomponent that joins the feature modules listed in its
 * annotation into one graph. Bindings marked @UserScoped in those modules, such as the resolve
 * repository, are created once per component instance and shared by everything it injects. Two
 * different HomeModule classes are both listed, one under an import alias. It also extends
 * CoachingDependencies, so these same modules must supply everything that interface declares.
 * Callers build it through Builder, then read the exposed properties or use the dispatching
 * injector.
 */
package com.zaltelor.mobile.forms.di

import com.zaltelor.mobile.account.di.NotificationsModule
import com.zaltelor.mobile.account.di3.AccountModule
import com.zaltelor.mobile.auth.di.AuthModule
import com.zaltelor.mobile.csapi.di.UserScopeCSApiModule
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.di.UserScopeInjectorsModule
import com.zaltelor.mobile.di.factories.ProfileModule
import com.zaltelor.mobile.di.factories.ProfileDomainModule
import com.zaltelor.mobile.di.module.TwoFactorModule
import com.zaltelor.mobile.sessions.di.SessionsModule
import com.zaltelor.mobile.accountdetails.di.AccountDetailsModule
import com.zaltelor.mobile.core.utils.colors.ColorParserModule
import com.zaltelor.mobile.dashboard.di.DashboardModule
import com.zaltelor.mobile.seasonal.di.SeasonalImageModule
import com.zaltelor.mobile.di.factory.HomeModule
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.sessionconfig.di.SessionConfigModule
import com.zaltelor.mobile.apprate.di.AppReviewModule
import com.zaltelor.mobile.intentcapture.di.IntentCaptureModule
import com.zaltelor.mobile.coaching.di.CoachingDependencies
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponent
import com.zaltelor.mobile.resolve.di.ResolveModule
import com.zaltelor.mobile.di2.FormsModule
import com.zaltelor.mobile.di2.FormsModule2
import com.zaltelor.mobile.report.data.di.ReportApiModule
import com.zaltelor.mobile.session2.SessionPreparer
import com.zaltelor.mobile.report.di.ReportAnalyticsModule
import com.zaltelor.mobile.openbanking.di3.OpenBankingModule
import com.zaltelor.mobile.phoneverification.di.PhoneVerificationModule
import com.zaltelor.mobile.countrycodes.di.CountryCallingCodesModule
import com.zaltelor.mobile.countrycodes.di.CallingCodesUseCaseModule
import com.zaltelor.mobile.di.HomeModule as SmsListenerHomeModule
import com.zaltelor.mobile.offers.di2.OffersModule as OffersApiModule
import dagger.Subcomponent
import dagger.android.DispatchingAndroidInjector

/**
 * The signed-in user's component (a subcomponent of the app's), built with the session's access
 * token when a session starts and dropped at log-out. Exposes the graph's bindings as properties
 * so callers can pull them directly; its injector map holds the app's screens and the user's.
 */
@UserScoped
@Subcomponent(
    modules = [
        AuthModule::class,
        UserScopeCSApiModule::class,
        ProfileModule::class,
        ProfileDomainModule::class,
        TwoFactorModule::class,
        SessionsModule::class,
        AccountDetailsModule::class,
        HomeModule::class,
        ColorParserModule::class,
        DashboardModule::class,
        SeasonalImageModule::class,
        AccountModule::class,
        NotificationsModule::class,
        SessionConfigModule::class,
        AppReviewModule::class,
        IntentCaptureModule::class,
        ResolveModule::class,
        FormsModule::class,
        FormsModule2::class,
        ReportApiModule::class,
        ReportAnalyticsModule::class,
        OpenBankingModule::class,
        UserScopeInjectorsModule::class,
        PhoneVerificationModule::class,
        CountryCallingCodesModule::class,
        CallingCodesUseCaseModule::class,
        SmsListenerHomeModule::class,
        OffersApiModule::class,
    ]
)
/**
 * Each property and no-argument method here is a provision method. Dagger implements it by
 * returning that type's binding from this graph, honouring the binding's scope.
 */
interface AppComponent : CoachingDependencies {

    val profile: ProfileUseCase

    val notificationSettings: NotificationSettingsGateway

    val sessionPreparer: SessionPreparer

    /**
     * Returns the builder of a child subcomponent, which can use every binding of this graph as
     * well as its own.
     */
    fun coachingHubComponent(): CoachingHubComponent.Builder

    /** The session's segments, which the segment feature flags are checked against. */
    val segments: Predicate

    /**
     * Injects Android framework objects using the AndroidInjector factories that the listed
     * modules contribute. Objects injected this way receive this graph's user-scoped instances.
     */
    fun getAndroidInjector(): DispatchingAndroidInjector<Any>

    @Subcomponent.Builder
    interface Builder {
        // Supplies the AuthModule instance the graph uses. If this is not called, Dagger creates
        // the module itself only when AuthModule has an accessible no-argument constructor;
        // otherwise build fails.
        fun setResolveModule(module: AuthModule): Builder

        fun build(): AppComponent
    }
}
