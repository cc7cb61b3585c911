/*
 * Shows an edit screen for one currency-valued account field. Injection and view model creation
 * happen in onAttach, the views are wired in onViewCreated, and each view data emission arrives in
 * onNext, which fills the texts, hint and update button. Two text watchers share the input field:
 * one hands the text to the view model, the other formats the typed amount. Pressing update asks
 * the view model to patch the personal detail and then hides the keyboard.
 */
package com.zaltelor.mobile.account.inputfields.currency.presentation.view

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.personaldetails.editfield.CurrencyFieldViewModel
import com.zaltelor.mobile.account.inputfields.presentation.view.AccountInputFieldFragment
import com.zaltelor.mobile.account.viewdata.AccountCurrencyInputFieldViewData
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.i.currencyinput.CurrencyInputWatcher
import com.zaltelor.mobile.i.currencyinput.createPriceFormatter
import com.zaltelor.mobile.i.currencyinput.toInputView
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_currency.*

class AccountCurrencyInputFragment : AccountInputFieldFragment<AccountCurrencyInputFieldViewData, String>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<CurrencyFieldViewModel>

    @Inject
    lateinit var currencyUtil: PriceFormatter

    override val layoutResource: Int
        get() = R.layout.fragment_account_currency

    override val editableId: String
        get() = arguments?.let { AccountCurrencyInputFragmentArgs.fromBundle(it) }!!.editableId

    override fun onAttach(context: Context) {
        // Injection runs before obtainViewModel because the lateinit factory it needs is unset
        // until then.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(
            factory,
            CurrencyFieldViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.addTopPaddingForStatusBar()
        // Lets links in the description text respond to taps.
        description.movementMethod = LinkMovementMethod.getInstance()

        // Sends the whole field text to the view model after every change, whether typed or set by
        // setText in onNext.
        editableField.addTextChangedListener(CallbackTextWatcher(afterTextChangedListener = { text ->
            viewModel.updateItem(text.toString())
        }))

        // The formatter pairs the device's default locale with the currency of the injected
        // PriceFormatter.
        editableField.addTextChangedListener(
            CurrencyInputWatcher(
                toInputView(editableField),
                createPriceFormatter(Locale.getDefault(), currencyUtil.currency)
            )
        )
    }

    override fun onNext(data: AccountCurrencyInputFieldViewData) {
        toolbar.title = data.title
        title.text = data.title
        data.description?.let { description.text = it }
        data.disclaimer?.let { disclaimer.text = it }
        updateButton.isEnabled = data.isUpdateButtonEnabled
        // The listener is set again on every emission; setOnClickListener replaces the previous
        // one, so only one stays attached.
        updateButton.setOnClickListener {
            viewModel.patchPersonalDetail()
            hideKeyboard()
        }

        // Null hint, description or disclaimer values leave the text from an earlier emission in
        // place.
        data.hint?.let { editableField.hint = it }
        // The field is only overwritten when the data asks for it, so ordinary emissions do not
        // replace what the user is typing; a null originalValue passes null and clears the field.
        if (data.updateTextValue)
            editableField.setText(data.originalValue?.toString())
    }
}
