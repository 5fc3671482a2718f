/*
 * Wraps Android intents and the system DownloadManager for dialing, composing email, opening store
 * pages and URLs, and fetching and reopening files. Downloads go through downloadFile, which
 * enqueues a request saved under the public Downloads directory as originalFileName.
 * findDownloadId later scans the DownloadManager records for a successful entry whose local file
 * name matches that name. openDownload takes the id it returns, resolves the stored file and
 * passes it to openFile for a viewer. The object keeps no state besides its log tag.
 */
package app.intents

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import app.logging.Logger2
import com.talnero.helpdesk.R
import app.text.StringUtils

object IntentHelper {
    /**
     * Tag passed to every Logger2.logException call in this object.
     */
    private val TAG = IntentHelper::class.java.name

    /**
     * Opens the dialer prefilled with the number rather than placing the call; if no installed app
     * resolves the intent, nothing starts and nothing is reported.
     */
    fun dial(number: String, context: Context, packageManager: PackageManager) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun sendEmail(
        toAddresses: Array<String?>,
        ccAddresses: Array<String?> = arrayOf(),
        subject: String = "",
        context: Context,
        packageManager: PackageManager
    ) {
        // SENDTO with a bare mailto: URI restricts handlers to email apps, while recipients, CC
        // and subject travel as extras instead of inside the URI.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")

        emailIntent.putExtra(Intent.EXTRA_EMAIL, toAddresses)
        emailIntent.putExtra(Intent.EXTRA_CC, ccAddresses)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // As in dial, the email is skipped silently when no app can handle it.
        if (emailIntent.resolveActivity(packageManager) != null) {
            context.startActivity(emailIntent)
        }
    }

    /**
     * Returns at once for a null or empty url; otherwise the request saves the file under public
     * Downloads as originalFileName, the name findDownloadId later compares against.
     */
    fun downloadFile(
        activity: Activity,
        url: String?,
        title: String?,
        description: String?,
        originalFileName: String?
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        try {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            // Guessed from the URL's extension, so a URL ending in ".pdf" gives "application/pdf"
            // and an unknown or missing extension gives null.
            val mimeType = getMimeType(uri.toString())
            request.setMimeType(mimeType)
            request.setTitle(title)
            request.setDescription(description)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // This call throws IllegalStateException when the public directory cannot be used;
            // only that exception is caught, and it produces a short toast.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, originalFileName)
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            manager.enqueue(request)
        } catch (e: IllegalStateException) {
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.download_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Splits at the first period, so "report.final.pdf" with id "42" becomes "report_42.final.pdf"
     * and "README" becomes "README_42"; any exception is logged and the name is returned
     * unchanged.
     */
    fun appendFileId(fileNameWithExt: String, fileId: String): String {
        return try {
            val firstPeriod = fileNameWithExt.indexOf(".")
            if (firstPeriod != -1) {
                val name = fileNameWithExt.substring(0, firstPeriod)
                val extension = fileNameWithExt.substring(firstPeriod + 1)
                "${name}_$fileId.$extension"
            } else {
                "${fileNameWithExt}_$fileId"
            }
        } catch (e: Exception) {
            Logger2.logException(TAG, e)
            fileNameWithExt
        }
    }

    /**
     * Returns -1 for a null or empty name, when no record matches, or on any exception; otherwise
     * returns the id of the first matching record in cursor order.
     */
    public fun findDownloadId(context: Context, originalFileName: String?): Long {
        return try {
            if (!StringUtils.isNotEmpty(originalFileName)) {
                return -1
            }
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor = downloadManager.query(DownloadManager.Query())
            // The cursor has no use block, so it is closed by hand before the early return and
            // after the loop.
            while (cursor.moveToNext()) {
                val status =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val uriString =
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                // Pending, failed and path-less rows are skipped; only finished downloads with a
                // local URI are compared by name.
                if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                    val fileName = getFileName(context, Uri.parse(uriString))
                    if (fileName != null && fileName == originalFileName) {
                        val id =
                            cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                        cursor.close()
                        return id
                    }
                }
            }
            cursor.close()
            -1
        } catch (e: Exception) {
            Logger2.logException(TAG, e)
            -1
        }
    }

    /**
     * A file: URI yields the last path segment, a content: URI yields DISPLAY_NAME from the first
     * row, and any other scheme, a null URI or an exception yields null.
     */
    private fun getFileName(context: Context, uri: Uri?): String? {
        var fileName: String? = null
        try {
            if (uri != null) {
                if ("file" == uri.scheme) {
                    val file = uri.path?.let { File(it) }
                    fileName = file?.name
                } else if ("content" == uri.scheme) {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val columnIndex: Int =
                                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            fileName = it.getString(columnIndex)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.logException(TAG, e)
        }
        return fileName
    }

    private fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Any extension with no known MIME type also ends as null from the lookup.
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            null
        }
    }

    /**
     * Tries the store app's scheme first; when no app handles it, the same intent is retried with
     * the web listing, and that second start is not guarded.
     */
    public fun rateApp(context: Context) {
        val packageName = context.packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
        // NEW_TASK lets this start from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            context.startActivity(intent)
        }
    }

    /**
     * An id with no record, such as -1 from findDownloadId, or a record that is not yet successful
     * leads to no action; exceptions are logged.
     */
    public fun openDownload(context: Context, downloadId: Long) {
        try {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val status =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val uriString =
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                val mediaType =
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                    val uri = Uri.parse(uriString)
                    openFile(context, uri, mediaType ?: getMimeType(uriString) ?: "*/*")
                }
            }
            cursor.close()
        } catch (e: Exception) {
            Logger2.logException(TAG, e)
        }
    }

    /**
     * A null URI does nothing; content: URIs pass through unchanged.
     */
    private fun openFile(context: Context, uri: Uri?, fileType: String) {
        if (uri == null) {
            return
        }
        var fileUri = uri
        // Raw file: URIs cannot be shared with other apps on newer Android, so they are rewritten
        // to content URIs through the FileProvider registered at packageName + ".provider".
        if ("file" == uri.scheme) {
            val file = File(uri.path)
            fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)

        intent.setDataAndType(fileUri, fileType)

        // READ permission lets the viewer app open the content URI; NEW_TASK is needed because
        // context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_no_app_for_file), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * A null url does nothing, and a missing handler is only logged.
     */
    public fun openUrl(context: Context, url: String?) {
        val generalIntent = Intent(Intent.ACTION_VIEW)
        generalIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (url != null) {
            generalIntent.data = Uri.parse(url)

            try {
                context.startActivity(generalIntent)
            } catch (e: ActivityNotFoundException) {
                Logger2.logException(TAG, e)
            }
        }
    }
}
