/*
 * Drives an account-deletion screen: it exposes view state for a checkbox and a call-to-action
 * button, plus one-shot status events. The screen toggles the button through updateCtaState.
 * deleteAccount locks the controls, clears the profile and then logs out, emits an event for the
 * outcome, and finally unlocks the controls.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.DeleteAccountViewData
import com.zaltelor.mobile.account.main.presentation.view.event.StatusIdle
import com.zaltelor.mobile.account.main.presentation.view.event.StatusReady
import com.zaltelor.mobile.account.main.presentation.view.event.ViewStatus
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.profile.domain.ProfileClearer
import com.zaltelor.mobile.session2.LogoutUseCase
import io.reactivex.Completable

class DeleteAccountViewModel(
    private val deleteAccountUseCase: ProfileClearer,
    private val logoutUseCase: LogoutUseCase,
) : DisposableViewModel() {

    private val viewDataLiveData = MutableLiveData<DeleteAccountViewData>()

    private val eventsLiveData = MutableLiveData<Event<ViewStatus>>()

    val events: LiveData<Event<ViewStatus>>
        get() = eventsLiveData

    val viewData: LiveData<DeleteAccountViewData>
        get() = viewDataLiveData

    /**
     * The checkbox stays usable while the button is hidden and inactive; updateCtaState(false)
     * selects this state.
     */
    private fun buildLoadingViewData(): DeleteAccountViewData {
        return DeleteAccountViewData(
            checkBoxIsEnabled = true,
            ctaIsEnabled = false,
            ctaIsVisible = false,
            ctaIsLoading = false,
        )
    }

    private fun buildEnabledViewData(): DeleteAccountViewData {
        return DeleteAccountViewData(
            checkBoxIsEnabled = true,
            ctaIsEnabled = true,
            ctaIsVisible = true,
            ctaIsLoading = false,
        )
    }

    private fun buildDisabledViewData(): DeleteAccountViewData {
        return DeleteAccountViewData(
            checkBoxIsEnabled = false,
            ctaIsEnabled = false,
            ctaIsVisible = true,
            ctaIsLoading = true,
        )
    }

    fun updateCtaState(enable: Boolean) {
        viewDataLiveData.value = if (enable) buildEnabledViewData() else buildLoadingViewData()
    }

    fun deleteAccount() {
        // Set with value, so deleteAccount must run on the main thread; the callbacks below use
        // postValue because the chain may finish on another thread.
        viewDataLiveData.value = buildDisabledViewData()
        // defer stops logoutUseCase.logout() from being called until profile clearing completes,
        // so a failed clearing never starts logout.
        deleteAccountUseCase.execute()
            .andThen(Completable.defer { logoutUseCase.logout() })
            .doOnComplete {
                eventsLiveData.postValue(Event(StatusReady))
            }
            .doOnError {
                // A failure in either step lands here, posting StatusIdle instead of StatusReady.
                eventsLiveData.postValue(Event(StatusIdle))
            }
            .doOnTerminate {
                // Runs after both success and error, so the button is re-enabled either way.
                viewDataLiveData.postValue(buildEnabledViewData())
            }
            .subscribeEmpty()
            .bind()
    }
}
