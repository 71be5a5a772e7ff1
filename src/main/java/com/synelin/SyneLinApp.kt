/*
 * Sets up process-wide services when the app process starts: the Tuya IoT SDK, the EZVIZ SDK with
 * its server endpoints, and a timestamped file logger. The companion object holds the shared state
 * (application context, log file, log config, current activity) that other code can reach without
 * an instance. onCreate must store the context through init2 before initLogger runs, because
 * initLogger reads the app name from it. Inside initLogger, logFile is assigned before
 * initLogFile, which dereferences it.
 */
package com.synelin

import android.app.Activity
import android.app.Application
import android.content.Context
import com.tuya.iotapp.componet.TuyaIoTSDK
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EzvizAPI
import com.videogo.util.LocalInfo
import filelog.FileLogger
import filter.Blacklist
import formatter.PatternFormatter
import java.io.File
import java.io.IOException
import logger.DeviceInfo
import logger.LoggerConfig
import logging.LogManager
import naming.FileNameProvider
import printer.FileOutput
import printer.LogConfig
import printer.LogcatLogger
import timestamp.TimestampProvider
import util.PoolUtils
import writer.BaseLogWriter

class SyneLinApp : Application() {
    companion object SyneLinAppCompanion {
        /**
         * Reading this before init2 has run throws UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context
        /**
         * Stays null until initLogger runs, so calling initLogFile earlier throws
         * NullPointerException.
         */
        var logFile: File? = null
        var logConfig: LogConfig? = null
        var currentActivity: Activity? = null

        fun init2(context: Context) {
            setContext(context)
        }

        private fun setContext(context: Context) {
            applicationContext = context
        }

        fun initLogger() {
            // Runs before the new log file is created in the same LOG directory.
            PoolUtils.deleteFilesInDirectory("LOG")
            val config = LoggerConfig.Builder()
                .maxSize(Int.MAX_VALUE)
                .appName(applicationContext.getString(R.string.app_name))
                .blacklist(Blacklist("blacklist1", "blacklist2", "blacklist3"))
                .build()

            val logcatLogger = LogcatLogger(useColors = true)
            val fileOutput = FileOutput()

            // One timestamp feeds both logFile and FileNameProvider, so both name the same file,
            // e.g. 1234 gives "1234log.txt".
            val date = System.currentTimeMillis()
            logFile = File(File(PoolUtils.getDocumentsFilePath("LOG")).path, "${date}log.txt")
            // Must follow the logFile assignment above, since initLogFile uses it with !!.
            initLogFile()
            // Rebuilds the same LOG directory path as logFile, so the logger writes beside the
            // created file.
            logConfig = FileLogger.Builder(File(PoolUtils.getDocumentsFilePath("LOG")).path)
                .fileName(FileNameProvider("${date}log.txt"))
                .timestamp(TimestampProvider())
                .pattern(PatternFormatter("{d}/{t}: {m}"))
                .writer(FileLogWriter())
                .build()

            // Needs the logConfig built just above.
            DeviceInfo.setup(config, logcatLogger, fileOutput, logConfig)

            LogManager.enable(true, logConfig)

        }

        /** Creates the log file named by initLogger if it does not exist yet. */
        fun initLogFile() {
            // Creates the file only when absent; an IOException is printed and swallowed, so
            // initLogger still goes on.
            if (!logFile!!.exists()) {
                try {
                    logFile!!.createNewFile()
                } catch (e: IOException) {

                    e.printStackTrace()
                }
            }
        }

        /**
         * Adds no behaviour of its own; the override only delegates to BaseLogWriter.
         */
        class FileLogWriter : BaseLogWriter() {

            override fun onFileChanged(file: File) {
                super.onFileChanged(file)
            }
        }
    }

    private var tag = "SyneLinApp"

    override fun onCreate() {
        super.onCreate()
        TuyaIoTSDK
            .builder()
            .init(
                this,
                "TUYA_APP_KEY_PLACEHOLDER",
                "TUYA_APP_SECRET_PLACEHOLDER",
            )
            .hostConfig("https://openapi.tuyaus.com")
            .debug(true)
            .build()

        // Has to come before initLogger, which reads the stored context.
        init2(applicationContext)

        EZOpenSDK.showSDKLog(true)
        EZGlobalSDK.enableP2P(true)

        EZGlobalSDK.initLib(this, "EZVIZ_APP_KEY_PLACEHOLDER")
        // The EZVIZ endpoint settings follow initLib.
        LocalInfo.getInstance().setServAddr("https://open.ezvizlife.com");
        LocalInfo.getInstance().setAuthServAddr("https://openauth.ezvizlife.com");
        EzvizAPI.getInstance().setServerUrl("https://iusopen.ezvizlife.com", "https://iusopenauth.ezvizlife.com");

        initLogger()

    }


}
