// Stand-in for the Ezviz SDK's player (not served on Maven Central). The real one decodes the
// camera's stream onto the surface; there is no camera or stream here, so it plays nothing: it
// keeps the handler, surface and the range asked for, and sends no messages.
package com.videogo.openapi

import android.os.Handler
import android.view.SurfaceHolder
import java.util.Calendar

class EZPlayer(private val deviceSerial: String, private val cameraNo: Int) {
    private var handler: Handler? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var playbackRange: Pair<Calendar, Calendar>? = null

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    fun setSurfaceHold(holder: SurfaceHolder?) {
        surfaceHolder = holder
    }

    fun startPlayback(startTime: Calendar, stopTime: Calendar): Boolean {
        playbackRange = Pair(startTime, stopTime)
        return true
    }

    fun stopPlayback(): Boolean {
        playbackRange = null
        return true
    }

    fun release() {
        handler = null
        surfaceHolder = null
        playbackRange = null
    }
}
