// Stand-in for the Ezviz SDK (com.videogo, EZOpenSDK/EZGlobalSDK), which is a vendor download and
// not served on Maven Central: an error from the Ezviz cloud, carrying its numeric code.
package com.videogo.exception

class BaseException(val errorCode: Int) : Exception("Ezviz error $errorCode")
