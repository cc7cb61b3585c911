package com.zaltelor.mobile.navigation

import android.net.Uri

object DeepLinkMatcher {

    /**
     * The empty entry lets "/account" itself resolve to the root route "", because matchesPath
     * also accepts "/account" plus the route.
     */
    private val ROUTE_PATHS = setOf(
        "",
        "prospect",
        "register.details",
        "address.addresses",
        "identify.additional",
        "challenge.challenge",
        // Offer routes
        "/offers",
        "/offers/cards",
        "/offers/loans",
        "/offers/loans-results",
        "/offers/car-insurance-results",
        "/offers/car-finance",
        "/offers/energy",
        // Report routes
        "/report/overview",
        "/report/personal",
        "/report/accounts",
        "/report/corrections",
        "/report/searches",
        "/action/missed_payment",
        "/action/electoral_roll",
        // Coaching routes
        "/coaching",
        "/coaching/build",
        "/coaching/build/plan",
        "/coaching/repair",
        "/coaching/repair/plan",
        "/coaching/shape_up",
        "/coaching/shape_up/plan",
        "/coaching/buy_a_home",
        "/coaching/buy_a_home/plan",
        "/coaching/no_file",
        "/coaching/no_file/plan",
        "/coaching/clear_your_debt",
        "/offers/mortgages",
        "/timeline",
        "/report/resolve",
        "/resolve",
        "/resolve/options",
    )

    /**
     * A route matches either bare or under "/account", so "/timeline" and "/account/timeline" both
     * give "/timeline".
     */
    private fun matchesPath(path: String, routePath: String): Boolean {
        return path == routePath ||
                path == "/account$routePath"
    }

    private fun matchesProductPath(path: String, routePath: String): Boolean {
        // Every "/products" in the path is replaced, so "/products/cards" is checked as
        // "/offers/cards".
        return path.startsWith("/products") && matchesPath(path.replace("/products", "/offers"), routePath)
    }

    private fun normalizePath(path: String, uri: Uri): String {
        return when (path) {
            "/users", "/users/" -> {
                val link = uri.getQueryParameter("link").orEmpty()
                // For example, "/users?link=/report/accounts" becomes "/account/report/accounts".
                // A missing or empty link, or the link "account", goes to "/account".
                when {
                    // Point to the linked page under the account
                    link.isNotEmpty() && link != "account" -> {
                        val targetLink = link.removePrefix("/")
                        "/account/$targetLink"
                    }

                    // Redirect to account home
                    else -> "/account"
                }
            }

            else -> path
        }
    }

    /**
     * Resolves a deeplink URI to a route path that can be matched against the navigation graph.
     *
     * @param uri The deeplink URI to resolve
     * @return The route path if the deeplink matches a known route, null otherwise
     */
    fun resolve(uri: Uri?): String? {
        val path = uri?.path
        val host = uri?.host
        // A null URI, path or host, or a host not starting with "creditapp.example", yields null.
        if (uri == null || path == null || host == null || !host.startsWith("creditapp.example")) return null

        // An empty path resolves to the root route
        if (path == "") {
            return ""
        }

        // Normalizing comes before the report redirect, so "/users?link=report" also ends at
        // "/report/overview". Paths with no route still fall back to "/coaching" when they contain
        // "/coaching".
        val normalizedPath = normalizePath(path, uri)

        // Report base redirects to overview
        if (normalizedPath == "/account/report" || normalizedPath == "/report")
            return "/report/overview"

        // Try to match an exact route, falling back to the coaching home
        return ROUTE_PATHS.firstOrNull {
            // "/account" as prefix
            matchesPath(normalizedPath, it) ||

                    // "/products" as prefix and replacing with "/offers"
                    matchesProductPath(normalizedPath, it)
        } ?: if (normalizedPath.contains("/coaching")) "/coaching" else null
    }
}
