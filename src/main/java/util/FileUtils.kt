/*
 * Turns a picked uri into something usable as a file: getPath looks up a path, and getFileFromUri
 * copies the content into the cache folder.
 */
package util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

object FileUtils {
    /** The file path behind a file or MediaStore uri; null when it has none. */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        // A file uri already holds its path. Other uris are asked for their DATA column, and a
        // failure or a missing column gives null.
        if (uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Copies the content behind [uri] into a file in the cache folder and returns that file. */
    fun getFileFromUri(context: Context, uri: Uri?): File {
        if (uri == null) throw FileNotFoundException("no uri")
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        // The time in the name keeps successive picks from overwriting each other. Nothing here
        // deletes the copy.
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
