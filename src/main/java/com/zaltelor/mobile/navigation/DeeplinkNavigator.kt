/*
 * Turns deeplink URIs and destination ids into navigation on the activity's NavController, and
 * opens a modal activity when a destination lies outside the current graph. openDeeplink wraps a
 * string in an Intent and passes it to handleIntent, which tries handleDeeplinkIntent's path
 * routing first, then DeepLinkMatcher, the resolve paths and finally a plain URI navigation.
 * navigateTo is the id-based entry point, and most path branches also call it. attachActivity must
 * run first: it sets the activity, the NavController and the parsed graph index that navigateTo's
 * fallback searches. Until then, navigation calls on the null controller do nothing.
 */
package com.zaltelor.mobile.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.zaltelor.mobile.R
import com.zaltelor.mobile.activities.ModalActivity
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.safeNavigate
import com.zaltelor.mobile.core.binding.toSafeDeepLink
import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.domain.model.WebContentData
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.dispatch
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment
import com.zaltelor.mobile.open_banking.accounts.ManageBankAccountsFragmentArgs
import com.zaltelor.mobile.open_banking.redirect.view.ObRedirectFragmentArgs
import com.zaltelor.mobile.protect.presentation.view.ProtectFragmentArgs
import com.zaltelor.mobile.webdoc_viewer.view.WebDocViewerFragmentArgs
import com.zaltelor.mobile.webview.view.WebViewFragmentArgs
import org.xmlpull.v1.XmlPullParser
import com.zaltelor.mobile.home.presentation.util.HomeActivityNavigator

