/*
 * Maps a Uri to a File only when it names an absolute local path with a file scheme or no scheme
 * at all; content URIs and other schemes give null.
 */
package app.uri.mapper

import android.net.Uri
import app.request.Options
import app.uri.util.UriUtils
import java.io.File

class FileUriMapper : UriMapper<Uri, File> {
    private fun isLocalFile(uri: Uri): Boolean {
        if (UriUtils.isContentUri(uri)) return false
        val scheme = uri.scheme
        if (scheme != null && scheme != "file") return false
        return (uri.path ?: "").startsWith('/') && UriUtils.resolveFilePath(uri) != null
    }

    override fun map(uri: Uri, options: Options): File? {
        if (!isLocalFile(uri)) return null
        // A scheme-less URI such as "/sdcard/a.jpg" becomes a File from its whole string.
        return if (uri.scheme == "file") uri.path?.let { File(it) } else File(uri.toString())
    }
}
