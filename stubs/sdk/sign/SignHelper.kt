// Stand-in for the Tuya SDK's signing-library loader (package sign, not served on Maven Central).
// The real one loads the native library named here (libtuya_sign.so, behind
// com.tuya.dev.iot.sign.TuyaSign); that library is not here, so nothing is loaded and
// TuyaSign is never called.
package sign

import android.app.Application

object SignHelper {
    @JvmStatic
    fun setup(app: Application, libraryName: String) {}
}
