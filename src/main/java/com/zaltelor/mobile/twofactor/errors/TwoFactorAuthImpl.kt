/*
 * Implements the two-factor operations by building request DTOs, calling the remote repository and
 * converting results to domain types through the mapper. Typed error DTOs from the init and enable
 * calls are replaced by their mapped domain error objects, and any other throwable passes through
 * unchanged. The two status properties make no network call and read the profile cached by the
 * profile use case each time they are accessed.
 */
package com.zaltelor.mobile.twofactor.errors

import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAResponseData
import com.zaltelor.mobile.account.twofactorauth.model.TwoFactorStatus
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepository
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorResponseDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FARequestDto
import com.zaltelor.mobile.account.twofactorauth.repository.model.TwoFactorAuthenticationTypeDto
import com.zaltelor.mobile.core.binding.toErrorCompletable
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import io.reactivex.Completable
import io.reactivex.Single

internal class TwoFactorAuthImpl(
    private val twoFactorAuthenticationRepository: TwoFactorAuthRepository,
    private val getProfileUseCase: ProfileUseCase,
    private val twoFactorAuthenticationMapper: TwoFactorAuthMapper,
) : TwoFactorAuth {

    /**
     * The repository's result value is dropped, so callers only learn whether disabling succeeded
     * or failed.
     */
    override fun disable(): Completable = twoFactorAuthenticationRepository
        .disable2FA()
        .ignoreElement()


    override fun initEnableApp(): Single<InitEnable2FAResponseData> =
        InitEnable2FARequestDto(type = TwoFactorAuthenticationTypeDto.APP).let {
            twoFactorAuthenticationRepository.initEnable2FA(it)
                .map(twoFactorAuthenticationMapper::dtoToInitEnable2FAResponseData)
                .onErrorResumeNext {
                    // Only the typed init error is mapped, and the mapped data is itself emitted
                    // as the error, so subscribers see the domain code, cool-down and hint.
                    if (it is InitEnable2FAErrorResponseDto)
                        Single.error(
                            twoFactorAuthenticationMapper.dtoToInitEnable2FAErrorData(it)
                        )
                    else Single.error(it)
                }
        }

    /**
     * Works like initEnableApp, but the request has type SM plus the country code and number.
     */
    override fun initEnableSms(countryCode: String, number: String): Single<InitEnable2FAResponseData> =
        InitEnable2FARequestDto(
            type = TwoFactorAuthenticationTypeDto.SM,
            countryCode = countryCode,
            number = number
        ).let { requestDto ->
            twoFactorAuthenticationRepository.initEnable2FA(requestDto)
                .map(twoFactorAuthenticationMapper::dtoToInitEnable2FAResponseData)
                .onErrorResumeNext {
                    if (it is InitEnable2FAErrorResponseDto)
                        Single.error(
                            twoFactorAuthenticationMapper.dtoToInitEnable2FAErrorData(it)
                        )
                    else Single.error(it)
                }
        }


    override fun enable(state: String, response: String): Completable =
        Enable2FARequestDto(state = state, response = response).let { request ->
            twoFactorAuthenticationRepository.enable2FA(request)
                .ignoreElement()
                .onErrorResumeNext {
                    // Typed enable errors become Enable2FAErrorResponseData, which also carries
                    // attempts remaining, and both branches go through toErrorCompletable.
                    if (it is Enable2FAErrorResponseDto)
                        twoFactorAuthenticationMapper.dtoToEnable2FAErrorData(it)
                            .toErrorCompletable()
                    else it.toErrorCompletable()
                }
        }

    /**
     * A missing cached profile and a profile with 2FA off both give Disabled; when 2FA is enabled,
     * twoFactorAuthType must be non-null or the !! throws.
     */
    override val state: TwoFactorStatus
        get() = getProfileUseCase.getCachedProfile()?.let { profile ->
            if (profile.twoFactorAuthEnabled) {
                TwoFactorStatus.Enabled(
                    typeValue = profile.twoFactorAuthType!!,
                    hint = profile.twoFactorAuthHint
                )
            } else {
                TwoFactorStatus.Disabled
            }
        } ?: TwoFactorStatus.Disabled

    /**
     * A null cached profile counts as not enabled.
     */
    override val isEnabled: Boolean
        get() = getProfileUseCase.getCachedProfile()?.twoFactorAuthEnabled ?: false
}
