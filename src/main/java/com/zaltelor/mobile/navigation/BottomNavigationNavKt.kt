/*
 * Connects a BottomNavigationView and a NavController in both directions. Taps on an item that is
 * not already selected go through the interceptors. They then navigate with no animation and with
 * the back stack cut back to the leaf start destination, and onItemSelected learns whether it
 * worked. Destination changes flow back to the view through a listener that holds the view weakly.
 * The fragment container is also held weakly and is only read to compare navigation item ids.
 */
package com.zaltelor.mobile.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.zaltelor.mobile.core.utils.navigation.dispatch
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.design.bottomnavigation.BottomNavigationView
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem

import java.lang.ref.WeakReference

/**
 * Follows start destinations down through nested graphs to the first destination that is not a
 * graph, so popUpTo gets a screen id rather than a graph id.
 */
private fun findLeafDestination(graph: NavGraph): NavDestination {
    var node: NavDestination = graph
    while (node is NavGraph) {
        val child = node.findNode(node.startDestination)
        if (child != null) {
            node = child
        }
    }
    return node
}

private fun extractNavigationItemId(arguments: Bundle): String? =
    arguments.getString("navigationItemId")

/**
 * Gives null when the container has no primary navigation child, that child has no arguments, or
 * the key is absent.
 */
private fun extractChildNavigationItemId(currentFragment: Fragment): String? {
    val childFragment = currentFragment.childFragmentManager.primaryNavigationFragment
    return childFragment?.arguments?.let(::extractNavigationItemId)
}

private fun navigateToDestination(
    destinationId: Int,
    arguments: Bundle?,
    navController: NavController
): Boolean {
    // Popping up to the leaf start destination, not inclusive, keeps it at the bottom, so
    // switching items never piles up screens; single-top avoids a second copy on top.
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setEnterAnim(0) // no animation
        .setExitAnim(0) // no animation
        .setPopEnterAnim(0) // no animation
        .setPopExitAnim(0) // no animation
        .setPopUpTo(findLeafDestination(navController.graph).id, false)
        .build()

    return try {
        navController.navigate(destinationId, arguments, navOptions)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

internal fun BottomNavigationView.setupWithNavController(
    fragmentContainer: Fragment,
    navController: NavController,
    interceptors: List<NavigationWithResult>,
    onItemSelected: ((item: NavigationItem, success: Boolean) -> Unit)?,
) {
    val currentFragmentRef = WeakReference(fragmentContainer)
    // A tap on the item that already counts as selected is ignored, and onItemSelected is not
    // called for it.
    setOnNavigationItemSelectedListener { item ->
        if (!isItemSelected(
                navigationItem = item,
                currentFragmentRef = currentFragmentRef,
                navController = navController,
            )
        ) {
            interceptors.dispatch(
                item.navigationId,
                item.arguments
            ) { resolvedDestination, resolvedArguments ->
                val success =
                    navigateToDestination(resolvedDestination, resolvedArguments, navController)

                onItemSelected?.invoke(item, success)
            }
        }
    }

    val navigationViewRef = WeakReference(this)
    navController.addOnDestinationChangedListener(
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                val navigationView = navigationViewRef.get()
                if (navigationView != null) {
                    navigationView.onDestinationChanged(destination, arguments)
                } else {
                    // Once the view is gone, the listener unregisters itself on the next change.
                    controller.removeOnDestinationChangedListener(this)
                }
            }
        }
    )
}

private fun isItemSelected(
    navigationItem: NavigationItem,
    currentFragmentRef: WeakReference<Fragment>,
    navController: NavController,
): Boolean {
    val navigationItemId = navigationItem.arguments?.let(::extractNavigationItemId)
    val currentFragmentNavItemId = currentFragmentRef.get()?.let(::extractChildNavigationItemId)
    val currentDestinationId = navController.currentDestination?.id

    // Example: with no navigationItemId on either side the first test is false, so only the
    // destination id comparison can select the item.
    return (navigationItemId != null && navigationItemId == currentFragmentNavItemId) ||
            // The webview graph never counts as the selected item
            (currentDestinationId != DesignIds.webview_graph &&
                    currentDestinationId == navigationItem.navigationId)
}
