/*
 * Shows the options for one editable account field, lets the user pick one and submit it.
 * Injection runs in onAttach, which then obtains the presenter as viewModel; the base class later
 * observes it and calls onNext with each view-data update. Taps on a row go to
 * viewModel.updateItem, and the update button calls patchPersonalDetail.
 */
package com.zaltelor.mobile.account.inputfields.list.presentation.view

import android.content.Context
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.api.domain.model.Option
import com.zaltelor.mobile.account.presenter.AccountListInputFieldPresenter
import com.zaltelor.mobile.account.viewdata.AccountListInputFieldViewData
import com.zaltelor.mobile.account.inputfields.presentation.view.AccountInputFieldFragment
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_list.*

class AccountListInputFragment : AccountInputFieldFragment<AccountListInputFieldViewData, Option>(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<AccountListInputFieldPresenter>

    // Lazy so that viewModel::updateItem is bound only on first use, after onAttach has assigned
    // viewModel.
    private val delegatesAdapter by lazy { DelegateManager(AccountListAdapterDelegate(viewModel::updateItem)) }
    private val recyclerAdapter by lazy { DelegateAdapter(delegatesAdapter) }

    override val layoutResource: Int
        get() = R.layout.fragment_account_list

    override val editableId: String
        get() = arguments?.let { AccountListInputFragmentArgs.fromBundle(it) }!!.editableId

    override fun onAttach(context: Context) {
        // The lateinit factory must be set here before it is used to obtain the viewModel below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, AccountListInputFieldPresenter::class.java)
    }

    override fun onNext(data: AccountListInputFieldViewData) {
        toolbar.title = data.title

        updateButton.isEnabled = data.isUpdateButtonEnabled

        updateButton.setOnClickListener {
            viewModel.patchPersonalDetail()
        }

        recyclerView.adapter = recyclerAdapter
        recyclerAdapter.setItems(data.options)
        recyclerAdapter.notifyDataSetChanged()
    }

}
