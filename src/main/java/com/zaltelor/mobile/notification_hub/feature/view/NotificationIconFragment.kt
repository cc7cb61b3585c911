/*
 * Supplies a bell button that subclasses place on their screens by giving its style and an
 * analytics route. The view is created hidden, so nothing shows until the view model posts view
 * data. start(route) decides the visibility and the dot, and a click always navigates to the
 * notification hub destination.
 */
package com.zaltelor.mobile.notification_hub.feature.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationIconViewData
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationIconViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A screen's bell icon ([NotificationHubButton] in the screen's style): hidden unless the
 * notification hub is on for the user, dotted while a notification is new, opening the hub.
 */
abstract class NotificationIconFragment : Fragment() {

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<NotificationIconViewModel>

    private val viewModel by viewModels<NotificationIconViewModel> { vmFactory }

    abstract val buttonStyle: NotificationHubButton.ButtonStyle

    /** The screen the icon sits on, as analytics names it. */
    abstract val route: String

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NotificationHubButton(inflater.context).apply {
            id = R.id.notificationHubButton
            style = buttonStyle
            // Hidden until the first view data arrives, so the icon never appears before the
            // feature check.
            isVisible = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set even while the icon is hidden; a gone view receives no clicks.
        view.setOnClickListener { screenNavigator.navigateTo(R.id.navigation_notification_hub) }
        viewModel.viewData.observeWithOwner(viewLifecycleOwner, ::onViewData)
        // The route only reaches analytics, where the view model uses it when tracking the icon as
        // viewed.
        viewModel.start(route)
    }

    private fun onViewData(viewData: NotificationIconViewData) {
        (requireView() as NotificationHubButton).apply {
            isVisible = viewData.isVisible
            dotVisible = viewData.hasNewNotifications
        }
    }
}
