/*
 * Dagger Factory that supplies AccountMapper by calling ProfileModule.provideAccountMapper on
 * every get(). Nothing is cached, so each call yields a new mapper.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.mapper.AccountMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class AccountMapperFactory(private val module: ProfileModule) : Factory<AccountMapper> {
    override fun get(): AccountMapper {
        return provideAccountMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: ProfileModule): AccountMapperFactory = AccountMapperFactory(module)

        /**
         * Throws NullPointerException with the given message if the module ever returns null.
         */
        fun provideAccountMapper(module: ProfileModule): AccountMapper =
            Preconditions.checkNotNull(
                module.provideAccountMapper(), "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
