/*
 * Loads personal details, maps them to cells and exposes the result and any navigation requests as
 * LiveData for the details screen. Nothing loads until loadPersonalDetails is called. Until the
 * source emits, viewData stays at its initial Loading state, and then onUpdate posts Data or
 * onError posts Error. navigateToPage turns the edit page attached to a tapped cell into a
 * Navigate event, carrying the bundle its target input screen reads.
 */
package com.zaltelor.mobile.personaldetails.presentation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.inputfields.currency.presentation.view.AccountCurrencyInputFragmentArgs
import com.zaltelor.mobile.account.inputfields.email.presentation.view.AccountEmailInputFragmentArgs
import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragmentArgs
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.settings2.PersonalDetailsSource
import com.zaltelor.mobile.personaldetails.mapper.PersonalDetailMapper
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCellViewData
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCurrencyEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsEmailEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsFlowEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsListEditPage
import com.zaltelor.mobile.accountdetails.model.Navigate
import com.zaltelor.mobile.accountdetails.model.AccountDetailsNavigation
import com.zaltelor.mobile.accountdetails.model.AccountDetailsViewData

class PersonalDetailViewModel(
    private val getPersonalDetailUseCase: PersonalDetailsSource,
    private val analytics: CrashReporter,
    private val resourceProvider: ResourceProvider,
    private val mapper: PersonalDetailMapper,
) : DisposableViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before anything has been emitted.
     */
    val viewData: MutableLiveData<Resource<AccountDetailsViewData>> = MutableLiveData(Resource.Loading())

    /**
     * Holds no initial value, so observers receive nothing until the first navigation request is
     * posted.
     */
    val navigationEvents: MutableLiveData<Event<AccountDetailsNavigation>> = MutableLiveData()

    /**
     * Each emission is mapped to cells by the mapper and then posted by onUpdate. A failure goes
     * to onError.
     */
    fun loadPersonalDetails() {
        getPersonalDetailUseCase.getPersonalDetails()
            .map(mapper::mapToItems)
            .subscribe(::onUpdate, ::onError)
            .bind()
    }

    fun navigateToPage(page: AccountDetailsEditPage) {
        // Email, list and currency pages pass their editableId through the matching input
        // fragment's args class. Flow pages pass no arguments and rely only on their navigation
        // id.
        val args: Bundle? = when (page) {
            is AccountDetailsEmailEditPage -> AccountEmailInputFragmentArgs(page.editableId).toBundle()
            is AccountDetailsListEditPage -> AccountListInputFragmentArgs(page.editableId).toBundle()
            is AccountDetailsCurrencyEditPage -> AccountCurrencyInputFragmentArgs(page.editableId).toBundle()
            is AccountDetailsFlowEditPage -> null
        }

        // The navigationId comes from the page itself. A flow page built for a flow id with no
        // graph therefore carries -1 here.
        val destination = Navigate(page.navigationId, args)
        // postValue can be called from any thread, and LiveData delivers the value on the main
        // thread.
        navigationEvents.postValue(Event(destination))
    }

    /**
     * The failure is recorded as non-fatal before the screen is switched to an Error resource
     * holding the same throwable.
     */
    private fun onError(e: Throwable) {
        analytics.recordNonFatal(e)
        viewData.postValue(Resource.Error(e))
    }

    /**
     * The title is read from resources on every update and paired with the freshly mapped items.
     */
    private fun onUpdate(items: List<AccountDetailsCellViewData>) {
        val title = resourceProvider.getString(Strings2.my_details_title)
        viewData.postValue(Resource.Data(AccountDetailsViewData(title, items)))
    }
}
