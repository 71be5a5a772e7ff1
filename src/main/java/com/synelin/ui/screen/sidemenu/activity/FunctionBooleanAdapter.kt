package com.synelin.ui.screen.sidemenu.activity

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin boolean function to the splash screen's KeepOnScreenCondition interface.
class FunctionBooleanAdapter(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    /**
     * FunctionAdapter exposes the wrapped lambda, so two adapters can be compared by the function
     * they hold.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun shouldKeepOnScreen(): Boolean {
        return function()
    }

    /**
     * Equal only to another KeepOnScreenCondition that is also a FunctionAdapter wrapping an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * Hashes the delegate, so equal adapters always have equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
