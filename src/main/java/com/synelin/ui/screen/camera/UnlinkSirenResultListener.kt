/*
 * Wraps the unlink-siren callback so that the repository can call it with any request result.
 */
package com.synelin.ui.screen.camera

import com.synelin.data.entity.APIResult

class UnlinkSirenResultListener(private val listener: (APIResult<String>) -> Unit) : (APIResult<String>) -> Unit {
    /**
     * Each of the three result states goes to the wrapped listener as it is, and none is filtered
     * out.
     */
    override fun invoke(it: APIResult<String>) = when (it) {
        is APIResult.InProgress -> {
            listener(it)
        }
        is APIResult.Success -> {
            listener(it)
        }
        is APIResult.Failure -> {
            listener(it)
        }
    }
}
