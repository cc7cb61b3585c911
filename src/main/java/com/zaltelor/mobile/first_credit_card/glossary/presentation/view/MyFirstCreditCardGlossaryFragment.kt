/*
 * Shows the first credit card glossary as a fragment whose layout comes from layoutResource. Once
 * the view exists, it pads the toolbar with addTopPaddingForStatusBar. The close button pops the
 * navigation back stack, which returns to whatever destination opened the glossary.
 */
package com.zaltelor.mobile.first_credit_card.glossary.presentation.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.first_credit_card.R
import kotlinx.android.synthetic.main.fragment_first_credit_card_glossary.*

class MyFirstCreditCardGlossaryFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_first_credit_card_glossary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            addTopPaddingForStatusBar()
        }

        closeBtn.setOnClickListener { findNavController().popBackStack() }
    }
}
