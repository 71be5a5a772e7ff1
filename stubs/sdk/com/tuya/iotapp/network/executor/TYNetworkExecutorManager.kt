// Stand-in for the Tuya IoT App SDK's executor holder (not served on Maven Central): the request
// tasks run on one shared background pool.
package com.tuya.iotapp.network.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object TYNetworkExecutorManager {
    private val pool: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun getBusinessExecutor(): Executor? = pool
}
