/*
 * Drives the sign-up email screen. It collects an email, sends it to the sign-up use case, and
 * shows a market picker whose choice is saved through the market manager. The setup runs in a
 * fixed order: onAttach injects dependencies and binds the host listener, onCreate builds the
 * subscription container, reads the stored market and creates the text watcher, createContentView
 * inflates the form, and onViewCreated binds views, observes the view model and subscribes to
 * market changes. While a request runs, an undisposed requestDisposable disables the input and
 * mutes market updates. Results and failures come back on the main thread.
 */
package com.zaltelor.mobile.signup.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zaltelor.mobile.activities.NetworkStatusProvider;
import com.zaltelor.mobile.analytics.tracking.CrashReporter;
import com.zaltelor.mobile.authentication.domain.signup.InitiateSignUpUseCase;
import com.zaltelor.mobile.core.binding.FragmentExtensionsKt;
import com.zaltelor.mobile.market2.MarketManager;
import com.zaltelor.mobile.core.observe.ViewModelFactory;
import com.zaltelor.mobile.contextnotifications.ContextNotificationBaseFragment;
import com.zaltelor.mobile.contextnotifications.ContextNotificationModel;
import com.zaltelor.mobile.contextnotifications.ContextNotificationPresets;
import com.zaltelor.mobile.core.market.domain.data.MarketInfo;
import com.zaltelor.mobile.core.utils.AppLocales;
import com.zaltelor.mobile.design.button.dark.CSDarkPrimaryButton;
import com.zaltelor.mobile.resources10.ResourceIntegers;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.signup.picker.EmptyTextWatcher;
import com.zaltelor.mobile.market.switchmap.MarketViewModel;
import com.zaltelor.mobile.prospect.CreateProspectResponseDto;
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics;
import com.zaltelor.mobile.registration.analytics.RegistrationFailureReason;
import com.zaltelor.mobile.signup.view.data.MarketViewData;
import com.zaltelor.mobile.signup.view.data.SignUpViewData;
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper;
import com.zaltelor.mobile.signup.view.market.MarketSorter;
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported;
import com.makeramen.roundedimageview.RoundedImageView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

/**
 * The host activity must implement SignUpFragmentListener or onAttach throws. The market picker is
 * added as a child dialog and reports back through onMarketSelected.
 */
public class SignUpFragment extends ContextNotificationBaseFragment implements MarketPickerDialogFragment.SelectionListener {

    /**
     * These fields are set by AndroidSupportInjection.inject in onAttach and are null before then.
     * Package-private access lets SignUpFragmentFieldInjector assign them.
     */
    @Inject
    CrashReporter logger;

    @Inject
    MarketManager marketRepository;

    @Inject
    MarketSorter marketProvider;

    @Inject
    MarketViewDataMapper router;

    @Inject
    InitiateSignUpUseCase authenticationService;

    @Inject
    RegistrationAnalytics analytics;

    @Inject
    ViewModelFactory<MarketViewModel> viewModelFactory;

    /**
     * Set in onAttach and cleared in onDetach, so the notify paths check it for null before
     * calling the host.
     */
    private SignUpFragmentListener listener;

    /**
     * Created in onCreate and cleared in onDestroyView; a cleared composite still accepts new
     * subscriptions, so the next onViewCreated can add to it.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Handle of the current sign-up request, which isRequestInProgress treats as running while it
     * is non-null and not disposed. It is kept out of compositeDisposable so it can be disposed on
     * its own before a new request starts.
     */
    private Disposable requestDisposable;

    /**
     * The view fields below are bound in onViewCreated, except bottomBar and bottomBarActionText,
     * which createContentView binds.
     */
    FormInputView emailInput;

    CSDarkPrimaryButton continueButton;

    ProgressBar progressBar;

    RoundedImageView marketIcon;
    TextView marketName;
    TextView promiseSecurityText;
    TextView promiseTimeText;
    View promiseContainer;
    View marketContainer;

    View bottomBar;
    View bottomBarAction;
    TextView bottomBarActionText;

    private MarketViewModel signUpViewModel;

    /**
     * The market the picker opens on. It is read from the manager in onCreate and replaced by each
     * emission that marketConsumer accepts.
     */
    private MarketInfo.Market selectedMarket;

    /**
     * Created once in onCreate and attached to the email input in each onViewCreated.
     */
    private TextWatcher emailTextWatcher;

