// Stand-in for the Ezviz SDK's player (not served on Maven Central). The real one decodes the
// camera's stream onto the surface and reports to the handler; there is no camera or stream here,
// so it plays nothing and sends no messages (the handler and surface are not used). Live view is
// only a state, and local recording follows it: there are no frames, so no file is written.
package com.videogo.openapi

import android.os.Handler
import android.view.SurfaceHolder
import java.util.Calendar

class EZPlayer {
    private var realPlaying = false
    private var recordPath: String? = null

    fun setHandler(handler: Handler?) {}

    fun setSurfaceHold(holder: SurfaceHolder?) {}

    fun startPlayback(startTime: Calendar, stopTime: Calendar): Boolean = true

    fun stopPlayback(): Boolean = true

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
    }
}
