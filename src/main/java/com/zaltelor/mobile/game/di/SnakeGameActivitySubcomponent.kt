/*
 * Dagger Android subcomponent that injects a SnakeGameActivity with GameModule's bindings; its
 * Builder is the factory that creates one for a given activity instance.
 */
package com.zaltelor.mobile.game.di

import com.zaltelor.mobile.game.SnakeGameActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [GameModule::class])
interface SnakeGameActivitySubcomponent : AndroidInjector<SnakeGameActivity> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<SnakeGameActivity>
}
