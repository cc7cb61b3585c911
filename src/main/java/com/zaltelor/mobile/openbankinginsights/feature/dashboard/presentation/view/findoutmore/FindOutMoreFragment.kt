/*
 * Shows a full-screen "find out more" page with a close button, a heading and a re-authenticate
 * button, with the re-authentication work left to a ReAuthenticationViewModel. Dagger fills the
 * injected fields in onAttach, which must happen before onViewCreated first reads the lazily
 * created view model. onViewCreated wires the views, passes the navigation flag isReAuth to the
 * view model, then observes its events. Each event is read once, and a StartReAuthentication event
 * opens its deep link through the host activity.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as WaysToImproveStrings
import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.ReAuthenticationEvent
import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.ReAuthenticationViewModel
import com.zaltelor.mobile.openbankinginsights.feature.reauthentication.presentation.StartReAuthentication
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.ModalScreen
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.text.heading.CSHeading2
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FindOutMoreFragment :
    BaseFragment(),
    FullscreenConfigProvider {
    /**
     * Uses the shared default preset rather than a screen-specific fullscreen setup.
     */
    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var factory: ViewModelFactory<ReAuthenticationViewModel>
    /**
     * Created lazily on first access through the injected factory and scoped to this fragment, so
     * factory must already be set by then.
     */
    private val viewModel: ReAuthenticationViewModel by viewModels { factory }
    override val layoutResource: Int = LayoutIds.fragment_find_out_more
    /**
     * Built lazily from the fragment arguments via FindOutMoreFragmentArgs.fromBundle; if isReAuth
     * is absent, the first read (in onViewCreated) throws.
     */
    private val navArgs by navArgs<FindOutMoreFragmentArgs>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit fields are set before any
        // lifecycle code can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close pops this screen off the navigation back stack instead of going through
        // screenNavigator.
        requireView().findViewById<ImageView>(Ids.closeBtn).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<CSHeading2>(Ids.headerTitle)
            .setText(getString(WaysToImproveStrings.find_out_more))
        requireView().findViewById<CSPrimaryButton>(Ids.reAuthenticateCta)
            .setOnClickListener {
                viewModel.onReAuthenticateClicked()
            }
        // The flag is handed to the view model before the observer is attached below.
        viewModel.setReAuthenticating(value = navArgs.isReAuth)
        viewModel.liveState.observeWithOwner(this, ::onEvent)
    }

    private fun onEvent(event: Event<ReAuthenticationEvent>) {
        // getContentIfNotHandled yields null for an event whose content is already taken; the host
        // activity must implement ModalScreen, otherwise the cast throws.
        when (val content = event.getContentIfNotHandled()) {
            is StartReAuthentication -> (activity as ModalScreen).openLink(content.deepLink)
            null -> {} // No action
        }
    }
}
