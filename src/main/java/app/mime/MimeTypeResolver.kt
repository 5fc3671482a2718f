package app.mime

import android.webkit.MimeTypeMap

object MimeTypeResolver {
    /**
     * Returns one entry per input, in input order; an empty list gives an empty array. For
     * example, ".pdf" looks up "pdf", while "pdf" without a dot falls back.
     */
    fun mimeTypesFor(fileTypes: List<String>): Array<String> =
        fileTypes.map { type ->
            val mimeType =
                if (type.isNotEmpty() && type[0] == '.') {
                    // Convert extension to MIME type using Android's built-in mapping.
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.substring(1))
                } else {
                    null
                }

            // Entries without a leading dot or with an unknown extension
            // fall back to `application/octet-stream`
            mimeType ?: "application/octet-stream"
        }.toTypedArray()
}
