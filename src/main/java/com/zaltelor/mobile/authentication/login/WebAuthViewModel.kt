/*
 * Turns app launch into a login state: a deep link is handed to DeepLinkHandler first, and only
 * when it yields no AuthorisationState are stored credentials checked, which posts a LoggedInState
 * or LoggedOutState event through state.
 */
package com.zaltelor.mobile.authentication.login

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.auth.token.AuthorisationState
import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase

class WebAuthViewModel constructor(
    private val handleWebAuthDeepLinkUseCase: DeepLinkHandler,
    private val checkVersionUseCase: VersionSupportUseCase,
    private val hasStoredRefreshTokenUseCase: IsLoggedInUseCase,
    private val logger: Logger
) : DisposableViewModel() {

    private val mutableState = MutableLiveData<Event<LoginState>>()
    val state: LiveData<Event<LoginState>>
        get() = mutableState

    /**
     * Returns the handler's result to the caller; a non-null result posts nothing here.
     */
    fun handleDeepLink(intent: Intent): AuthorisationState? {
        return handleWebAuthDeepLinkUseCase.handleIntent(intent).also {
            // If we have no Authorisation State, continue checking existing authentication.
            if (it == null) {
                checkStoredCredentials()
            }
        }
    }

    private fun checkStoredCredentials() {
        // Fire-and-forget: the version check's outcome is not used here and its subscription is
        // not kept.
        checkVersionUseCase.execute().subscribeEmpty()
        // setValue must run on the main thread, so this use case must emit there.
        hasStoredRefreshTokenUseCase.execute()
            .subscribe(
                { hasToken ->
                    if (hasToken) {
                        mutableState.setValue(Event(LoggedInState))
                    } else {
                        mutableState.setValue(Event(LoggedOutState))
                    }
                },
                { error ->
                    logger.logError(TAG, "error while checking credentials", error)
                    // Errors are logged and treated as logged out, so a failed check still yields
                    // a state.
                    mutableState.setValue(Event(LoggedOutState))
                }
            )
            .bind()
    }

    private companion object {
        const val TAG = "OAuthLoginViewModel"
    }
}
