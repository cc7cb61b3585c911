/*
 * Drives the change-password screen: start posts the form data (the market's password regex and
 * two field error messages), and changePassword runs the use case while posting a loading state,
 * then a success or failure dialog, then the form data again. Dialogs and form state travel on
 * separate LiveData streams, with each dialog wrapped in a fresh Event. start must be called for
 * the form to show anything, since formData begins with no value.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordDialog
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordFailed
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordSuccess
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordViewData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.profile.domain.ChangePasswordUseCase
import com.zaltelor.mobile.profile.domain.verification.ChangePasswordError
import com.zaltelor.mobile.profile.domain.verification.ChangePasswordErrorItemResponseData
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class ChangePasswordViewModel(
    private val resourceProvider: ResourceProvider,
    private val changePasswordUseCase: ChangePasswordUseCase,
    marketConfigurationProvider: ConfigurationProvider
) : DisposableViewModel(), HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private val dialogData = MutableLiveData<Event<ChangePasswordDialog>>()
    private val formData = MutableLiveData<Resource<ChangePasswordViewData>>()

    /**
     * Read once at construction from the market configuration, so every form posted by this
     * instance carries the same regex.
     */
    private val marketPasswordRules = marketConfigurationProvider.features.accountSectionConfiguration.passwordValidator.regex

    val dialog: LiveData<Event<ChangePasswordDialog>>
        get() = dialogData

    val viewData: LiveData<Resource<ChangePasswordViewData>>
        get() = formData

    /**
     * Order matters: doOnError or doOnComplete posts the dialog before doAfterTerminate reposts
     * the form data, so the form leaves its loading state after both success and failure. The
     * returned Disposable is handed to bind.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        changePasswordUseCase
            .changePassword(oldPassword, newPassword)
            .doOnSubscribe { setLoadingState(createLoadingState()) }
            .doOnError { setDialog(createErrorDialog(it)) }
            .doOnComplete { setDialog(createSuccessDialog()) }
            .doAfterTerminate { generateViewData().post() }
            .subscribeEmpty()
            .let(::bind)
    }

    fun start() {
        generateViewData().post()
    }

    private fun createLoadingState() = Resource.Loading<ChangePasswordViewData>()

    /**
     * Builds a new instance on each call, resolving both error messages from resources each time.
     */
    private fun generateViewData() = ChangePasswordViewData(
        passwordRegex = marketPasswordRules,
        newPasswordOnErrorMessage = getString(Strings2.change_password_new_password_on_error),
        confirmPasswordOnErrorMessage = getString(Strings2.change_password_confirm_password_on_error)
    )

    /**
     * Any throwable that is not a ChangePasswordErrorItemResponseData, along with the Unknown error, falls
     * through to the generic error message.
     */
    private fun createErrorDialog(throwable: Throwable): ChangePasswordFailed {
        val exception = (throwable as? ChangePasswordErrorItemResponseData)?.error
        if (exception != null) {
            when (exception) {
                // Same title and button as the generic case; only the message changes, to say the
                // new password matches the old one.
                ChangePasswordError.IdenticalPasswords -> return ChangePasswordFailed(
                    title = getString(Strings2.change_password_dialog_error_title),
                    message = getString(Strings2.change_password_dialog_error_same_password_message),
                    positiveText = getString(Strings2.change_password_dialog_error_positive_button)
                )
                // A verification failure is shown as a wrong old password message.
                ChangePasswordError.ChangePasswordVerification -> return ChangePasswordFailed(
                    title = getString(Strings2.change_password_dialog_error_title),
                    message = getString(Strings2.change_password_dialog_error_invalid_old_password_message),
                    positiveText = getString(Strings2.change_password_dialog_error_positive_button)
                )
                ChangePasswordError.Unknown -> Unit
            }
        }

        return ChangePasswordFailed(
            title = getString(Strings2.change_password_dialog_error_title),
            message = getString(Strings2.change_password_dialog_error_message),
            positiveText = getString(Strings2.change_password_dialog_error_positive_button)
        )
    }

    private fun createSuccessDialog() = ChangePasswordSuccess(
        title = getString(Strings2.change_password_dialog_success_title),
        message = getString(Strings2.change_password_dialog_success_message),
        positiveText = getString(Strings2.change_password_dialog_success_positive_button)
    )

    /**
     * Each dialog gets its own Event wrapper, so posting the same kind of dialog twice still
     * produces two separate values.
     */
    private fun setDialog(state: ChangePasswordDialog) {
        dialogData.postValue(Event(state))
    }

    /**
     * Form data and the loading state share formData, so a posted Data value replaces Loading in
     * the same stream.
     */
    private fun ChangePasswordViewData.post() {
        setLoadingState(Resource.Data(this))
    }

    /**
     * postValue lets these updates come from whatever thread the use case's callbacks run on.
     */
    private fun setLoadingState(state: Resource<ChangePasswordViewData>) {
        formData.postValue(state)
    }
}
