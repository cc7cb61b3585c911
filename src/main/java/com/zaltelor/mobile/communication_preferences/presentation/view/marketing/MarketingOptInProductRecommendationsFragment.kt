/*
 * Shows one marketing opt-in screen whose text and optional icon come from ProductOptInViewModel,
 * forwards its two button taps to that view model, and acts on the effects the view model emits.
 * After Dagger injection, onViewCreated wires the toolbar and buttons and observes viewData and
 * navigation before calling start. A Dismiss effect is handed to the host context through
 * MarketingOptInListener, and a Navigate effect goes to the injected Navigator. A
 * SubmitErrorDialog effect shows an alert whose positive button runs the effect's own action.
 */
package com.zaltelor.mobile.communication_preferences.presentation.view.marketing

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.contact.presentation.model.ContactEffect
import com.zaltelor.mobile.contact.presentation.model.ProductRecommendationsPageViewData
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ProductOptInViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading2
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MarketingOptInProductRecommendationsFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ProductOptInViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    /**
     * The viewModels delegate reads vmFactory only on first access, so it must not be touched
     * before onAttach has run injection.
     */
    private val viewModel: ProductOptInViewModel by viewModels { vmFactory }

    override val layoutResource: Int = R.layout.fragment_marketing_opt_in_product_recommendations

    // The hosting activity has to handle completion of the opt-in flow
    private val listener by lazy {
        // Resolved lazily, so a host that does not implement the interface fails only when a
        // Dismiss effect arrives, not when the fragment attaches.
        context as? MarketingOptInListener
            ?: throw IllegalStateException("$context must implement MarketingOptInListener")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onCloseClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon pops this destination through the navigation controller;
        // it does not notify the host listener.
        val closeClickListener = View.OnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(closeClickListener)

        requireView().findViewById<Toolbar>(R.id.toolbar).addTopPaddingForStatusBar()
        requireView().findViewById<ContentStateLayout>(R.id.contentView).ignoreTopPaddingForStatusBar()

        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            viewModel.onPositiveButtonClick()
        }
        requireView().findViewById<CSSecondaryButton>(R.id.secondaryButton).setOnClickListener {
            viewModel.onNegativeButtonClick()
        }

        // viewData is consumed twice: here only its next values are bound to the views, while the
        // ContentStateLayout below is given the same stream and this fragment as owner.
        viewModel.viewData.observeResourceCallbacks(this, onNext = { viewData ->
            onViewData(viewData)
        })
        with(requireView().findViewById<ContentStateLayout>(R.id.contentView)) {
            observe(viewModel.viewData, this@MarketingOptInProductRecommendationsFragment)
        }
        viewModel.navigation.observeWithOwner(this) {
            onEvent(it)
        }
        // Called last, after the click handlers and all three observers are in place.
        viewModel.start()
    }

    private fun onEvent(event: Event<ContactEffect>) {
        // When this yields null, no branch below matches and the event is ignored.
        val content = event.getContentIfNotHandled()
        when {
            // Dismiss is matched by equality, while the other two effects are matched by type
            // because they carry data.
            content == ContactEffect.Dismiss -> listener.onOptInCompleted()
            content is ContactEffect.Navigate -> screenNavigator.navigateTo(content.destinationId)
            content is ContactEffect.SubmitErrorDialog -> {
                // The content view is switched back to its content state before the error dialog
                // opens over it.
                requireView().findViewById<ContentStateLayout>(R.id.contentView).showContent()
                showDialog(content)
            }
        }
    }

    private fun onViewData(viewData: ProductRecommendationsPageViewData) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = viewData.title
        // The icon is optional, unlike the text fields, which are assigned directly.
        bindIcon(requireView().findViewById(R.id.contentIcon), viewData.contentIcon)
        requireView().findViewById<CSHeading2>(R.id.contentHeader).text = viewData.content.header
        requireView().findViewById<CSBody1>(R.id.contentBody).text = viewData.content.body
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setText(viewData.positiveButtonLabel)
        requireView().findViewById<CSSecondaryButton>(R.id.secondaryButton).setText(viewData.negativeButtonLabel)
    }

    private fun bindIcon(view: CSImageView, icon: Int?) {
        // For example, an icon of null leaves the old image in place but makes the view gone,
        // while a resource id sets that image and shows the view.
        if (icon != null) {
            view.setImageResource(icon)
        }
        view.setVisibleOrGone(icon != null)
    }

    private fun showDialog(content: ContactEffect.SubmitErrorDialog) {
        // A detached fragment has no context, so the dialog is skipped silently.
        val context = context ?: return
        AlertDialog.Builder(context).apply {
            setTitle(content.title)
            setMessage(content.message)
            setPositiveButton(content.positiveLabel, ActionClickListener(content))
            // A null listener means the negative button only closes the dialog.
            setNegativeButton(content.negativeLabel, null)
        }.show()
    }

    private class ActionClickListener(
        private val content: ContactEffect.SubmitErrorDialog
    ) : DialogInterface.OnClickListener {
        /**
         * The dialog and the button index are ignored; tapping the positive button runs the
         * effect's positiveAction, and AlertDialog closes the dialog itself.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            content.positiveAction.invoke()
        }
    }

    /**
     * Must be implemented by the context the fragment attaches to, or the listener lookup throws.
     */
    interface MarketingOptInListener {
        fun onOptInCompleted()
    }
}