    public SignUpFragment() {
        // Required empty public constructor
    }

    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();

        return fragment;
    }

    private void notifyAccountExists(String email) {
        if (listener != null) {
            listener.showAccountExists(email);
        }
    }

    /**
     * Always tracks a GENERIC failure first. It then tells the host whether the throwable counts
     * as a network error or not; with no listener, only the tracking happens.
     */
    private void handleError(Throwable throwable) {
        analytics.trackSignUpFailed(RegistrationFailureReason.GENERIC);
        if (listener != null) {
            if (isNetworkError(throwable)) {
                listener.showNetworkError();
            } else {
                listener.showGenericError();
            }
        }
    }

    /**
     * Builds an error notification that closes on touch or back press and shows it through the
     * base class's showNotification.
     */
    private void showNotAllowedNotification() {
        ContextNotificationModel.ContextNotificationModelBuilder notificationModelBuilder = new ContextNotificationModel.ContextNotificationModelBuilder();
        notificationModelBuilder.setLayoutId(R.layout.context_notification_error);
        notificationModelBuilder.setMessageResId(R.string.not_allowed_message);
        notificationModelBuilder.setDismissTextResId(R.string.dismiss_button);
        notificationModelBuilder.setDismissOnTouch(true);
        notificationModelBuilder.setDismissOnBack(true);
        showNotification(notificationModelBuilder.build());
    }

    /**
     * The consumers and the observer are held as fields so one instance of each is reused by every
     * subscription. Each one only forwards to a handler method.
     */
    private Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            handleSignUpFailure(throwable);
        }
    };

    private Consumer<CreateProspectResponseDto> resultConsumer = new Consumer<CreateProspectResponseDto>() {
        @Override
        public void accept(CreateProspectResponseDto createProspectResponseDto) {
            handleCheckResult(createProspectResponseDto);
        }
    };

    private Consumer<MarketInfo> marketConsumer = new Consumer<MarketInfo>() {
        @Override
        public void accept(MarketInfo marketInfo) {
            // The market is stored first so the picker opens on it, then passed to the view model
            // to re-render the market row.
            selectedMarket = marketInfo.getMarket();
            signUpViewModel.selectMarket(selectedMarket);
        }
    };

    private Observer<SignUpViewData> viewStateObserver = new Observer<SignUpViewData>() {
        @Override
        public void onChanged(SignUpViewData signUpViewData) {
            renderViewState(signUpViewData);
        }
    };

    /**
     * Has three outcomes. A user who is not allowed gets a notification, a new prospect is
     * forwarded to the host, and an existing account triggers showAccountExists. For example,
     * allowed=true and hasAccount=false gives onProspectFound and a market reset, while
     * hasAccount=true skips the reset.
     */
    private void handleCheckResult(CreateProspectResponseDto createProspectResponseDto) {
        updateButtonState();
        if (!createProspectResponseDto.getAllowedUser()) {
            analytics.trackSignUpFailed(RegistrationFailureReason.USER_NOT_ALLOWED);
            showNotAllowedNotification();
            signUpViewModel.selectMarket(marketRepository.getMarket());
            return;
        }

        // The email is read back from the field, which setInputEnabled kept disabled while the
        // request ran.
        String typedEmail = emailInput.getText().toString();

        boolean restoreMarketSelection = true;
        if (!createProspectResponseDto.getProspectHasAccount()) {
            analytics.onProspectSignedUp(createProspectResponseDto.getProspectId());
            if (listener != null) {
                listener.onProspectFound(typedEmail, createProspectResponseDto);
            }
        } else {
            analytics.trackSignUpFailed(RegistrationFailureReason.PROSPECT_HAS_ACCOUNT);
            restoreMarketSelection = false;
            notifyAccountExists(typedEmail);
        }
        if (restoreMarketSelection) {
            signUpViewModel.selectMarket(marketRepository.getMarket());
        }
    }

    /**
     * An unsupported version only shows the force-update notification; it is neither recorded as
     * non-fatal nor tracked as a failure. Every other error is recorded, resets the market row
     * from the manager and goes through handleError. The form state is refreshed in both cases.
     */
    private void handleSignUpFailure(Throwable throwable) {
        if (throwable instanceof VersionNoLongerSupported) {
            showVersionNotSupported();
        } else {
            analytics.recordNonFatal(throwable);
            signUpViewModel.selectMarket(marketRepository.getMarket());
            handleError(throwable);
        }
        updateButtonState();
    }

    /**
     * The earlier request is disposed before subscribing so its result no longer reaches the
     * consumers. The updateButtonState call then sees the new handle and switches the form to its
     * busy state.
     */
    private void startSignUp(String prospectEmail) {
        analytics.trackEmailSubmitClicked();
        disposeRequest();
        requestDisposable = authenticationService.initiateSignUp(prospectEmail)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);
        updateButtonState();
    }

    // Market updates are ignored while a sign-up request is running.
    private void subscribeToMarketChanges() {
        // Emissions move to the main thread before the filter, so isRequestInProgress is read on
        // the same thread that assigns requestDisposable. Errors go to the crash reporter, and the
        // subscription ends when onDestroyView clears the composite.
        Disposable disposable = marketRepository.observeMarket()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(marketInfo -> !isRequestInProgress())
                .subscribe(marketConsumer, logger::reportError);
        compositeDisposable.add(disposable);
    }

    private void renderMarket(MarketViewData marketViewData) {
        marketIcon.setImageResource(marketViewData.getDrawableRes());
        marketName.setText(marketViewData.getTitleRes());
    }

    /**
     * Called only through the LiveData observer, which delivers while the view lifecycle is
     * active, so the view fields are bound here.
     */
    private void renderViewState(SignUpViewData signUpViewData) {
        promiseSecurityText.setText(signUpViewData.getPromiseText());
        promiseTimeText.setText(signUpViewData.getTimeText());
        renderMarket(signUpViewData.getMarketViewData());
    }

    /**
     * Recomputes the whole form from two inputs: whether a request is running and the email text.
     * Example: with no request and the text "a@" rejected by isValidEmail, the field shows an
     * error, Continue is disabled, the promise block fades to 0.5 and the progress bar is hidden.
     */
    private void updateButtonState() {
        View rootView = getView();
        // Text changes or results can come when no view exists, and then there is nothing to
        // update.
        if (rootView == null) {
            return;
        }

        boolean enabled = !isRequestInProgress();

        emailInput.setInputEnabled(enabled);

        // This only checks that the field is non-empty, so an empty field never shows an error, it
        // only keeps Continue disabled.
        boolean enableButton = emailInput.getText().length() > 0;

        boolean hasError = enableButton && !AppLocales.isValidEmail(emailInput.getText());

        emailInput.setContentError(hasError);

        bottomBarAction.setEnabled(enabled);
        boolean continueEnabled = enabled && enableButton && !hasError;
        continueButton.setEnabled(continueEnabled);

        // The label is blanked while busy, when the progress bar is shown instead.
        String buttonText = enabled ? getString(R.string.button_continue) : "";
        continueButton.setText(buttonText);

        promiseContainer.animate()
                .alpha(continueEnabled ? 1.0f : 0.5f)
                .setDuration(getResources().getInteger(ResourceIntegers.selector_enter_fade_duration))
                .start();

        progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * The disposed handle stays in place, and isRequestInProgress then reports false through
     * isDisposed.
     */
    private void disposeRequest() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    private void disposeSubscriptions() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Only these two exact types count as network errors. A cause wrapped inside another exception
     * is not inspected and leads to the generic error.
     */
    private boolean isNetworkError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return true;
        } else if (throwable instanceof SocketTimeoutException) {
            return true;
        }
        return false;
    }

    private boolean hasChildFragment(String dialogFragmentTag) {
        return getChildFragmentManager().findFragmentByTag(dialogFragmentTag) != null;
    }

    private boolean isRequestInProgress() {
        return requestDisposable != null && !requestDisposable.isDisposed();
    }

    void onBottomBarActionClicked() {
        if (listener != null) {
            listener.onBackRequested();
        }
    }

    void showMarketPicker() {
        // The tag check keeps repeated taps from stacking a second picker.
        if (hasChildFragment("MARKET_PICKER_DIALOG_TAG")) {
            return;
        }

        MarketPickerDialogFragment dialogFragment = MarketPickerDialogFragment.Factory.newInstance(
                selectedMarket.getIsoCode(),
                marketProvider.sortMarkets()
        );

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "MARKET_PICKER_DIALOG_TAG");
        // commitAllowingStateLoss lets the add go through even after the state has been saved, in
        // which case the dialog is not restored later.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onMarketSelected(String marketIso) {
        // Only saves the market. The shown market changes only when marketConsumer receives it
        // from observeMarket, and the filter skips that while a request runs.
        MarketInfo.Market selectedMarket = MarketInfo.Market.Companion.getByCountryIso(marketIso);
        marketRepository.saveMarket(selectedMarket);
    }

    /**
     * The notification goes to the host rather than into this fragment's own container.
     */
    protected void showVersionNotSupported() {
        ContextNotificationModel notificationModel = ContextNotificationPresets.forceUpdateModel(1021);
        listener.showContextNotification(notificationModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailInput = (FormInputView) view.findViewById(R.id.form_sign_up_email_input);
        continueButton = view.findViewById(R.id.form_sign_up_continue);
        progressBar = view.findViewById(R.id.form_sign_up_progress);

        marketIcon = view.findViewById(R.id.market_icon);
        marketName = view.findViewById(R.id.market_name);
        promiseSecurityText = view.findViewById(R.id.form_sign_up_promise_security_text);

        bottomBarAction = view.findViewById(R.id.bottom_bar_action);

        promiseContainer = view.findViewById(R.id.form_sign_up_promise_container);

        marketContainer = view.findViewById(R.id.market_container);

        promiseTimeText = view.findViewById(R.id.form_sign_up_promise_time_text);

        bottomBarAction.setOnClickListener((v) -> {
            onBottomBarActionClicked();
        });
        continueButton.setOnClickListener((v) -> {
            onContinueClicked();
        });

        marketContainer.setOnClickListener((v) -> {
            showMarketPicker();
        });

        // The view model must exist before selectMarket and subscribeToMarketChanges, because
        // marketConsumer calls it. Observing with the view lifecycle owner detaches the observer
        // when the view is destroyed.
        signUpViewModel = FragmentExtensionsKt.obtainActivityViewModel(this, viewModelFactory, MarketViewModel.class);
        signUpViewModel.getMarketLiveData().observe(
                getViewLifecycleOwner(),
                viewStateObserver
        );

        bottomBarActionText.setText(R.string.signup_already_registered);

        // Shows the remembered market right away instead of waiting for an emission from
        // observeMarket.
        signUpViewModel.selectMarket(selectedMarket);

        emailInput.addTextWatcher(emailTextWatcher);

        subscribeToMarketChanges();

        // Runs last so the new views start in the correct enabled state.
        updateButtonState();

        bottomBar.setVisibility(View.GONE);
    }

    void onContinueClicked() {
        // Without a connection, the click is only tracked and no message is shown from here.
        if (!listener.isConnectedOrNotRequired()) {
            analytics.trackSignUpNoConnection();
            return;
        }
        startSignUp(emailInput.getText().toString());
    }

    @Override
    protected Integer getContainerId() {
        return R.id.form_context_notification_container;
    }

    /**
     * Inflates the shared container and replaces its stub with the sign-up form. bottomBar and
     * bottomBarActionText are looked up on the root because onViewCreated uses them.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.form_container_layout, container, false);

        ViewStub stub = (ViewStub) rootView.findViewById(R.id.form_stub);
        stub.setLayoutResource(R.layout.sign_up_form_layout);
        stub.inflate();

        bottomBar = rootView.findViewById(R.id.bottom_bar);
        bottomBarActionText = rootView.findViewById(R.id.bottom_bar_action);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come before analytics is used below and before onCreate reads
        // marketRepository.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);

        analytics.trackSignUpPageViewed();

        if (context instanceof SignUpFragment.SignUpFragmentListener) {
            listener = (SignUpFragment.SignUpFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSignUpFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance rather than per view, so it outlives view recreation.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        selectedMarket = marketRepository.getMarket();

        emailTextWatcher = new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState();
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing here keeps a late result from reaching handleCheckResult once the view is
        // gone, and it stops the market subscription along with the view.
        disposeRequest();
        disposeSubscriptions();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this, the callbacks that check the listener for null do nothing.
        listener = null;
    }

    /**
     * Callbacks into the host activity, which also supplies isConnectedOrNotRequired through
     * NetworkStatusProvider.
     */
    public interface SignUpFragmentListener extends NetworkStatusProvider {
        void showGenericError();
        void showAccountExists(String email);
        void showNetworkError();
        void showContextNotification(ContextNotificationModel notificationModel);
        void onProspectFound(String prospectEmail, CreateProspectResponseDto createProspectResponseDto);
        void onBackRequested();
    }
}
