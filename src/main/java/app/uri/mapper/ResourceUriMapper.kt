/*
 * Rewrites name-based android.resource URIs into ID-based ones by looking the name up in the
 * target package's resources; any other URI gives null.
 */
package app.uri.mapper

import android.annotation.SuppressLint
import android.net.Uri
import app.request.Options

class ResourceUriMapper : UriMapper<Uri, Uri> {
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        if (uri.scheme != "android.resource") return false
        val packageName = uri.authority
        if (packageName.isNullOrBlank() || uri.pathSegments.size != 2) return false
        return true
    }

    override fun map(uri: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(uri)) return null
        val packageName = uri.authority ?: ""
        // An uninstalled package makes this throw PackageManager.NameNotFoundException.
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        // getIdentifier returns 0 for an unknown name, which becomes an IllegalStateException here
        // rather than a null result.
        @SuppressLint("DiscouragedApi") // resource ID needed to convert name URI to ID URI
        val resourceId = resources.getIdentifier(
            uri.pathSegments[1],
            uri.pathSegments[0],
            packageName
        ).takeIf { it != 0 } ?: error("Invalid android.resource URI: $uri")
        return Uri.parse("android.resource://$packageName/$resourceId")
    }
}
