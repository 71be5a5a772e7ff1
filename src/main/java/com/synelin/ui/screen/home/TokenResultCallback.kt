/*
 * Wraps a listener as a function value, so the repository can call it with a token result.
 * Success, Failure and InProgress results are each passed to the listener unchanged.
 */
package com.synelin.ui.screen.home

import com.synelin.data.entity.APIResult
import com.synelin.data.entity.Token.TokenApi

class TokenResultCallback(private val listener: (APIResult<TokenApi>) -> Unit) : (APIResult<TokenApi>) -> Unit {
    /**
     * Runs when the holder calls this object as a function, and only delegates to handleResult.
     */
    override fun invoke(p1: APIResult<TokenApi>) {
        handleResult(p1)
    }

    private fun handleResult(result: APIResult<TokenApi>) {
        when (result) {
            is APIResult.Success -> {
                listener.invoke(result)
            }
            is APIResult.Failure -> {
                result.message
                listener.invoke(result)
            }
            APIResult.InProgress -> {
                listener.invoke(result)
            }
            // Any other result is not forwarded to the listener
            else -> {}
        }
    }
}
