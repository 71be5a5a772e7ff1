// Stand-in for the Ezviz SDK (not served on Maven Central): one video record kept in the Ezviz
// cloud for a camera, as searchRecordFileFromCloud lists it.
package com.videogo.openapi.bean

import java.util.Calendar

class EZCloudRecordFile(
    var deviceSerial: String = "",
    var cameraNo: Int = 1,
    var startTime: Calendar = Calendar.getInstance(),
    var stopTime: Calendar = Calendar.getInstance(),
    var fileId: String = "",
    var coverPic: String = "",
    var downloadPath: String = "",
    var encryption: String = "",
    var videoType: Int = 0
)
