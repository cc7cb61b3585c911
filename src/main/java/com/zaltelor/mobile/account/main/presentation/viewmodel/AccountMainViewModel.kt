/*
 * Builds the account main screen and turns row taps into navigation events. loadProfile zips a
 * profile fetch with the user-questions flag, formats a greeting and birth date, builds the menu
 * rows and posts them to viewData. onItemSelected maps each AccountMenuItem to an Event on
 * navigationEvents, firing analytics for help, logout and update along the way. For logout it
 * waits for the logout Completable to finish before navigating. The menu depends on the loading
 * flag, the soft-update check, market configuration and bottom-nav configuration, so it is rebuilt
 * on every loadProfile call.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCase
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.AboutItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.AccountProtectItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.CommunicationItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.HelpItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.LogoutItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.OpenBankingItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.PrivacyItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.ProfileItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.SecurityItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.UpdateItem
import com.zaltelor.mobile.account.main.presentation.view.event.AccountMenuItem.UserQuestionsItem
import com.zaltelor.mobile.account.main.presentation.view.event.MainAccountViewData
import com.zaltelor.mobile.account.main.presentation.view.event.Navigate
import com.zaltelor.mobile.account.main.presentation.view.event.NavigateBack
import com.zaltelor.mobile.account.main.presentation.view.event.NavigateToHelp
import com.zaltelor.mobile.account.main.presentation.view.event.NoDialog
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleRowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionDialog
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.domain.model.LogoutOrigin
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.AppLocales
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.session2.LogoutUseCase
import io.reactivex.Single
import java.text.SimpleDateFormat

/**
 * Streams started here are handed to bind from DisposableViewModel; the view reads state only
 * through the two LiveData getters below.
 */
