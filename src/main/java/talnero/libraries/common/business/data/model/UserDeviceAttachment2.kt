/*
 * Describes an attachment by its name, size, Android Uri and MIME type.
 */
package talnero.libraries.common.business.data.model

import android.net.Uri

data class UserDeviceAttachment2(
    val name: String,
    val size: Long,
    val uri: Uri,
    val mimeType: String
)
