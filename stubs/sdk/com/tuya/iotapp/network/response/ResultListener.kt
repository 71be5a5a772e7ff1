// Stand-in for the Tuya IoT App SDK's request callback (not served on Maven Central).
// Declared "in T" so a ResultListener<Boolean?> is taken where a ResultListener<Boolean> is asked.
package com.tuya.iotapp.network.response

interface ResultListener<in T> {
    fun onSuccess(bizResult: T?)

    fun onFailure(errorCode: String?, errorMsg: String?)
}
