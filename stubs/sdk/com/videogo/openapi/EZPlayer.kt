// Stand-in for the Ezviz SDK's player (not served on Maven Central). The real one decodes the
// camera's stream onto the surface; there is no camera or stream here, so it plays nothing: it
// keeps the handler, surface and the range asked for, and sends no messages. Live view is only a
// state, and local recording follows it: there are no frames, so no file is written.
package com.videogo.openapi

import android.os.Handler
import android.view.SurfaceHolder
import java.util.Calendar

class EZPlayer(private val deviceSerial: String, private val cameraNo: Int) {
    private var handler: Handler? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var playbackRange: Pair<Calendar, Calendar>? = null
    private var realPlaying = false
    private var recordPath: String? = null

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

    fun startRealPlay(): Boolean {
        realPlaying = true
        return true
    }

    fun stopRealPlay(): Boolean {
        recordPath = null
        realPlaying = false
        return true
    }

    /** A recording needs a live view to record from. */
    fun startLocalRecordWithFile(path: String): Boolean {
        if (!realPlaying) return false
        recordPath = path
        return true
    }

    fun stopLocalRecord(): Boolean {
        val wasRecording = recordPath != null
        recordPath = null
        return wasRecording
    }

    fun release() {
        realPlaying = false
        recordPath = null
        handler = null
        surfaceHolder = null
        playbackRange = null
    }
}
