/*
 * Builds the message shown when phone verification fails: the country code and number are joined
 * by PhoneNumberFormatter, put into a formatted string resource, parsed as HTML into a Spanned,
 * and published through viewData.
 */
package com.zaltelor.mobile.phonenumber.verification

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.binding.parseHtml
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.R.string as Strings

class PhoneNumberFailureViewModel(
    private val resourceProvider: ResourceProvider,
    private val phoneNumberUtils: PhoneNumberFormatter
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Spanned>()
    val viewData: LiveData<Spanned>
        get() = _viewData

    fun postVerificationFailure(countryCode: String?, phoneNumber: String?) {
        val phoneNumberFull = phoneNumberUtils.combine(countryCode, phoneNumber)
        val htmlWithBold = resourceProvider.getFormattedString(
            Strings.phone_number_verification_fail_message,
            phoneNumberFull
        )

        // setValue rather than postValue, so this must run on the main thread, and observers
        // receive the Spanned right away.
        _viewData.setValue(htmlWithBold.parseHtml())
    }
}
