/*
 * Shows the notification list and carries out the view model's navigation requests. onViewCreated
 * attaches the adapter, observes viewData and navigation with the view's lifecycle, and then
 * starts the load. Each data update replaces the adapter's items. A selected row goes to the view
 * model, which posts a Navigate. This fragment opens that URL as a deeplink and reports back
 * whether it worked, which lets the view model reset the request.
 */
package com.zaltelor.mobile.notification_hub.feature.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.R
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.notification_hub.feature.view.adapter.NotificationAdapter
import com.zaltelor.mobile.notification_hub.feature.view.data.Navigate
import com.zaltelor.mobile.notification_hub.feature.view.data.NavigationEvent
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationHubViewData
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationHubViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** The notification hub: the user's notifications; selecting one opens its destination. */
class NotificationHubFragment : Fragment() {

    @Inject
    lateinit var devAnalytics: CrashReporter

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<NotificationHubViewModel>

    /**
     * Created on first access, which happens in onViewCreated, after onAttach has injected
     * vmFactory.
     */
    private val viewModel by viewModels<NotificationHubViewModel> { vmFactory }

    /**
     * Lazy so that devAnalytics and the view model are read only after injection; the fragment
     * keeps this one adapter across view recreations.
     */
    private val adapter by lazy {
        DelegateAdapter(DelegateManager(NotificationAdapter(devAnalytics, viewModel::onNotificationSelected)))
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the fields are set before anything further in the
        // lifecycle runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_hub, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.notificationsRecyclerView)!!.adapter = adapter
        viewModel.viewData.observeWithOwner(viewLifecycleOwner, ::onViewData)
        viewModel.navigation.observeWithOwner(viewLifecycleOwner, ::onNavigation)
        // Called on every view creation, so each return to this screen loads the list again and
        // tracks the hub as opened.
        viewModel.start()
    }

    private fun onViewData(viewData: NotificationHubViewData) {
        adapter.setItems(viewData.notifications)
        adapter.notifyDataSetChanged()
    }

    private fun onNavigation(event: NavigationEvent) {
        // Idle, the initial and reset value, is ignored. Each Navigate is answered with
        // onNavigationHandled, which sets the stream back to Idle so a re-observed value cannot
        // open the link twice.
        if (event is Navigate) {
            viewModel.onNavigationHandled(event, screenNavigator.openDeeplink(event.destinationUrl))
        }
    }
}
