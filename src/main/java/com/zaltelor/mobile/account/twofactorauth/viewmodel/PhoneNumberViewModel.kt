/*
 * Drives a screen where the user enters a country calling code and phone number to turn on SMS
 * two-factor authentication. start seeds the number from the profile, the update methods keep one
 * PhoneNumber in selectedPhoneNumber and republish validation through viewData, and
 * confirmPhoneNumber sends the stored pair to the two-factor use case. One-off outcomes go out as
 * Event values on navigationEvents: the initial number, a changed country code, link taps and a
 * successful request. Loading and failure of the request go through viewData.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CountryCodeState
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyNumberViewData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod
import com.zaltelor.mobile.profile.domain.ProfileUseCase

class PhoneNumberViewModel(
    private val sectionAnalytics: SectionAnalytics,
    private val phoneNumberUtils: PhoneNumberFormatter,
    private val getProfileUseCase: ProfileUseCase,
    private val twoFactorAuthenticationUseCase: TwoFactorAuth,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {

    /**
     * Carries validation results and the loading or error state of confirmPhoneNumber; a
     * successful confirmation is not posted here.
     */
    private val viewState = MutableLiveData<Resource<VerifyNumberViewData>>()
    private val navigationEventsMutable = MutableLiveData<Event<CountryCodeState>>()

    val navigationEvents: LiveData<Event<CountryCodeState>>
        get() = navigationEventsMutable

    /**
     * Each handled link target triggers an analytics call plus a navigation event; it sets the
     * value directly rather than posting, so LiveData requires a main-thread call.
     */
    val linkSpanHandler = object : LinkClickMovementMethod.OnLinkClickListener {
        override fun onLinkClick(span: ClickableSpan) {
            when (val url = (span as? URLSpan)?.url) {
                "tnc" -> {
                    sectionAnalytics.openTerms()
                    navigationEventsMutable.value = Event(CountryCodeState.Loading)
                }
                "pp" -> {
                    sectionAnalytics.openPrivacyPolicy()
                    navigationEventsMutable.value = Event(CountryCodeState.Error)
                }
                // Spans without a URL are ignored
                null -> Unit
                else -> {
                    // Any URL other than the two handled ones throws from the click handler.
                    throw IllegalArgumentException("Link not handled: $url")
                }
            }
        }
    }

    val currentPhoneNumber get() = selectedPhoneNumber
    val viewData: LiveData<Resource<VerifyNumberViewData>>
        get() = viewState

    private var selectedPhoneNumber: PhoneNumber? = null

    fun confirmPhoneNumber() {
        // Precondition: both the country code and the number must have been set, otherwise these
        // assertions throw before any request is made.
        val selectedPhoneNumber = selectedPhoneNumber!!
        val countryCode = selectedPhoneNumber.countryCode!!
        val number = selectedPhoneNumber.number!!

        twoFactorAuthenticationUseCase.initEnableSms(countryCode, number)
            .doOnSubscribe {
                // The loading state is posted on subscribe, before the request runs; the success
                // response goes to navigationEvents, not viewData.
                viewState.postValue(Resource.Loading())
            }
            .doOnError { error ->
                viewState.postValue(Resource.Error(error))
            }
            .doOnSuccess { response ->
                navigationEventsMutable.postValue(
                    Event(
                        CountryCodeState.Success(
                            initialCoolDownSeconds = response.coolDownSeconds,
                            state = response.state,
                            countryCode = countryCode,
                            phoneNumber = number
                        )
                    )
                )
            }
            .subscribeEmpty()
            .bind()
    }

    fun updateCountryCode(code: String) {
        // Keeps any number already typed and replaces only the code; with nothing stored yet, the
        // number starts as null.
        val phoneNumber = selectedPhoneNumber?.copy(countryCode = code)
            ?: PhoneNumber(countryCode = code, number = null)
        updatePhoneNumber(phoneNumber)
    }

    fun updateVerificationCode(number: String?) {
        val phoneNumber = selectedPhoneNumber?.copy(number = number)
            ?: PhoneNumber(countryCode = null, number = number)
        updatePhoneNumber(phoneNumber)
    }

    fun start() {
        // useCache = false fetches a fresh profile on every start call.
        getProfileUseCase.getProfile(useCache = false)
            .doOnSuccess {
                // The profile's code wins; otherwise the resource default is used, which is null
                // when that string is blank.
                val initialPhoneNumber = PhoneNumber(
                    countryCode = it.phoneNumber?.countryCode
                        ?: defaultCountryCallingCode,
                    number = it.phoneNumber?.number
                )
                // Seeds only when the user has entered nothing yet, so input typed while the
                // profile loads is kept and shown.
                if (currentPhoneNumber == null) updatePhoneNumber(initialPhoneNumber)
                val phoneNumber = currentPhoneNumber ?: initialPhoneNumber
                navigationEventsMutable.postValue(
                    Event(
                        CountryCodeState.InitialPhone(
                            countryCode = phoneNumber.countryCode?.let { phoneNumberUtils.ensurePlusPrefix(it) },
                            number = phoneNumber.number
                        )
                    )
                )
            }
            .subscribeEmpty()
            .bind()
    }

    private fun validatePhoneNumber(phoneNumber: PhoneNumber?): Boolean? {
        val countryCode = phoneNumber?.countryCode
        val number = phoneNumber?.number
        // Null means incomplete input rather than invalid input, so no error is shown until both
        // parts are filled.
        return if (countryCode.isNullOrBlank() || number.isNullOrBlank()) {
            null
        } else {
            phoneNumberUtils.isValidNumber(countryCode, number)
        }
    }

    /**
     * For example, updateCountryCode("44") with nothing stored only saves ("44", null). A
     * following updateVerificationCode("7700") posts view data for ("44", "7700") but no
     * CountryCodeSelection, since the code is unchanged.
     */
    private fun updatePhoneNumber(phoneNumber: PhoneNumber?) {
        if (phoneNumber == null || selectedPhoneNumber == null) {
            selectedPhoneNumber = phoneNumber
            return
        }
        // Compared before the field is overwritten, so it measures the change against the previous
        // value.
        val countryCodeChanged = selectedPhoneNumber?.countryCode != phoneNumber.countryCode
        selectedPhoneNumber = phoneNumber
        viewState.postValue(Resource.Data(buildViewState(phoneNumber)))
        // The plus prefix is applied only to the emitted event; the stored code stays as entered.
        if (countryCodeChanged) {
            navigationEventsMutable.postValue(
                Event(
                    CountryCodeState.CountryCodeSelection(
                        phoneNumber.countryCode?.let { phoneNumberUtils.ensurePlusPrefix(it) }
                    )
                )
            )
        }
    }

    /**
     * Null validation gives neither an error nor an enabled button; false shows an error; true
     * enables the button.
     */
    private fun buildViewState(phoneNumber: PhoneNumber?): VerifyNumberViewData {
        val isValidNumber = validatePhoneNumber(phoneNumber)
        return VerifyNumberViewData(
            inputError = isValidNumber != null && !isValidNumber,
            ctaEnabled = isValidNumber == true
        )
    }

    private val defaultCountryCallingCode by lazy {
        resourceProvider.getString(
            R.string.default_country_calling_code
        ).takeIf { it.isNotBlank() }
    }

    data class PhoneNumber(
        val countryCode: String?,
        val number: String?
    )
}
