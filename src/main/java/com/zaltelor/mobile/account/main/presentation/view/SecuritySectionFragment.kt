/*
 * The account security section, built on SectionFragment. Its presenter comes from an injected
 * factory, and it reports opening account security on each resume. It also listens for
 * recent-changes events and passes the hidden flag to the hosting activity when that activity is a
 * ToggleListener.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.RecentChangesState
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountSecurityViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import javax.inject.Inject

class SecuritySectionFragment : SectionFragment<AccountSecurityViewModel>() {

    @Inject
    lateinit var factory: ViewModelFactory<AccountSecurityViewModel>

    /**
     * Lazy, so the factory is read only on first use in the base onViewCreated, by which time
     * onAttach has injected it.
     */
    override val presenter: AccountSecurityViewModel by lazy {
        obtainViewModel(factory, AccountSecurityViewModel::class.java)
    }

    override val trackingAction = SectionAnalytics::openAccountSecurity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.recentsEventLiveData.observeWithOwner(this, ::onEvent)
    }

    /**
     * Only HiddenFromRecentChanged is handled. If the activity is not a ToggleListener, the change
     * is dropped.
     */
    private fun onEvent(event: Event<RecentChangesState>) {
        event.getContentIfNotHandled()?.let { state ->
            when (state) {
                is RecentChangesState.HiddenFromRecentChanged -> (activity as? ToggleListener)?.onToggled(state.isHidden)
            }
        }
    }
}
