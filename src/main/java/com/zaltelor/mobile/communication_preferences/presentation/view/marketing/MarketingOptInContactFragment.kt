/*
 * Shows a marketing opt-in contact screen whose title, button label and three icon, header and
 * body sections come from the view model's viewData, and sends navigation actions to the injected
 * navigator. onAttach injects the dependencies, then onViewCreated wires the views and observers
 * and calls start() last. Each viewData value fills the views through onViewData and is also
 * handed to contentView.observe. The primary button asks the view model to open product
 * recommendations, and any Navigate action that follows arrives through onEvent.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.marketing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.contact.presentation.model.ContactAction
import com.zaltelor.mobile.contact.presentation.model.ContactPageViewData
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ContactOptInViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_marketing_opt_in_contact.*

class MarketingOptInContactFragment : BaseFragment() {

    override val layoutResource: Int = R.layout.fragment_marketing_opt_in_contact
    // Created lazily on first access, which happens in onViewCreated, after onAttach has injected
    // vmFactory.
    private val viewModel: ContactOptInViewModel by viewModels { vmFactory }
    @Inject lateinit var screenNavigator: Navigator
    @Inject lateinit var vmFactory: ViewModelFactory<ContactOptInViewModel>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onCloseClick()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addTopPaddingForStatusBar()
        contentView.ignoreTopPaddingForStatusBar()
        primaryButton.setOnClickListener { viewModel.openProductRecommendations() }
        val viewData = viewModel.viewData
        viewData.observeResourceCallbacks(this, onNext = ::onViewData)
        contentView.observe(viewData, this)
        viewModel.navigation.observeWithOwner(this, ::onEvent)
        // Both observers are attached before start() is called.
        viewModel.start()
    }

    private fun onViewData(viewData: ContactPageViewData) {
        toolbar.title = viewData.title
        introIcon.bindIcon(viewData.introIcon)
        introHeader.text = viewData.introContent.header
        introBody.text = viewData.introContent.body
        coreIcon.bindIcon(viewData.coreIcon)
        coreHeader.text = viewData.coreContent.header
        coreBody.text = viewData.coreContent.body
        contentIcon.bindIcon(viewData.contentIcon)
        contentHeader.text = viewData.content.header
        contentBody.text = viewData.content.body
        primaryButton.setText(viewData.positiveButtonLabel)
    }

    private fun onEvent(event: Event<out ContactAction>) {
        // A null result, or any action other than Navigate, falls to the empty branch and does
        // nothing.
        when (val action = event.getContentIfNotHandled()) {
            is ContactAction.Navigate -> screenNavigator.navigateTo(action.destinationId)
            else -> { }
        }
    }

    // A null resId hides the icon and leaves its image unchanged; a non-null id sets the image and
    // shows the view.
    private fun CSImageView.bindIcon(resId: Int?) {
        resId?.let { setImageResource(it) }
        setVisibleOrGone(resId != null)
    }

}
