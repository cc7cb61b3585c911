/*
 * Base fragment for editing one account field identified by editableId. Subclasses must assign
 * viewModel before onViewCreated, because that method requests the field and subscribes to
 * viewData, passing each value to the subclass onNext, and to dialogData, which onNextEvent
 * handles. onResume reports the page opening to sectionAnalytics under the same id. Dialog events
 * drive the update button's loading state and can close the screen.
 */
package com.zaltelor.mobile.account.inputfields.presentation.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.inputfields.presentation.AccountInputFieldContract
import com.zaltelor.mobile.account.viewdata.InputFieldViewData
import com.zaltelor.mobile.account.viewdata.DialogCancelled
import com.zaltelor.mobile.account.viewdata.DialogDismissed
import com.zaltelor.mobile.account.viewdata.DialogEvent
import com.zaltelor.mobile.account.viewdata.ErrorDialog
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_list.*

abstract class AccountInputFieldFragment<DataType : InputFieldViewData, Item> : BaseFragment() {

    // Being lateinit, reading it before a subclass sets it throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: AccountInputFieldContract<DataType, Item>

    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    abstract fun onNext(data: DataType)

    abstract val editableId: String

    private fun onNextEvent(state: Event<out DialogEvent>) {
        // A null from getContentIfNotHandled takes the no-op branch, so only events that yield
        // content change the button or navigation.
        when (val unwrappedState = state.getContentIfNotHandled()) {
            is ErrorDialog -> {
                updateButton.setLoading(true)
                showErrorDialog(unwrappedState)
                updateButton.setLoading(false)
            }
            DialogDismissed -> {
                updateButton.setLoading(true)
            }
            DialogCancelled -> {
                updateButton.setLoading(false)
                // Cancel leaves this screen and returns to the previous destination.
                findNavController().popBackStack()
            }
            null -> Unit
        }
    }

    private fun showErrorDialog(error: ErrorDialog) {
        // With no attached context the dialog is not shown; the positive button's null listener
        // just dismisses it.
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(error.title)
                setMessage(error.message)
                setPositiveButton(error.positiveLabel, null)
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        sectionAnalytics.openDynamicPage(editableId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden first so it does not stay open over the previous screen.
        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            findNavController().navigateUp()
        }
        toolbar.addTopPaddingForStatusBar()

        // The fetch starts before subscribing; its results arrive through viewData.
        viewModel.fetchField(editableId)

        viewModel.viewData.observeResourceCallbacks(
            this,
            onNext = ::onNext
        )

        viewModel.dialogData.observeWithOwner(this, ::onNextEvent)
    }

}
