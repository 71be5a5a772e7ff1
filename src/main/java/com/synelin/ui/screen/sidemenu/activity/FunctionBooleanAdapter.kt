package com.synelin.ui.screen.sidemenu.activity

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin boolean function to the l1.a_2.b_2 condition interface.
class FunctionBooleanAdapter(private val function: () -> Boolean) : l1.a_2.b_2, FunctionAdapter {
    /**
     * FunctionAdapter exposes the wrapped lambda, so two adapters can be compared by the function
     * they hold.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun b(): Boolean {
        return function()
    }

    /**
     * Equal only to another b_2 that is also a FunctionAdapter wrapping an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is l1.a_2.b_2 && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * Hashes the delegate, so equal adapters always have equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
