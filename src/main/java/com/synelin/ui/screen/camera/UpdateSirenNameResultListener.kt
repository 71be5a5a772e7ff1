/*
 * Wraps the rename callback so that Success, Failure and InProgress results reach the wrapped
 * listener unchanged.
 */
package com.synelin.ui.screen.camera

import com.synelin.data.entity.APIResult

class UpdateSirenNameResultListener(private val listener: ( APIResult<String>) -> Unit): (APIResult<String>) -> Unit {
    /**
     * Any result type other than the three listed falls to the empty else branch and is dropped.
     */
    override fun invoke(it: APIResult<String>) = when (it ) {
        is APIResult.Success -> {
            listener(it)
        }
        is APIResult.Failure -> {
            it.message
            listener(it)
        }
        is APIResult.InProgress -> {
            listener(it)
        }
        else -> { }
    }
}
