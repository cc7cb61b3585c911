/*
 * Keeps session state in two stores: preferences hold session time and the fingerprint flag, and
 * secure storage holds the refresh token, mirrored in a memory field. requestToken calls the API
 * on the io scheduler, then saveRefreshToken, so a save is attempted before the response is
 * emitted. Storage errors go to both analytics sinks; save and clear swallow them, while reads
 * pass them on.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.CreateProspectBodyDto
import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.domain.exceptions.RefreshTokenNotStoredException
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenBodyDto
import com.zaltelor.mobile.authentication.oauth.repository.model.TokenResponseDto
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.security.SecureStorage
import com.zaltelor.mobile.core.utils.KeyValueStore
import io.reactivex.Completable
import io.reactivex.Single

internal class AuthRepositoryImpl constructor(
    private val schedulerProvider: SchedulerProvider,
    private val userPreferences: KeyValueStore,
    private val encryptedPreferences: SecureStorage,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val devAnalytics: CrashReporter
) : AuthRepository {

    /**
     * Falls back to DEFAULT_SESSION_TIME when nothing was stored; each read and write goes
     * straight to preferences.
     */
    override var sessionTime: Int
        get() = userPreferences.getInt(PREF_KEY_SESSION_TIME, DEFAULT_SESSION_TIME)
        set(value) = userPreferences.putInt(PREF_KEY_SESSION_TIME, value)

    /**
     * Must be assigned before createProspect or requestToken is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationApi: AuthenticationApi

    override fun createProspect(createProspectBodyDto: CreateProspectBodyDto): Single<CreateProspectResponseDto> {
        return authenticationApi.createProspect(createProspectBodyDto).subscribeOn(schedulerProvider.io())
    }

    override var accessToken: String? = null
    private var refreshToken: String? = null

    /**
     * Chosen at call time: a non-null memory value is used, otherwise storage is read on
     * subscription and the result is cached in memory.
     */
    override fun getRefreshToken(): Single<String> = refreshToken?.toRxSingle() ?:
        getRefreshTokenFromDisk().doOnSuccess { refreshToken = it }

    override var useFingerprint: Boolean
        get() = userPreferences.getBoolean(PREF_KEY_USE_FINGERPRINT, false)
        set(value) = userPreferences.putBoolean(PREF_KEY_USE_FINGERPRINT, value)

    override fun requestToken(tokenBody: TokenBodyDto): Single<TokenResponseDto> {
        return authenticationApi.requestToken(tokenBody)
            .subscribeOn(schedulerProvider.io())
            .flatMap { tokenResponse ->
                saveRefreshToken(tokenResponse.refreshToken)
                    .flatMap { tokenResponse.toRxSingle() }
            }
    }

    override fun clearRefreshToken(): Completable {
        // Cleared at call time, before and even without subscription, so later getRefreshToken
        // calls go to storage.
        refreshToken = null
        return Completable.fromCallable { encryptedPreferences.remove(PREF_KEY_USER_TOKEN) }
            .doOnError { error ->
                authDevAnalytics.trackRemoveTokenFromStorageError(error)
                devAnalytics.recordNonFatal(error)
            }
            .onErrorComplete() // suppress crashes
    }

    override fun saveRefreshToken(value: String): Single<Boolean> {
        // Set at call time even if the write never runs or fails, so getRefreshToken can still
        // return it.
        refreshToken = value
        return Single.fromCallable {
            encryptedPreferences.put(PREF_KEY_USER_TOKEN, value)
            true
        }.onErrorResumeNext { error ->
            authDevAnalytics.trackStoreTokenError(error)
            devAnalytics.recordNonFatal(error)
            false.toRxSingle()
        }
    }

    override fun hasRefreshToken(): Single<Boolean> {
        return Single.fromCallable {
            encryptedPreferences.contains(PREF_KEY_USER_TOKEN)
        }
    }

    private fun getRefreshTokenFromDisk(): Single<String> {
        return Single.fromCallable<String> {
            // A missing value makes !! throw NullPointerException, which is mapped to
            // RefreshTokenNotStoredException without analytics; other errors are reported and
            // passed on.
            encryptedPreferences.get(PREF_KEY_USER_TOKEN)!!
        }.onErrorResumeNext { e ->
            if (e is NullPointerException) {
                Single.error(RefreshTokenNotStoredException())
            } else {
                authDevAnalytics.trackGetRefreshTokenFromDiskError(e)
                devAnalytics.recordNonFatal(e)
                Single.error(e)
            }
        }
    }

    private companion object {
        /**
         * Renaming these keys leaves values stored under the old names unread.
         */
        const val PREF_KEY_USER_TOKEN = "pref_key_user_token"
        const val PREF_KEY_SESSION_TIME = "pref_key_session_time"
        const val PREF_KEY_USE_FINGERPRINT = "pref_key_use_fingerprint"

        const val DEFAULT_SESSION_TIME = 60
    }
}
