/*
 * Shows a timed transfer screen before a web offer opens. The parcel from the fragment arguments
 * fills the images and texts and supplies the duration and ids that start the countdown in
 * CountdownViewModel. The view model's timeLeft drives the countdown label, and its events pick
 * the exit: a completed countdown opens the web offer through the Navigator, while an aborted one
 * navigates up. Injection happens in onAttach and parcel is read in onCreate, both before
 * onViewCreated uses them.
 */
package com.zaltelor.mobile.offers.transfer.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.utils.text.bold
import com.zaltelor.mobile.core.utils.text.concat
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.offers.transfer.presentation.data.TransferFragmentParcel
import com.zaltelor.mobile.transfer.R
import com.zaltelor.mobile.countdown2.CountdownViewModel
import com.zaltelor.mobile.countdown.state.CountdownAborted
import com.zaltelor.mobile.countdown.state.CountdownCompleted
import com.zaltelor.mobile.countdown.state.CountdownState

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class OffersTransferFragment : BaseFragment(), FullscreenConfigProvider, WebViewListener {
    @Inject
    lateinit var screenNavigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CountdownViewModel>
    lateinit var viewModel: CountdownViewModel
    private val glide by lazy { Glide.with(this) }
    override val layoutResource: Int = R.layout.fragment_offers_transfer
    private lateinit var parcel : TransferFragmentParcel

    override val fullscreenConfiguration =
        FullscreenConfig(
            false, false, R.color.pickled_bluewood
        )

    override fun onAttach(context: Context) {
        // Sets the lateinit screenNavigator and viewModelFactory before any later callback reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments or no TransferFragmentParcel under this key;
        // onViewCreated and onEvent rely on parcel being set here.
        parcel = arguments!!.getParcelable<TransferFragmentParcel>("KEY_TRANSFER_PARCEL")!!
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(viewModelFactory, CountdownViewModel::class.java)
        // offerId is forced non-null, so an offer without an id fails as soon as the view is
        // created.
        viewModel.startCountdown(parcel.duration, parcel.offerData.verticalId, parcel.offerData.offerId!!)

        viewModel.events.observeWithOwner(this, ::onEvent)

        // This fragment navigates up only from onEvent on CountdownAborted or from onDismiss, so
        // this click leaves the screen only through an event the view model emits.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.cancelCountdown()
        }

        glide.load(parcel.primaryImage)
            .into(requireView().findViewById<ImageView>(R.id.cardImageView))

        requireView().findViewById<TextView>(R.id.transferDescription).text = parcel.description

        // Without a secondary image, the view is removed from the layout with GONE rather than
        // left blank.
        if (parcel.secondaryImage != null) {
            glide.load(parcel.secondaryImage)
                .into(view.findViewById<ImageView>(R.id.secondaryImageView))
        } else {
            view.findViewById<ImageView>(R.id.secondaryImageView).visibility = View.GONE
        }


        // A null disclaimer leaves the text view empty.
        requireView().findViewById<TextView>(R.id.disclaimerTextView).text = parcel.disclaimer

        // Reports the countdown as finished to the view model at once, without waiting for
        // timeLeft.
        view.findViewById<CSTertiaryButton>(R.id.ctaButton).setOnClickListener {
            viewModel.onCountdownFinished()
        }

        viewModel.timeLeft.observeWithOwner(this, ::onCountdownChange)
    }

    /**
     * Called for every timeLeft value. For example, time 5 gives the copy, a space, then the
     * time-left string formatted with 5, in bold.
     */
    private fun onCountdownChange(time: Int) {
        requireView().findViewById<TextView>(R.id.countdownTextView).text =
            concat(
                getString(R.string.offers_transfer_countdown_copy),
                " ",
                bold(getString(R.string.offers_transfer_countdown_time_left, time)))
    }

    private fun onEvent(event: Event<CountdownState>) {
        // when is a statement here, so null content or any other state does nothing.
        when(event.getContentIfNotHandled()) {
            is CountdownCompleted -> screenNavigator.openWebOffer(parcel.destination, parcel.destinationTitle, parcel.offerData)
            is CountdownAborted -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun onPause() {
        // Pairs with toggleCountdown in onResume, so the view model is told each time the fragment
        // leaves the foreground and returns to it.
        viewModel.pauseCountdown()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.toggleCountdown()
    }

    override fun onDismiss() {
        // Unlike the toolbar, dismissing cancels the countdown and then navigates up directly.
        viewModel.cancelCountdown()
        findNavController().navigateUp()
    }

}
