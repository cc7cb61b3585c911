/*
 * Backs a screen for adding or deleting the user's phone number. It holds the number being edited
 * and exposes the screen state and one-off events as LiveData. start loads the profile and seeds
 * the number, using a default country code when the profile has none. Later edits from
 * onNumberChanged and onCountryCodeChanged go through setPhoneNumber, which rebuilds the input and
 * button state. addPhoneNumber and deletePhoneNumber send the current number to their use cases,
 * post Loading and then either an error state or a success event, and clear cached details on
 * success.
 */
package com.zaltelor.mobile.phonenumber.verification

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.CtaStatus
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.PhoneNumberViewEvent
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyNumberViewData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod
import com.zaltelor.mobile.profile.domain.AddPhoneNumberUseCase
import com.zaltelor.mobile.profile.domain.PhoneNumberSubmitter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.settings.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.settings2.CacheClearTask

class PhoneNumberViewModel(
    private val resourceProvider: ResourceProvider,
    private val sectionAnalytics: SectionAnalytics,
    private val phoneNumberUtils: PhoneNumberFormatter,
    private val getProfileUseCase: ProfileUseCase,
    private val addPhoneNumberUseCase: AddPhoneNumberUseCase,
    private val deletePhoneNumberUseCase: PhoneNumberSubmitter,
    private val invalidateDynamicDetailsUseCase: CacheClearTask
) : DisposableViewModel() {

    /**
     * Carries one-off navigation and dialog events. Nearly every write uses postValue, so it can
     * be made off the main thread.
     */
    private val events = MutableLiveData<Event<PhoneNumberViewEvent>>()
    private val viewData = MutableLiveData<Resource<VerifyNumberViewData>>()

    /**
     * Is null until start or the first edit seeds it. addPhoneNumber and deletePhoneNumber
     * force-unwrap it, so they must not run before then.
     */
    private var phoneNumber: PhoneNumber? = null
    /**
     * Only start sets these two flags, and nothing resets them to false. buildViewState reads both
     * to decide which buttons and whether the input are available.
     */
    private var hasProfilePhone = false
    private var isVerified = false

    fun getEvents(): LiveData<Event<PhoneNumberViewEvent>> = events

    fun getViewData(): LiveData<Resource<VerifyNumberViewData>> = viewData

    fun getSpanClickListener() = spanClickListener

    fun getPhoneNumber() = phoneNumber

    /**
     * A blank resource string becomes null, so an empty default is treated as no default country
     * code.
     */
    private val defaultCountryCode: String? by lazy {
        resourceProvider.getString(R.string.default_country_calling_code).takeIf { it.isNotBlank() }
    }

    /**
     * Returns a three-state answer: null when either part is null or blank, otherwise the
     * formatter's verdict. For example, country code "44" with number "" gives null, which shows
     * no error but keeps the add button disabled.
     */
    private fun isValidPhoneNumber(phoneNumber: PhoneNumber?) =
        phoneNumber?.let {
            if (it.countryCode.isNullOrBlank() || it.number.isNullOrBlank()) {
                null
            } else {
                phoneNumberUtils.isValidNumber(it.countryCode!!, it.number!!)
            }
        }

    // The first number only seeds the state; later changes refresh the view.
    private fun setPhoneNumber(newNumber: PhoneNumber?) {
        val number = phoneNumber
        // newNumber is never null when called from the edit handlers, so this else branch runs
        // only while no number is stored yet.
        if (newNumber != null && number != null) {
            val countryCodeChanged = number.countryCode != newNumber.countryCode
            phoneNumber = newNumber
            viewData.postValue(Resource.Data(buildViewState(newNumber)))

            // Only a country code change emits this event, because editing the digits copies the
            // old country code unchanged. Switching from "1" to "44" posts the code with a plus
            // prefix added by the formatter.
            if (countryCodeChanged) {
                events.postValue(
                    Event(
                        PhoneNumberViewEvent.CountryCodeSelection(
                            newNumber.countryCode?.let { phoneNumberUtils.ensurePlusPrefix(it) }
                        )
                    )
                )
            }
        } else {
            phoneNumber = newNumber
        }
    }

    private fun buildViewState(newNumber: PhoneNumber): VerifyNumberViewData {
        val isPhoneNumberValid = isValidPhoneNumber(newNumber)
        // Comparing with false and true keeps the null "incomplete" case apart: it raises no input
        // error and leaves add disabled.
        val showInvalid = isPhoneNumberValid == false
        val addButtonState = CtaStatus(
            isVisible = !isVerified,
            isEnabled = isPhoneNumberValid == true
        )
        val sendButtonState = CtaStatus(
            isVisible = isVerified,
            isEnabled = true
        )
        val deleteButtonState = CtaStatus(
            isVisible = hasProfilePhone && !isVerified,
            isEnabled = true
        )

        // A verified number is shown read-only: its only action is the primary delete.
        return VerifyNumberViewData(
            inputEnabled = !isVerified,
            inputError = showInvalid,
            primaryCtaSendCodeStatus = addButtonState,
            primaryCtaDeleteNumberStatus = sendButtonState,
            secondaryCtaDeleteNumberStatus = deleteButtonState
        )
    }

    private val spanClickListener = object : LinkClickMovementMethod.OnLinkClickListener {
        override fun onLinkClick(span: ClickableSpan) {
          // Only URLSpans are handled, and a non-URL span is ignored. These branches set
          // events.value directly, so the listener must be called on the main thread.
          when (val url = (span as? URLSpan)?.url) {
            null -> Unit
            "tnc" -> {
                sectionAnalytics.openTerms()
                events.value = Event(PhoneNumberViewEvent.TermsLinkClicked)
            }
            "pp" -> {
                sectionAnalytics.openPrivacyPolicy()
                events.value = Event(PhoneNumberViewEvent.PrivacyLinkClicked)
            }
            else -> throw IllegalArgumentException("Link not handled: $url")
          }
        }
    }

    /**
     * Precondition: the stored number and both of its parts must be non-null, or the force unwraps
     * throw before anything is bound. A valid number from isValidPhoneNumber meets this.
     */
    fun addPhoneNumber() =
        phoneNumber!!.let { number ->
            bind(
                addPhoneNumberUseCase.addPhoneNumber(
                    countryCode = number.countryCode!!,
                    phoneNumber = number.number!!
                )
                    .doOnSubscribe {
                        viewData.postValue(Resource.Loading())
                    }
                    .subscribe(
                        {
                            // The success event carries the number captured when the call started,
                            // so edits made during the request do not change what is reported.
                            invalidateDynamicDetailsUseCase.execute()
                            events.postValue(
                                Event(
                                    PhoneNumberViewEvent.AddNumberSuccess(
                                        it.coolDownSeconds,
                                        number.countryCode,
                                        number.number
                                    )
                                )
                            )
                        },
                        {
                            // A failure goes to the view data, not the event stream, so the screen
                            // leaves Loading for an error state.
                            viewData.postValue(Resource.Error(it))
                        }
                    )
            )
        }

    /**
     * Has the same preconditions and Loading/Error flow as addPhoneNumber. On success it clears
     * cached details and posts DeleteRequest.
     */
    fun deletePhoneNumber() =
        phoneNumber!!.let { number ->
            bind(
                deletePhoneNumberUseCase.submitPhoneNumber(
                    code = number.countryCode!!,
                    number = number.number!!
                )
                    .doOnSubscribe {
                        viewData.postValue(Resource.Loading())
                    }.subscribe(
                        {
                            invalidateDynamicDetailsUseCase.execute()
                            events.postValue(Event(PhoneNumberViewEvent.DeleteRequest))
                        },
                        {
                            viewData.postValue(Resource.Error(it))
                        }
                    )
            )
        }

    /**
     * Only builds the dialog text and posts it as an event. The actual deletion waits until
     * deletePhoneNumber is called.
     */
    fun showDeleteConfirmation() {
        val title = resourceProvider.getString(
            R.string.phone_number_delete_confirmation_title
        )
        val message = resourceProvider.getString(
            R.string.phone_number_delete_confirmation_message
        )
        val positiveLabel = resourceProvider.getString(
            R.string.phone_number_delete_confirmation_positive_label
        )
        events.postValue(
            Event(
                PhoneNumberViewEvent.DeleteNumberConfirmation(title, message, positiveLabel)
            )
        )
    }

    fun onNumberChanged(number: String?) {
        // If nothing is stored yet, this creates a number with no country code. Otherwise it keeps
        // the current code and replaces only the digits.
        val newNumber = phoneNumber?.copy(number = number) ?: PhoneNumber(countryCode = null, number = number)
        setPhoneNumber(newNumber)
    }

    fun onCountryCodeChanged(code: String) {
        // Mirrors onNumberChanged: it keeps any digits already typed and replaces only the country
        // code.
        val newNumber = phoneNumber?.copy(countryCode = code) ?: PhoneNumber(countryCode = code, number = null)
        setPhoneNumber(newNumber)
    }

    fun start() = bind(
        getProfileUseCase.getProfile(useCache = true)
            .doOnSubscribe { viewData.postValue(Resource.Loading()) }
            .doOnError { viewData.postValue(Resource.Error(it)) }
            .doOnSuccess {
                // The flags change only when the profile has a phone number, so with no profile
                // number both stay false.
                it.phoneNumber?.let { phoneNumber ->
                    hasProfilePhone = true
                    isVerified = phoneNumber.isVerified
                }
                val number = PhoneNumber(
                    it.phoneNumber?.countryCode ?: defaultCountryCode,
                    it.phoneNumber?.number
                )
                // Seeds the number only if the user has not typed yet, so edits made while the
                // profile loads are kept. Seeding changes no view data, because setPhoneNumber
                // only stores the first number.
                if (getPhoneNumber() == null) {
                    setPhoneNumber(number)
                }
                // The initial value shown is the user's edit if one exists, otherwise the profile
                // number with its default country code.
                val phoneNumber = getPhoneNumber() ?: number
                events.postValue(
                    Event(
                        PhoneNumberViewEvent.InitialValue(
                            countryCode = phoneNumber.countryCode?.let {
                                phoneNumberUtils.ensurePlusPrefix(it)
                            },
                            number = phoneNumber.number
                        )
                    )
                )
            }.subscribeEmpty()
    )

    data class PhoneNumber(
        val countryCode: String?,
        val number: String?
    )
}
