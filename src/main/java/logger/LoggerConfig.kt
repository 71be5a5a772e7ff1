/*
 * Wraps LogConfiguration.Builder, starting at LogLevel.ALL. Each setter returns the builder so
 * calls chain.
 */
package logger

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import filter.Blacklist

/** Builds xLog's LogConfiguration under the app's names. */
object LoggerConfig {
    class Builder {
        private val builder = LogConfiguration.Builder().logLevel(LogLevel.ALL)

        /** Messages longer than [size] characters are cut to it. */
        fun maxSize(size: Int) = apply {
            // The interceptor shortens the item in place. For example, with size 100, a
            // 150-character message keeps its first 100 characters; shorter and null messages pass
            // unchanged.
            builder.addInterceptor { item -> item.also { if (it.msg != null && it.msg.length > size) it.msg = it.msg.substring(0, size) } }
        }

        /** The tag of messages logged without one. */
        fun appName(name: String) = apply { builder.tag(name) }

        fun blacklist(blacklist: Blacklist) = apply { builder.addInterceptor(blacklist) }

        fun build(): LogConfiguration = builder.build()
    }
}
