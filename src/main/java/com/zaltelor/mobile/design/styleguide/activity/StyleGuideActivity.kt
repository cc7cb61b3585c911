/*
 * Hosts the style guide as a navigation-drawer screen. onCreate inflates the drawer layout, makes
 * its toolbar the action bar, and ties the toolbar, drawer and side menu to the nav host's
 * controller through one AppBarConfiguration. The drawer is that configuration's openable layout,
 * so on the six top-level destinations the up button opens the drawer instead of going back.
 * onSupportNavigateUp reads the same configuration, so it relies on onCreate having run first.
 */
package com.zaltelor.mobile.design.styleguide.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.google.android.material.navigation.NavigationView

class StyleGuideActivity : AppCompatActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers write StyleGuideActivity.newIntent(context) without going
         * through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, StyleGuideActivity::class.java)
    }

    /**
     * Set in onCreate and read in onSupportNavigateUp, which would throw if it ran before
     * onCreate.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Object whose invoke always returns false, used as the fallback when up navigation cannot be
     * handled.
     */
    object FalseSupplier : () -> Boolean {
        override operator fun invoke(): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The drawer, toolbar and nav host looked up below must all exist in this layout, or
        // findViewById and the nav host lookup throw.
        setContentView(DesignLayouts.activity_nav_drawer)
        val toolbar: Toolbar = findViewById(DesignIds.toolbar)!!
        // The toolbar must be set as support action bar before setupActionBarWithNavController,
        // which drives its title and up button.
        setSupportActionBar(toolbar)

        // Both views are required: the drawer becomes the configuration's openable layout, and the
        // NavigationView's menu drives navigation.
        val drawerLayout: DrawerLayout = findViewById(DesignIds.drawer_layout)!!
        val navView: NavigationView = findViewById(DesignIds.nav_view)!!
        // Taken before the configuration is built, so the same controller serves both the action
        // bar setup and the side menu setup below.
        val navController = navController()
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                DesignIds.nav_style_guide_typography, DesignIds.nav_style_guide_buttons,
                DesignIds.nav_style_guide_colors, DesignIds.nav_style_guide_cells,
                DesignIds.nav_style_guide_inputs, DesignIds.nav_style_guide_groups
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener(
                NavigateUpListener(FalseSupplier)
            )
            .build()
        // The same appBarConfiguration is reused in onSupportNavigateUp so the top-level
        // destinations and drawer behave the same both ways.
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Tapping a menu item navigates to the destination whose id matches the item, and the
        // checked item follows the current destination.
        navView.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // A fresh lookup each time. The fragment manager returns the same nav host, so this is the
        // controller set up in onCreate.
        val navController = navController()
        // When the controller cannot navigate up, the activity's default handling is tried next.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * The controller of the layout's NavHostFragment. A FragmentContainerView sets no controller
     * on its view until the fragment's view is created, so it is taken from the fragment itself.
     */
    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(DesignIds.nav_host_fragment) as NavHostFragment)
            .navController
}
