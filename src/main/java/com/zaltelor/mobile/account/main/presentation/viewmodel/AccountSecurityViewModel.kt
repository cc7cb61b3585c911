/*
 * Builds the rows of the account security screen and reacts to taps on them. generateViewData
 * reads the current biometrics, remember-me, hide-from-recents, two-factor and failed-attempts
 * values each time it runs. That lets one method serve the first load through loadItems and every
 * rebuild after a toggle through buildUpdateCompletable. Taps reach onItemClick, which uses each
 * row's SectionEvent type either to post a navigation event from the base class or to flip a
 * setting in place. A flip writes the new value, reports it to analytics, then rebuilds the whole
 * list so dependent rows such as auto-logout follow the change.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.RecentChangesState
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleWithSwitchRowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleWithValueRowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionEvent
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.myaccount.R
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import com.zaltelor.mobile.settings2.RecentsVisibilityStore
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getStringArray

class AccountSecurityViewModel(
    resourceProvider: ResourceProvider,
    private val isBiometricsAvailableUseCase: BiometricAvailability,
    private val isFingerprintEnabledUseCase: LoggedInChecker,
    private val twoFactorAuthenticationUseCase: TwoFactorAuth,
    private val setFingerprintEnabledUseCase: RememberMeSetter,
    private val getHideAppFromRecentsUseCase: HideAppFromRecentsSetting,
    private val setHideAppFromRecentsUseCase: RecentsVisibilityStore,
    private val sessionLogoutUseCase: LockoutTracker,
    private val sectionAnalytics: SectionAnalytics,
) : ItemListViewModel(resourceProvider = resourceProvider) {

    /**
     * Deferred so that settings are read when start() subscribes, not when the view model is
     * built; each subscription builds the list afresh.
     */
    override fun loadItems(): Single<List<RowViewData>> = Single.defer {
        generateViewData()
    }

    /**
     * Separate from the base class's eventLiveData; it only carries hide-from-recents changes,
     * posted by toggleHideFromRecents.
     */
    private val _eventLiveData = MutableLiveData<Event<RecentChangesState>>()
    val recentsEventLiveData: LiveData<Event<RecentChangesState>>
        get() = _eventLiveData

    protected override fun getTitleResId(): Int = R.string.security_section_title

    /**
     * Each row's type is the key onItemClick switches on, so changing a type here changes what a
     * tap does. The auto-logout row depends on isLoggedIn(): when that is false its description
     * becomes the biometrics hint and the row is disabled, and the row is also disabled whenever
     * biometrics are unavailable.
     */
    private fun generateViewData(): Single<List<RowViewData>> {
        return listOf(
                TitleWithSwitchRowViewData(
                    type = SectionEvent.Dismissed,
                    title = getString(R.string.security_biometrics_login_section_title),
                    description = getString(R.string.security_biometrics_login_section_description),
                    value = isFingerprintEnabled(),
                    drawableRes = R.drawable.ic_account_security_fingerprint,
                    enabled = isBiometricsAvailable(),
                ),
                TitleWithValueRowViewData(
                    type = SectionEvent.Opened,
                    title = getString(R.string.security_auto_logout_section_title),
                    description = if (isFingerprintEnabled()) getAutoLogoutLabel()
                    else getString(R.string.security_auto_logout_section_biometrics_description),
                    drawableRes = R.drawable.ic_account_security_auto_logout,
                    enabled = isBiometricsAvailable() && isFingerprintEnabled(),
                ),
                TitleWithSwitchRowViewData(
                    type = SectionEvent.Collapsed,
                    title = getString(R.string.security_hide_app_from_recent_section_title),
                    description = getString(R.string.security_hide_app_from_recent_section_description),
                    value = getHideAppFromRecentsUseCase.get(),
                    drawableRes = R.drawable.ic_account_security_hide_app,
                    enabled = true
                ),
                TitleWithValueRowViewData(
                    type = SectionEvent.Closed,
                    title = getString(R.string.security_change_password_section_title),
                    description = getString(R.string.security_change_password_section_description),
                    drawableRes = R.drawable.ic_account_security_change_password,
                    enabled = true,
                ),
                TitleWithValueRowViewData(
                    type = SectionEvent.Refreshed,
                    title = getString(R.string.security_two_factor_authentication_section_title),
                    description = getTwoFactorDescription(twoFactorAuthenticationUseCase.isEnabled),
                    drawableRes = R.drawable.ic_account_security_2fa,
                    enabled = true,
                ),
                TitleWithValueRowViewData(
                    type = SectionEvent.Expanded,
                    title = getString(R.string.security_manage_devices_section_title),
                    description = getString(R.string.security_manage_devices_section_description),
                    drawableRes = R.drawable.ic_account_security_manage_devices,
                    enabled = true,
                ),
                TitleWithValueRowViewData(
                    type = SectionEvent.Tapped,
                    title = getString(R.string.security_delete_account_section_title),
                    description = getString(R.string.security_delete_account_section_description),
                    drawableRes = R.drawable.ic_account_security_delete_account,
                    enabled = true,
                )
            ).toRxSingle()
    }

    /**
     * Picks the on or off description string from the two-factor enabled flag.
     */
    private fun getTwoFactorDescription(isEnabled: Boolean) = if(isEnabled) getString(R.string.security_two_factor_authentication_section_description_on) else
        getString(R.string.security_two_factor_authentication_section_description_off)


    /**
     * runCatching catches any throwable from the lookup; the fallback string is resolved on every
     * call, even when the lookup succeeds.
     */
    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    private fun getAutoLogoutLabel(): String {
        return runCatching {
            // Labels and values are parallel arrays: the position of the attempts count in the
            // values array picks the label. If the count is missing, indexOf gives -1 and the
            // access throws, so the not-found label is shown; the same happens when the labels
            // array is shorter than that position.
            getStringArray(R.array.security_auto_logout_section_labels)[getAutoLogoutIndex()]
        }.getOrDefault(
            getString(R.string.security_auto_logout_section_label_not_found)
        )
    }

    /**
     * Matches the count as text, so a count of 5 only matches an entry written exactly as "5";
     * returns -1 when nothing matches.
     */
    private fun getAutoLogoutIndex(): Int {
        return getStringArray(
            R.array.security_auto_logout_section_value
        ).indexOf(sessionLogoutUseCase.getFailedAttempts().toString())
    }

    /**
     * Inverts the current state and stores it with setRememberMe, then rebuilds the list so the
     * switch and the auto-logout row show the new value.
     */
    private fun toggleFingerprint() {
        val enabled = !isFingerprintEnabled()
        sectionAnalytics.trackFingerprintLoginChanged(enabled)

        setFingerprintEnabledUseCase.setRememberMe(enabled)

        bind(buildUpdateCompletable().subscribeEmpty())
    }

    private fun toggleHideFromRecents() {
        val enabled = !getHideAppFromRecentsUseCase.get()
        // Analytics gets the inverse of the hidden flag: going from shown to hidden sets enabled
        // to true and reports false.
        sectionAnalytics.trackAppVisibilityChanged(!enabled)
        setHideAppFromRecentsUseCase.setHideFromRecents(enabled)
        // The event carries the new hidden flag for observers of recentsEventLiveData.
        _eventLiveData.postValue(Event(RecentChangesState.HiddenFromRecentChanged(enabled)))
        bind(buildUpdateCompletable().subscribeEmpty())
    }

    private fun isBiometricsAvailable(): Boolean = isBiometricsAvailableUseCase.isAvailable()
    private fun isFingerprintEnabled(): Boolean = isFingerprintEnabledUseCase.isLoggedIn()

    /**
     * The list is generated at subscription; doOnSuccess pushes it through updateItems into
     * stateLiveData, and ignoreElement turns the result into a Completable.
     */
    private fun buildUpdateCompletable(): Completable {
        return Completable.defer {
            generateViewData()
                .doOnSuccess(UpdateItemsConsumer(::updateItems))
                .ignoreElement()
        }
    }

    /**
     * Only SectionEvent types are handled and anything else is ignored. Dismissed and Collapsed
     * toggle settings in place; the other listed types post a navigation id on eventLiveData.
     */
    override fun onItemClick(item: RowViewData) {
        when (val type = item.type) {
            is SectionEvent -> when (type) {
                SectionEvent.Opened -> postNavigation(R.id.navigation_account_section_auto_logout)
                SectionEvent.Closed -> postNavigation(R.id.navigation_account_section_change_password)
                SectionEvent.Refreshed -> postNavigation(R.id.two_factor_authentication_graph)
                SectionEvent.Expanded -> postNavigation(R.id.navigation_account_section_manage_devices)
                SectionEvent.Dismissed -> toggleFingerprint()
                SectionEvent.Tapped -> postNavigation(R.id.navigation_account_section_delete_account)
                SectionEvent.Collapsed -> toggleHideFromRecents()
                else -> Unit
            }
            else -> Unit
        }
    }
}
