package com.zaltelor.mobile.forms.domain

import h.a.c

import k.a.a

/**
 * Factory that builds a mapper from a provided unique-form utility, taking it from the provider at
 * each get.
 */
class FormsMapper_Factory(private val param0: a<UniqueFormUtil>) : c<FormsMapper> {
    override fun get(): FormsMapper {
        return newInstance(param0.get())
    }

    companion object {
        @JvmStatic
        fun create(param0: a<UniqueFormUtil>): FormsMapper_Factory {
            return FormsMapper_Factory(param0)
        }

        @JvmStatic
        fun newInstance(param0: UniqueFormUtil): FormsMapper {
            return FormsMapper(param0)
        }
    }
}
