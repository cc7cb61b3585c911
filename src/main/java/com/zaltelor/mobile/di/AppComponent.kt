package com.zaltelor.mobile.di

/**
 * Builder only defines build(); no modules are attached here.
 */
interface AppComponent {
    interface Builder {
        fun build(): AppComponent
    }
}
