/*
 * Drives a registration web view by turning native bridge events and use case results into page
 * state on viewData and one-off commands on events. Bridge events arrive on the main thread and
 * are dispatched by type. SessionData stores a session token in SessionTokenHolder, and
 * startSignUp later reads that token to complete sign-up. Once startSignUp runs, the bridge
 * subscription is disposed, so later bridge events are ignored. The view calls loadInitialUrl
 * first, then reports navigation, web errors and file chooser outcomes back through the public
 * methods.
 */
package com.zaltelor.mobile.registration.webflow

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.auth.token.TokenRevoker
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.registration.analytics.FeatureRegistrationAnalytics
import com.zaltelor.mobile.registration.flow.CompleteSignUpFromWebUseCase
import com.zaltelor.mobile.registration.flow.DeleteDocumentFileUseCase
import com.zaltelor.mobile.registration.flow.FileUploadMetadata
import com.zaltelor.mobile.registration.flow.GetFileUploadMetadataUseCase
import com.zaltelor.mobile.registration.flow.GetRegistrationUrlUseCase
import com.zaltelor.mobile.registration.flow.LoadedUrlHelper
import com.zaltelor.mobile.registration.flow.RegistrationWebViewErrorHelper
import com.zaltelor.mobile.registration.flow.SessionTokenHolder
import com.zaltelor.mobile.registration.presentation.viewmodel.model.ChooseFile
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Dismiss
import com.zaltelor.mobile.registration.presentation.viewmodel.model.DialTelephoneNumber
import com.zaltelor.mobile.registration.presentation.viewmodel.model.DisplayExternalUrl
import com.zaltelor.mobile.registration.presentation.viewmodel.model.FileUploadResult
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Finish
import com.zaltelor.mobile.registration.presentation.viewmodel.model.GoBack
import com.zaltelor.mobile.registration.presentation.viewmodel.model.LoadUrl
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Reload
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Ready
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationCompletionException
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationEvent
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationEvents
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationInitialUrlException
import com.zaltelor.mobile.registration.presentation.viewmodel.model.SendMail
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.DeleteDocumentFiles
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.ShowDashboardRegistration
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class RegistrationWebViewModel(
    val nativeBridge: NativeBridge,
    private val schedulerProvider: SchedulerProvider,
    private val getRegistrationUrlUseCase: GetRegistrationUrlUseCase,
    private val completeSignUpFromWebUseCase: CompleteSignUpFromWebUseCase,
    private val getFileUploadMetadataUseCase: GetFileUploadMetadataUseCase,
    private val deleteDocumentFileUseCase: DeleteDocumentFileUseCase,
    private val registrationLoadedUrlHelper: LoadedUrlHelper,
    private val registrationWebViewErrorHelper: RegistrationWebViewErrorHelper,
    private val devAnalytics: FeatureRegistrationAnalytics,
    private val storeRefreshTokenUseCase: TokenRevoker
) : DisposableViewModel() {

    /**
     * Page state: Loading while a url, reload or sign-up is pending, Data once the view calls
     * showContent, and Error wrapping a distinct exception type so the view can tell a failed
     * initial url from a failed completion.
     */
    val viewData = MutableLiveData<Resource<RegistrationEvents>>()

    private val eventSubscription: Disposable

    /**
     * One UI command per value, such as LoadUrl, Reload, ChooseFile, Finish or GoBack, each
     * wrapped in Event.
     */
    val events: MutableLiveData<Event<RegistrationEvent>> = MutableLiveData()

    /**
     * True from subscription of the completion Completable until doFinally runs on completion,
     * error or disposal.
     */
    private var signUpInProgress = false
    private var navigationPending = false
    /**
     * Set when upload metadata arrives and cleared by every handleFileUploadResult call, so each
     * chooser result can fall back to it once.
     */
    private var pendingUploadUrl: String? = null

    val isDismissible: Boolean = true
    val isNavigationPending: Boolean
        get() = navigationPending

    init {
        // The subscription is kept in its own field rather than bound, so startSignUp can dispose
        // it alone; observeOn puts every handler and its state changes on the main thread.
        eventSubscription = nativeBridge.getBridgeEventStream()
            .observeOn(schedulerProvider.mainThread()).subscribe(::onWebStreamEventReceived)
    }

    private fun onWebStreamEventReceived(bridgeEvent: NativeBridgeEvent) {
        // Each event is tracked before dispatch, including types that fall through to the else
        // branch.
        devAnalytics.trackWebStreamEventReceived(bridgeEvent)

        when (bridgeEvent) {
            is SessionData -> handleSessionData(bridgeEvent)
            is ShowDashboardRegistration -> startSignUp()
            is ChangeLocationEvent.Login -> handleLoginEvent()
            is DeleteDocumentFiles -> deleteDocumentFiles()
            else -> Unit
        }
    }

    private fun deleteDocumentFiles() {
        // This method posts no event or state, so neither success nor failure of the deletion
        // changes the screen.
        deleteDocumentFileUseCase.complete().subscribeEmpty().bind()
    }

    /**
     * The session token goes to the shared SessionTokenHolder so that getRegistrationCompletable
     * can read it later; the refresh token from the same event is passed to the revoker.
     */
    private fun handleSessionData(bridgeEvent: SessionData) {
        SessionTokenHolder.sessionToken = bridgeEvent.sessionToken
        storeRefreshTokenUseCase.revoke(bridgeEvent.refreshToken).subscribeEmpty().bind()
    }

    private fun signUpCompleted() {
        devAnalytics.trackSignUpCompleted()
        // Finish is posted only on successful completion; failures go to viewData as an Error
        // instead.
        events.postValue(Event(Finish))
    }

    private fun signUpCompletionFailed(error: Throwable) {
        devAnalytics.trackSignUpCompletionFailed(error)
        viewData.postValue(
            Resource.Error(
                RegistrationCompletionException(
                    "Could not finish registration."
                    , error
                )
            )
        )
    }

    private fun initialUrlError(error: Throwable) {
        devAnalytics.trackUrlNotReceived(error)
        viewData.postValue(
            Resource.Error(
                RegistrationInitialUrlException(
                    "Could not provide initial url."
                    , error
                )
            ))
    }

    private fun initialUrlReceived(result: String) {
        devAnalytics.trackUrlReceived()
        // The url goes out as a LoadUrl command, not as Data, so viewData stays Loading until the
        // view calls showContent.
        events.postValue(Event(LoadUrl(result)))
    }

    // A login event only reloads the page while no sign-up completion is running
    private fun handleLoginEvent() {
        if (!signUpInProgress) {
            devAnalytics.trackLogout()
            // Loading is posted before Reload so the view shows progress while the page reloads.
            viewData.postValue(Resource.Loading())
            events.postValue(Event(Reload))
        }
    }

    private fun fileUploadMetadataReceived(result: FileUploadMetadata) {
        // Kept so that a chooser result that arrives without a url can still be matched to this
        // upload.
        pendingUploadUrl = result.fileUri
        events.postValue(Event(ChooseFile(result.mimeType, result.fileUri)))
    }

    private fun fileUploadMetadataError(error: Throwable) {
        devAnalytics.trackFileUploadMetadataError(error)
        // On a metadata failure the chooser is never opened; the view is sent back instead.
        events.postValue(Event(GoBack))
    }

    fun loadFileUploadMetadata() {
        getFileUploadMetadataUseCase.load()
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::fileUploadMetadataReceived, ::fileUploadMetadataError).bind()
    }

    fun resetUploadMetadata() {
        // Unlike handleFileUploadResult, this leaves pendingUploadUrl as it is until the next
        // result call.
        devAnalytics.trackFileChooserError()
        events.postValue(Event(GoBack))
    }

    fun handleFileUploadResult(result: Boolean, url: String?) {
        // Without an explicit url, the upload url of the last metadata request is used
        val metadata = url ?: pendingUploadUrl
        // Example: result true, url null, pendingUploadUrl "u" gives FileUploadResult("u"); result
        // false, or no url from either source, gives Dismiss.
        if (result && metadata != null) {
            events.postValue(Event(FileUploadResult(metadata)))
        } else {
            events.postValue(Event(Dismiss))
        }
        // Cleared in both branches so a later chooser result cannot reuse this upload's url.
        pendingUploadUrl = null
    }

    fun showContent() {
        viewData.postValue(Resource.Data(RegistrationEvents()))
    }

    fun showLoading() {
        viewData.postValue(Resource.Loading())
    }

    /**
     * Returns true when the url is handled natively and false to let the web view load it. Checks
     * run in order mailto, tel, external, and the first match wins. It uses setValue, which
     * LiveData allows only on the main thread. If a helper matches a null url, it returns true
     * without posting anything.
     */
    fun handleNavigation(url: String?): Boolean {

        if (registrationLoadedUrlHelper.isMailto(url)) {
            url?.let {
                events.setValue(Event(SendMail(it)))
            }
            return true
        }

        if (registrationLoadedUrlHelper.isTel(url)) {
            url?.let {
                events.setValue(Event(DialTelephoneNumber(it)))
            }
            return true
        }

        if (registrationLoadedUrlHelper.shouldOpenExternally(url)) {
            url?.let {
                events.setValue(Event(DisplayExternalUrl(it)))
            }
            return true
        }

        return false
    }

    fun reportFormError(
            description: String?,
            errorCode: Int,
            failingUrl: String?,
            isForMainFrame: Boolean = false
    ) {
        // Only errors that the helper chooses to report are tracked and end with Ready; others are
        // dropped here.
        if (registrationWebViewErrorHelper.reportHttpError(description, errorCode, failingUrl, isForMainFrame)) {
            devAnalytics.trackWebError(description, errorCode, failingUrl, isForMainFrame)
            events.setValue(Event(Ready))
        }
    }

    fun startSignUp() {
        // Bridge events are no longer handled once sign-up completion starts
        eventSubscription.dispose()
        devAnalytics.trackInitiateSignUpCompletion()
        viewData.postValue(Resource.Loading())
        // The flag is set on subscription, before the deferred session call runs. doFinally resets
        // it even when the missing-token error fails the Completable at once.
        getRegistrationCompletable()
                .doOnSubscribe {
                    signUpInProgress = true
                }
                .doFinally {
                    signUpInProgress = false
                }
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::signUpCompleted, ::signUpCompletionFailed).bind()
    }

    /**
     * Fails if no SessionData event has stored a session token before sign-up starts; the error
     * is raised on subscription and reaches the subscribe error handler.
     */
    private fun getRegistrationCompletable() =
        Completable.defer { completeSignUpFromWebUseCase.startSession(SessionTokenHolder.sessionToken!!) }

    fun loadInitialUrl() {
        devAnalytics.trackStartRegistration()
        // Loading is posted before the request starts; the url result or an Error replaces it.
        viewData.postValue(Resource.Loading<RegistrationEvents>())
        getRegistrationUrlUseCase.getRegistrationUrl()
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::initialUrlReceived, ::initialUrlError).bind()
    }

    override fun onCleared() {
        // startSignUp may already have disposed this subscription; disposing it again does nothing
        // in RxJava.
        eventSubscription.dispose()
        super.onCleared()
    }
}