class AccountMainViewModel(
    private val getProfileUseCase: ProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val resourceProvider: ResourceProvider,
    private val buildInfoProvider: BuildInfoProvider,
    private val sectionAnalytics: SectionAnalytics,
    private val showUserQuestionsRowUseCase: ShowUserQuestionsUseCase,
    private val marketConfigurationProvider: ConfigurationProvider,
    private val menuConfigurationService: BottomNavMenu,
    private val updateAvailableUseCase: SoftUpdateChecker
) : DisposableViewModel() {

    /**
     * Formats a birth date as day, full month name and year in the app locale. SimpleDateFormat is
     * not thread-safe, and here it is used only inside the profile stream's success callback.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("d MMMM yyyy", AppLocales.locale)
    private val viewData = MutableLiveData<MainAccountViewData>()
    private val navigationEvents = MutableLiveData<Event<SectionDialog>>()

    fun getViewData(): LiveData<MainAccountViewData> = viewData
    fun getNavigationEvents(): LiveData<Event<SectionDialog>> = navigationEvents

    /**
     * isLoading does not start or stop anything; it is passed to createMenuItems, where it decides
     * whether some rows are built disabled.
     */
    fun loadProfile(isLoading: Boolean) {
        // zip emits only if both sources succeed, so the screen updates only when the profile and
        // the questions flag both arrive; the profile is requested with useCache = false.
        val viewDataSingle = Single.zip(
            getProfileUseCase.getProfile(useCache = false),
            showUserQuestionsRowUseCase.execute()
        ) { profile, showUserQuestions -> profile to showUserQuestions }
            .doOnSuccess { (profile, showUserQuestions) ->
                val tag = "Hi, ${profile.firstName}"
                // A missing birth date becomes an empty string rather than null.
                val dateOfBirth = profile.dob?.let { dateFormat.format(it) } ?: ""
                val menuItems = createMenuItems(isLoading, showUserQuestions)

                // postValue is used because the success callback may run off the main thread,
                // where setting value directly is not allowed.
                viewData.postValue(MainAccountViewData(tag, dateOfBirth, menuItems))
            }

        bind(viewDataSingle.subscribeEmpty())
    }

    fun onItemSelected(item: RowViewData) {
        // Rows whose type is not an AccountMenuItem, for example plain informational rows, are
        // ignored.
        val type = item.type as? AccountMenuItem ?: return

        when (type) {
            ProfileItem -> navigationEvents.value = Event(Navigate(R.id.account_details))
            SecurityItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_section_security))
            // The open banking row posts a NavigateBack event through showLoading.
            OpenBankingItem -> showLoading()
            CommunicationItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_section_communication))
            PrivacyItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_section_privacy))
            HelpItem -> {
                sectionAnalytics.openHelp()
                // Help opens the market-specific portal URL instead of an in-app destination.
                navigationEvents.value = Event(NavigateToHelp(marketConfigurationProvider.helpPortalUrl))
            }
            AboutItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_section_about))
            UserQuestionsItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_section_questions))
            LogoutItem -> {
                sectionAnalytics.trackLogoutClicked()
                // Navigation is chained with doOnComplete, so it runs only after logout finishes;
                // if logout errors, no navigation event is posted.
                bind(logoutUseCase.logout(LogoutOrigin.MyAccount)
                    .doOnComplete {
                        // NEW_TASK combined with CLEAR_TASK starts the main activity in a fresh
                        // task and drops the existing back stack, so Back cannot return to the
                        // account screens after logout.
                        navigationEvents.value = Event(
                            Navigate(
                                R.id.navigation_main_activity,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        )
                    }.subscribeEmpty())
            }
            AccountProtectItem -> navigationEvents.value = Event(Navigate(R.id.navigation_account_protect))
            // The update row records the upgrade click and posts a NoDialog event.
            UpdateItem -> showLogoutPrompt()
        }
    }

    /**
     * listOfNotNull drops the conditional rows that come out null and keeps the fixed order.
     * Example: no update, open banking off, protect item on, no user questions gives eight rows:
     * Profile, Security, AccountProtect, Communication, Privacy, Help, About, Logout. While
     * isLoading is true, the OpenBanking, AccountProtect and Communication rows are built
     * disabled.
     */
    private fun createMenuItems(isLoading: Boolean, showUserQuestions: Boolean): List<RowViewData> = listOfNotNull(
        if (isSoftUpdateAvailable()) buildItem(UpdateItem) else null,
        buildItem(ProfileItem),
        buildItem(SecurityItem),
        if (isMarketFeatureEnabled()) buildItem(OpenBankingItem).copy(enabled = !isLoading) else null,
        if (isMenuEnabled()) buildItem(AccountProtectItem).copy(enabled = !isLoading) else null,
        buildItem(CommunicationItem).copy(enabled = !isLoading),
        buildItem(PrivacyItem),
        buildItem(HelpItem),
        buildVersionItem(AboutItem),
        if (showUserQuestions) buildItem(UserQuestionsItem) else null,
        buildItem(LogoutItem)
    )

    /**
     * Title and optional description come from resources. Every row starts enabled, and callers
     * disable one with copy.
     */
    private fun buildItem(item: AccountMenuItem): TitleRowViewData {
        val title = resourceProvider.getString(item.titleRes)
        val description = item.descriptionRes?.let(resourceProvider::getString)

        return TitleRowViewData(type = item, title = title, description = description, drawableRes = item.iconRes, enabled = true)
    }

    /**
     * Works like buildItem, but it replaces the description with the description resource
     * formatted with the app version name as its argument. The description is null when the item
     * has no description resource.
     */
    private fun buildVersionItem(item: AccountMenuItem.AboutItem): TitleRowViewData {
        val titleWithDescription = buildItem(item)
        val description = item.descriptionRes?.let {
            resourceProvider.getFormattedString(it, buildInfoProvider.getVersionName())
        }

        return titleWithDescription.copy(description = description)
    }

    /**
     * This has a side effect: each time the menu is built while an update is available, the
     * upgrade-available analytics event is tracked again.
     */
    private fun isSoftUpdateAvailable()= updateAvailableUseCase.isSoftUpdateRequired().also { available ->
        if (available) sectionAnalytics.trackUpgradeAvailable()
    }

    private fun isMarketFeatureEnabled() = marketConfigurationProvider.openBankingEnabled

    private fun isMenuEnabled() = menuConfigurationService.hasProtectItem()

    private fun showLoading() {
        navigationEvents.value = Event(NavigateBack)
    }

    private fun showLogoutPrompt() {
        sectionAnalytics.trackUpgradeClicked()
        navigationEvents.value = Event(NoDialog)
    }
}
