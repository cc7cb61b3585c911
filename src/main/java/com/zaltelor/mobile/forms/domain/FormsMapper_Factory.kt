/*
 * Dagger factory for FormsMapper that holds a UniqueFormUtil provider; each get call asks that
 * provider for a value and passes it through newInstance to the FormsMapper constructor.
 */
package com.zaltelor.mobile.forms.domain

import dagger.internal.Factory

import javax.inject.Provider

class FormsMapper_Factory(private val param0: Provider<UniqueFormUtil>) : Factory<FormsMapper> {
    override fun get(): FormsMapper {
        return newInstance(param0.get())
    }

    companion object {
        @JvmStatic
        fun create(param0: Provider<UniqueFormUtil>): FormsMapper_Factory {
            return FormsMapper_Factory(param0)
        }

        @JvmStatic
        fun newInstance(param0: UniqueFormUtil): FormsMapper {
            return FormsMapper(param0)
        }
    }
}