class DeeplinkNavigator(
    private val devAnalytics: CrashReporter,
    private val marketConfig: ConfigurationProvider,
    private val menuConfigurationService: BottomNavMenu,
    private val flipperBridge: AnalyticsService
) : Navigator, HomeActivityNavigator {

    /**
     * Root navigation resources that attachActivity parses, along with every graph they include;
     * if a resource here is also included by another, it appears twice and findDestination keeps
     * the first match.
     */
    private val graphIds = listOf(
        R.navigation.nav_graph,
        R.navigation.plan_graph,
        R.navigation.report_account_graph,
        R.navigation.resolve_faq_graph,
        R.navigation.resolve_lender_faq_graph,
        R.navigation.resolve_lenders_faq_graph,
        R.navigation.webdoc_graph
    )

    /**
     * Set only through attachActivity; navigateTo's fallback reads it to launch ModalActivity, and
     * openWebContent reads it to resolve title strings.
     */
    override var activity: Activity? = null
        private set
    private var navController: NavController? = null

    /**
     * Handed to dispatch in navigateTo for every destination that is not one of the three offers
     * list ids.
     */
    override var menuItems: List<NavigationWithResult> = emptyList()

    /**
     * Fragment ids per parsed graph, filled by attachActivity and searched only in navigateTo's
     * failure path.
     */
    private var destinations: List<GraphData> = emptyList()

    /**
     * Picks the first Webapp menu item whose webappDestination is a substring of path, so path
     * "/learn/guides" matches destination "/learn". The result is true whenever such an item
     * exists, even if navController is null and nothing navigates; it is false only when no item
     * matches.
     */
    private fun navigateToWebMenuItem(path: String, menuItems: List<MenuItem2>): Boolean {
        (menuItems.filterIsInstance<MenuItem2.Webapp>().find { path.contains(it.webappDestination) })?.also { menuItem ->
            navController?.let {
                val args = WebViewFragmentArgs(
                    relativeUrl = menuItem.webappDestination,
                    title = menuItem.webappTitle,
                    fullScreenConfig = FullscreenConfigProvider.presets.defaultConfig
                ).toBundle()
                args.putString("navigationItemId", menuItem.id)
                it.navigate(R.id.webview_graph, args)
            }
        } ?: return false
        return true
    }

    /**
     * Both branches report true even when resolveEnabled is false, so handleIntent treats the link
     * as handled and stops without navigating anywhere.
     */
    private fun navigateToResolvePath(path: String): Boolean {
        return when (path) {
            "/resolve/options" -> {
                if (marketConfig.resolveEnabled) {
                    navController?.navigate(R.id.navigation_resolve_options_list)
                }
                true
            }
            "/resolve", "/report/resolve" -> {
                if (marketConfig.resolveEnabled) {
                    navController?.navigate(R.id.navigation_resolve_landing_page)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Maps the three offers list ids onto deeplink paths and reruns them through openDeeplink,
     * which ends in handleOffersIntent. For example, OffersLoansList becomes "/offers/loans" and
     * then navigateTo(navigation_offers) with a product picker bundle. navigation_offers is not
     * one of these ids, so this does not recurse. Any other id returns false, and navigateTo
     * dispatches it normally.
     */
    private fun handleOffersDestination(destinationId: Int, source: String?, operationKey: Bundle?): Boolean {
        return when (destinationId) {
            R.id.OffersCreditCardsList -> openDeeplink(
                "/offers/cards",
                source,
                operationKey
            )
            R.id.OffersLoansList -> openDeeplink("/offers/loans", source, operationKey)
            R.id.OffersCarFinanceList -> openDeeplink(
                "/offers/car-finance",
                source,
                operationKey
            )
            else -> { false }
        }
    }

    /**
     * Routes on the URI path alone and returns false when the intent has no data or no path, or
     * when neither a branch nor a web menu item matches. Branches that call navigateTo report true
     * whether or not navigation succeeded, since navigateTo returns nothing.
     */
    private fun handleDeeplinkIntent(intent: Intent): Boolean {
        return intent.data?.let { data ->
            data.path?.let { path ->
                val menuItems = menuConfigurationService.getMenuItems()
                // The branches are checked top to bottom with contains, not equality, so a broader
                // substring placed higher wins over a more specific one lower down. For example,
                // "/my-account/account-and-security/two-factor" must stay above
                // "/my-account/account-and-security", and "/my-account/protect" above "/protect".
                // Any "/offers" path goes to offers even if it also contains "/report".
                when {
                    path.contains("/offers") -> { handleOffersIntent(intent) }
                    path == "/" -> { navigateTo(R.id.navigation_dashboard) }
                    // The report, coaching and timeline branches reparse the sanitised full URI,
                    // keeping query and fragment, and return the handler's own result instead of
                    // the shared true below.
                    path.contains("/report") -> { return handleReport(Uri.parse(data.toString().toSafeDeepLink())) }
                    path.contains("/coaching") -> { return handleCoaching(Uri.parse(data.toString().toSafeDeepLink())) }
                    path.contains("/timeline") -> { return handleTimeline(Uri.parse(data.toString().toSafeDeepLink())) }
                    path.contains("/my-account/protect") -> { navigateTo(R.id.navigation_account_protect) }
                    path.contains("/protect") -> { return handleProtect(data) }
                    path.contains("/open-banking-insights/reauthenticate") -> { return handleOpenBankingReauth(data) }
                    path.contains("/open-banking-dashboard") -> { return handleOpenBankingDashboard() }
                    path.contains("/bank-accounts") -> { return handleBankAccounts(data.query) }
                    path.contains("/my-account/bank-accounts") -> { return handleBankAccounts(data.query) }
                    path.contains("/banking/redirect") -> { return handleBankingRedirect(data.fragment) }
                    path.contains("/user-questions/question") -> { return handleUserQuestions(data) }
                    path.contains("/user-questions/quiz") -> { return handleUserQuestions(data) }
                    path.contains("/my-account/account-and-security/two-factor") -> { return handleTwoFactor() }
                    path.contains("/my-account/account-and-security/manage-devices") -> { return handleManageDevices() }
                    path.contains("/my-account/account-and-security") -> { return handleAccountSecurity() }
                    path.contains("/my-account/personal-details") -> { navigateTo(R.id.account_details_action) }
                    path.contains("/my-account/communication-preferences") -> { return handleCommunicationPreferences(data) }
                    path.contains("/action/first-credit-card") -> { navigateTo(R.id.first_credit_card_graph) }
                    path.contains("/reminders") -> { navigateTo(R.id.reminders_graph) }
                    else -> { if (!navigateToWebMenuItem(path, menuItems)) return false }
                }
                true
            }
        } ?: false
    }

    /**
     * Returns the first graph, in list order, whose fragment ids contain id, or null when no
     * parsed graph declares it.
     */
    private fun findDestination(destinations: List<GraphData>, id: Int): GraphData? {
        return destinations.find { it.destinations.contains(id) }
    }

    /**
     * Walks the navigation XML with a pull parser and recurses into each include before this
     * graph's own entry is appended, so children come first. For example, a graph with fragments A
     * and B that includes graph G returns G's entries followed by GraphData(graphRes, rootId, [A,
     * B]).
     */
    private fun parseNavigationGraph(context: Context, @NavigationRes graphRes: Int): List<GraphData> {
        // Overwritten by every navigation start tag, so the last one read wins; fragments inside
        // nested navigation elements are merged into this graph's list.
        var destinationId = 0
        val destinations = mutableListOf<GraphData>()
        val fragmentIds = mutableListOf<Int>()
        val parser = context.resources.getXml(graphRes)
        val graphResAttributeReader = GraphResAttributeReader(parser)
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                when(parser.name) {
                    "navigation" -> {
                        destinationId = GraphIdAttributeReader.readIdAttribute(parser)
                    }
                    "fragment" -> {
                        val id = GraphIdAttributeReader.readIdAttribute(parser)
                        // A fragment without an android:id reads -1 and is skipped.
                        if (id != -1) fragmentIds.add(id)
                    }
                    "include" -> {
                        val includeGraphRes = graphResAttributeReader.readGraphAttribute(parser)
                        // An include without an app:graph reference reads -1 and is skipped.
                        if (includeGraphRes != -1) destinations.addAll(parseNavigationGraph(context, includeGraphRes))
                    }
                }
            }
            parser.next()
            eventType = parser.eventType
        }
        // destinationId stays 0 when the resource has no navigation tag, and is -1 when that tag
        // has no id.
        return destinations + GraphData(graphRes, destinationId, fragmentIds)
    }

    /**
     * Returns the first WebContentData configured for this WebContent in the market features, or
     * null.
     */
    private fun findWebContentData(webContent: WebContent): WebContentData? =
        marketConfig.features.webContentData.find { it.webContent == webContent }

    private fun handleCoaching(data: Uri): Boolean {
        navController?.let {
            return it.safeNavigate(data)
        }
        return false
    }

    private fun handleTwoFactor(): Boolean {
        navigateTo(R.id.account_security_2fa_action)
        return true
    }

    private fun handleCommunicationPreferences(data: Uri): Boolean {
        // The "email" and "push" medium values get their own screens; a missing or any other value
        // opens the general preferences screen.
        when (data.getQueryParameter("medium")) {
            "email" -> navigateTo(R.id.account_communication_preferences_email_action)
            "push" -> navigateTo(R.id.account_communication_preferences_push_action)
            else -> navigateTo(R.id.account_communication_preferences_action)
        }
        return true
    }

    private fun handleManageDevices(): Boolean {
        navigateTo(R.id.account_security_manage_devices_action)
        return true
    }

    private fun handleAccountSecurity(): Boolean {
        navigateTo(R.id.account_security_action)
        return true
    }

    /**
     * Rebuilds a relative URL from path plus query, such as "/offers/cards?amount=500", and passes
     * it to the product picker together with the caller's source (default "deeplink") and the
     * op_key bundle. Returns false only when data or path is missing.
     */
    private fun handleOffersIntent(intent: Intent): Boolean {
        intent.data?.let { data ->
            data.path?.let { path ->
                val source = intent.getStringExtra("source") ?: "deeplink"
                val operationKey = intent.getBundleExtra("op_key")
                val relativeUrl = if (data.query != null) "$path?${data.query}" else path
                val bundle = ProductPickerFragment.buildArguments(relativeUrl, source, operationKey)
                navigateTo(R.id.navigation_offers, bundle)
                return true
            }
        }
        return false
    }

    /**
     * Returns true even if navController is null, in which case nothing navigates;
     * handleBankingRedirect behaves the same way.
     */
    private fun handleBankAccounts(operationKey: String?): Boolean {
        val bundle = ManageBankAccountsFragmentArgs(operationKey).toBundle()
        navController?.navigate(R.id.open_banking_graph, bundle)
        return true
    }

    private fun handleOpenBankingDashboard(): Boolean {
        navigateTo(R.id.navigation_open_banking_insights_dashboard)
        return true
    }

    private fun handleOpenBankingReauth(data: Uri): Boolean {
        navController?.let {
            return it.safeNavigate(data)
        }
        return false
    }

    /**
     * The URI fragment, the part after '#', is passed to the redirect screen as its argument.
     */
    private fun handleBankingRedirect(fragment: String?): Boolean {
        val args = ObRedirectFragmentArgs(fragment).toBundle()
        navController?.navigate(R.id.navigation_ob_redirect, args)
        return true
    }

    /**
     * Returns false when the bottom menu has no protect item, which lets handleIntent go on to
     * DeepLinkMatcher.
     */
    private fun handleProtect(data: Uri): Boolean {
        if (!menuConfigurationService.hasProtectItem()) return false
        // An explicit "benefits" query wins over the path: "/protect/benefits?benefits=false"
        // gives false, "/protect?benefits=true" gives true, and with no query only a path
        // containing "/protect/benefits" gives true.
        val isBenefitsPage =
            data.getQueryParameter("benefits")?.let { it == "true" }
                ?: data.path?.contains("/protect/benefits") ?: false
        val args = ProtectFragmentArgs(isBenefitsPage).toBundle()
        navController?.navigate(R.id.navigation_protect, args)
        return true
    }

    /**
     * "/report" and "/report/overview" navigate directly. Paths matching /report/content/ plus at
     * least one character slide in from the bottom. Any other report path first shows
     * navigation_report unless it is already current, then navigates on top of it. A null path or
     * null navController returns false.
     */
    private fun handleReport(data: Uri): Boolean {
        when (data.path ?: return false) {
            "/report", "/report/overview" -> {
                navController?.let {
                    return it.safeNavigate(data)
                }
            }
            else -> {
                val regex = Regex("/report/content/.+")
                if (regex.matches(data.path.orEmpty())) {
                    // The same animation set that navigateTo applies to its modal destinations.
                    val navOptions = NavOptions.Builder().apply {
                        setEnterAnim(R.anim.slide_in_bottom)
                        setExitAnim(R.anim.no_change)
                        setPopEnterAnim(R.anim.fragment_fade_enter)
                        setPopExitAnim(R.anim.slide_out_bottom)
                    }.build()

                    navController?.let {
                        return it.safeNavigate(data, navOptions)
                    }
                    return false
                } else {
                    // Open the report screen first so the deeplink lands on top of it
                    navController?.let {
                        if (it.currentDestination?.id != R.id.navigation_report || navController?.currentDestination == null) {
                            it.navigate(R.id.navigation_report)
                        }
                    }
                    navController?.let {
                        return it.safeNavigate(data)
                    }
                }
            }
        }
        return false
    }

    private fun handleTimeline(data: Uri): Boolean {
        navController?.let {
            return it.safeNavigate(data)
        }
        return false
    }

    private fun handleUserQuestions(data: Uri): Boolean {
        navController?.let {
            return it.safeNavigate(data)
        }
        return false
    }

    /**
     * Replaces any earlier activity, and passing null clears navController and destinations. Every
     * root graph and its includes is parsed again on each attach.
     */
    override fun attachActivity(activity: Activity?) {
        this.activity = activity
        // Navigation.findNavController throws if fragment_container has no NavController, so the
        // activity's nav host must be set up before attaching.
        navController = this.activity?.let { Navigation.findNavController(it, R.id.fragment_container) }
        destinations = this.activity?.let { activity ->
            mutableListOf<GraphData>().apply {
                graphIds.forEach { id -> addAll(parseNavigationGraph(activity, id)) }
            }
        } ?: emptyList()
    }

    /**
     * Sanitises the string with toSafeDeepLink and carries source and op_key as intent extras,
     * which handleOffersIntent reads back.
     */
    override fun openDeeplink(deeplink: String, source: String?, operationKey: Bundle?): Boolean {
        // Log the deeplink through the flipper bridge.
        flipperBridge.sendNavigationEvent(deeplink)

        val safeDeeplink = deeplink.toSafeDeepLink()
        val intent = Intent().setData(Uri.parse(safeDeeplink)).apply {
            source?.let { putExtra("source", it) }
            operationKey?.let { putExtra("op_key", it) }
        }
        return handleIntent(intent)
    }

    /**
     * Path routing in handleDeeplinkIntent runs first, then DeepLinkMatcher, where a null match
     * means unhandled. The matched path goes through the resolve routes, and otherwise is
     * sanitised and navigated as a URI.
     */
    override fun handleIntent(intent: Intent): Boolean {
        if (handleDeeplinkIntent(intent)) return true

        val path = DeepLinkMatcher.resolve(intent.data) ?: return false
        if (navigateToResolvePath(path)) return true

        val safeDeepLink = path.toSafeDeepLink()
        val data = Uri.parse(safeDeepLink)
        navController?.let {
            return it.safeNavigate(data)
        }

        return false
    }

    // Destinations that cannot be reached from the current graph are opened in a modal activity.
    override fun navigateTo(destinationId: Int, args: Bundle?) {
        // Any exception thrown while choosing options, dispatching or navigating is caught and
        // handled in onFailure below instead of reaching the caller.
        runCatching {
            // These destinations slide in from the bottom; all others use default options.
            val navOptions = when (destinationId) {
                R.id.navigation_notification_hub,
                R.id.account_graph,
                R.id.navigation_offers_eligibility_info,
                R.id.navigation_info_modal,
                R.id.navigation_partner_info_modal,
                R.id.navigation_report_insight,
                R.id.navigation_first_credit_card_glossary,
                R.id.navigation_offers_onboarding,
                R.id.navigation_report_content ->
                    NavOptions.Builder().apply {
                        setEnterAnim(R.anim.slide_in_bottom)
                        setExitAnim(R.anim.no_change)
                        setPopEnterAnim(R.anim.fragment_fade_enter)
                        setPopExitAnim(R.anim.slide_out_bottom)
                    }.build()
                else -> null
            }
            // The source is a "source" string in args, or else the source of a FormCreationData
            // parcel under "form_creation"; it is only used when the id is one of the offers
            // lists.
            val source = args?.getString("source")
                ?: args?.getParcelable<FormCreationData>("form_creation")?.source
            if (!handleOffersDestination(destinationId, source, args)) {
                menuItems.dispatch(destinationId, args) { id, argsBundle ->
                    navController?.navigate(id, argsBundle, navOptions)
                }
            }
        }.onFailure {
            val currentActivity = activity
            if (currentActivity == null) {
                // With no activity there is nothing to launch a modal from, so the failure is only
                // logged.
                devAnalytics.trackCustomError("home_navigator_null_activity")
                return@onFailure
            }
            // This exception is thrown from inside onFailure, so nothing catches it and it leaves
            // navigateTo.
            val destination = findDestination(destinations, destinationId)
                ?: throw IllegalArgumentException("Unrecognized destination id!")
            val current = navController?.currentDestination
            // When the current destination is the root of the graph that declares the id, it
            // retries on the same controller without navOptions. Otherwise the whole graph
            // resource opens in ModalActivity at that destination.
            if (current != null && destination.graphId == current.id) {
                navController?.navigate(destinationId, args)
            } else {
                ModalActivity.launch(
                    sourceActivity = currentActivity,
                    navigationResId = destination.graphRes,
                    destinationId = destinationId,
                    navArgs = args
                )
            }
        }
    }

    /**
     * The keys "url", "title" and "webOffersData" are written by hand rather than through a
     * generated args class, so they must match what the web offers screen reads.
     */
    override fun openWebOffer(url: String, title: String, offerData: WebOfferData) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            putParcelable("webOffersData", offerData)
        }
        navController?.navigate(R.id.navigation_offers_web_view, bundle)
    }

    /**
     * Only the five help contents are supported, and any other value throws RuntimeException. url
     * and title stay null when the market config has no entry, and title is also null when no
     * activity is attached.
     */
    override fun openWebContent(webContent: WebContent) {
        when(webContent) {
            WebContent.DASHBOARD_HELP,
            WebContent.OFFERS_CREDIT_CARD_HELP,
            WebContent.OFFERS_LOANS_HELP,
            WebContent.OFFERS_CAR_FINANCE_HELP,
            WebContent.TIMELINE_HELP -> {
                val webContentData = findWebContentData(webContent)
                val title = webContentData?.let { activity?.getString(it.titleResourceId) }
                val args = WebDocViewerFragmentArgs(
                    url = webContentData?.url,
                    title = title
                ).toBundle()
                navigateTo(R.id.navigation_webdoc_viewer, args)
            }
            else -> throw RuntimeException("Invalid Web Content")
        }
    }

    /**
     * One parsed navigation resource: graphRes is the resource, graphId the id read from its
     * navigation tag, and destinations its fragment ids.
     */
    private data class GraphData(
        @NavigationRes val graphRes: Int,
        @IdRes val graphId: Int,
        val destinations: List<Int>
    )
}
