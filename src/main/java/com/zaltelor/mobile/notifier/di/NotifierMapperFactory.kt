/*
 * Hands Dagger a UniversalNotifierMapper by calling NotifierModule.provideMapper. That method
 * takes no dependencies, so this factory holds only the module, and every result passes the null
 * check in provideMapper.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.universalnotifier.mapper.UniversalNotifierMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class NotifierMapperFactory(
    private val module: NotifierModule
) : Factory<UniversalNotifierMapper> {

    override fun get(): UniversalNotifierMapper {
        // Each call constructs a new mapper, because provideMapper does not cache one.
        return provideMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: NotifierModule): NotifierMapperFactory {
            return NotifierMapperFactory(module)
        }

        fun provideMapper(instance: NotifierModule): UniversalNotifierMapper {
            return Preconditions.checkNotNull(
                instance.provideMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
