/*
 * Supplies a JavaScriptBridge from WebAppModule.provideNativeBridge, which needs no dependencies;
 * get() delegates to the static proxy, which throws NullPointerException if the module returns
 * null.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.document.JavaScriptBridge
import dagger.internal.Factory
import dagger.internal.Preconditions

class ProvideNativeBridgeFactory(
    private val module: WebAppModule
) : Factory<JavaScriptBridge> {
    override fun get(): JavaScriptBridge = proxyProvideNativeBridge(module)

    companion object {
        @JvmStatic
        fun create(module: WebAppModule): ProvideNativeBridgeFactory =
            ProvideNativeBridgeFactory(module)

        // Lacking @JvmStatic, this is reached from Java through the Companion instance.
        fun proxyProvideNativeBridge(module: WebAppModule): JavaScriptBridge =
            Preconditions.checkNotNull(module.provideNativeBridge(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
