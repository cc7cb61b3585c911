/*
 * Builds a SecureStorage from an Android Context and a TextCipher through
 * AuthenticationModule.provideEncryptedWebAuthPreferences. get() resolves both providers on each
 * call. create lets callers wrap providers, and provideSecurityManager lets them supply ready
 * instances.
 */
package com.zaltelor.mobile.authentication.di

import android.content.Context
import com.zaltelor.mobile.core.security.SecureStorage
import com.zaltelor.mobile.core.security.TextCipher
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SecurityManagerFactory(
    private val module: AuthenticationModule,
    private val contextProvider: Provider<Context>,
    private val securityConfigProvider: Provider<TextCipher>,
) : Factory<SecureStorage> {
    /**
     * The Context goes first and the TextCipher second, matching the module method's parameter
     * order.
     */
    public override fun `get`(): SecureStorage =
            provideSecurityManager(module, contextProvider.get(),
            securityConfigProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthenticationModule,
            contextProvider: Provider<Context>,
            securityConfigProvider: Provider<TextCipher>,
        ): SecurityManagerFactory = SecurityManagerFactory(module, contextProvider,
            securityConfigProvider)

        // A null result from the module becomes a NullPointerException carrying the message below,
        // so callers never receive a null SecureStorage.
        public fun provideSecurityManager(
            module: AuthenticationModule,
            context: Context,
            securityConfig: TextCipher,
        ): SecureStorage =
                Preconditions.checkNotNull(module.provideEncryptedWebAuthPreferences(context,
                securityConfig), "Cannot return null from a non-@Nullable @Provides method")
    }
}
