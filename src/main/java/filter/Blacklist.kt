package filter

import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor

/** Drops the messages logged under these tags (xLog's BlacklistTagsFilterInterceptor). */
class Blacklist(vararg tags: String) : BlacklistTagsFilterInterceptor(*tags)
