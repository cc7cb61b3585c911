/*
 * Hosts the redirect screen and turns RedirectViewModel events into UI changes and navigation.
 * Once the view exists, it wires the toolbar's up navigation, observes viewModel.state with
 * onEvent, ties the view model to the view lifecycle and starts loadRedirect with the fragments
 * argument. onEvent dispatches each event by type: it shows or completes the loading view,
 * switches to the error child, navigates to manage accounts with a parcelable bundle, or opens a
 * deep link through the injected Navigator. The view model is created lazily from the injected
 * factory, so injection has to come before its first use.
 */
package com.zaltelor.mobile.open_banking.redirect.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData
import com.zaltelor.mobile.open_banking.accounts.view.data.LinkResultData
import com.zaltelor.mobile.open_banking.redirect.viewmodel.RedirectViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_redirect.*

class ObRedirectFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<RedirectViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    private val navArgs: ObRedirectFragmentArgs by navArgs()
    private val viewModel by lazy {
        this.obtainViewModel(factory, RedirectViewModel::class.java)
    }

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig
    override val layoutResource: Int = R.layout.fragment_redirect

    override fun onAttach(context: Context) {
        // Injection runs first in onAttach, so factory and screenNavigator are set before
        // onViewCreated reads them through the lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the toolbar's navigation icon leaves this screen
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The observer is attached before loadRedirect runs, so onEvent is already in place for
        // whatever the load emits.
        viewModel.state.observeWithOwner(this, ::onEvent)
        // The view model is registered as an observer of the view's lifecycle, not the fragment's,
        // so its callbacks follow the view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.loadRedirect(navArgs.fragments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateToManageAccounts(data: LinkResultData) {
        val bundle = Bundle()
        // The receiving destination has to read the same "link_result_key" key, and LinkResultData
        // must be Parcelable for this call.
        bundle.putParcelable("link_result_key", data)
        findNavController().navigate(R.id.action_redirect_to_manage_accounts, bundle)
    }

    private fun navigateToDeeplink(deepLink: String) {
        // An activity is attached only when the navigator has none, so an existing one is not
        // replaced.
        if (screenNavigator.activity == null) {
            screenNavigator.attachActivity(requireActivity())
        }
        screenNavigator.openDeeplink(deepLink)
    }

    private fun onEvent(event: Event<RedirectEvent>) {
        // A null result or any unmatched event falls to the else branch and does nothing.
        when (val e = event.getContentIfNotHandled()) {
            is NavigateManageAccountScreen -> {
                navigateToManageAccounts(e.linkResultData)
            }
            is NavigateToDeeplink -> {
                navigateToDeeplink(e.deepLink)
            }
            is ShowLoadingAnimation -> {
                showLoadingAnimation(e.loadingViewData)
            }
            is HideLoadingEvent -> {
                hideLoadingAnimation()
            }
            is ShowErrorStateEvent -> {
                showErrorState()
            }
            else -> Unit
        }
    }

    private fun showLoadingAnimation(loadingViewData: RoundedImageLoadingViewData) {
        loadingView.apply {
            visibility = View.VISIBLE
            // A reference to the view model's onLoadingAnimationFinished is passed in, so the
            // loading view can call back into the view model.
            startLoading(loadingViewData.imageUrl, loadingViewData.textList, viewModel::onLoadingAnimationFinished)
        }
    }

    private fun showErrorState() {
        errorStateViewSwitcher.apply {
            // Index 1 is the switcher's second child, so the error view must stay in that position
            // in the layout.
            displayedChild = 1
        }
    }

    private fun hideLoadingAnimation() {
        // Visibility is not changed here; only completeLoading is called on the loading view.
        loadingView.completeLoading()
    }
}
