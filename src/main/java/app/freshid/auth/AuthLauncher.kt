/*
 * Starts an OAuth authorization-code login in a browser through AppAuth, and reports failures
 * through the caller's PendingIntent. launchAuthorization checks the org URL, client id, redirect
 * scheme and network in that order, and sends one error for the first check that fails. When all
 * checks pass, it builds the endpoints from the org host, applies the prompt and extra parameters,
 * and limits the browser to the allowed packages. Errors are sent only when a PendingIntent is
 * given.
 */
package app.freshid.auth

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dorvalin.freshidsession.UrlRedirectionActivity
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import network.isNetworkAvailable
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.browser.BrowserDescriptor

object AuthLauncher {
    /**
     * Returns the object itself, so callers that use instance and callers that use the object name
     * reach the same launcher.
     */
    val instance: AuthLauncher get() = this

	private fun isSupportedBrowser(supportedBrowsers: List<String>, descriptor: BrowserDescriptor): Boolean {
		// An empty allow list admits any browser; otherwise the browser's package name must appear
		// in the list exactly.
		return if (supportedBrowsers.isEmpty()) {
			true
		} else {
			supportedBrowsers.contains(descriptor.packageName)
		}
	}

	fun createRedirectIntent(context: Context, intent: PendingIntent, orgUrl: String?): PendingIntent {
		val redirectIntent: Intent
		// Android 12 (API 31) and later require an explicit mutability flag, and FLAG_MUTABLE lets
		// whoever sends this intent fill in extras. Both branches use the same request code, so
		// repeated calls update one shared PendingIntent with the latest extras.
		return if (Build.VERSION.SDK_INT >= 31) {
			redirectIntent = Intent(context, UrlRedirectionActivity::class.java)
			redirectIntent.putExtra("resultPendingIntent", intent)
			redirectIntent.putExtra("orgUrl", orgUrl)
			PendingIntent.getActivity(context, 34343445, redirectIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
		} else {
			redirectIntent = Intent(context, UrlRedirectionActivity::class.java)
			redirectIntent.putExtra("resultPendingIntent", intent)
			redirectIntent.putExtra("orgUrl", orgUrl)
			PendingIntent.getActivity(context, 34343445, redirectIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		}
	}

	fun sendErrorResult(context: Context, exception: FreshidSdkException, intent: PendingIntent?) {
		if (intent != null) {
			val resultIntent = Intent()
			// The receiver gets login_success set to false, plus the error fields the exception
			// writes into the same intent.
			resultIntent.putExtra("login_success", false)
			exception.putErrorInIntent(resultIntent)
			intent.send(context, 0, resultIntent)
		}
	}

	fun sendErrorMessage(context: Context, errorString: String, intent: PendingIntent?) {
		val otherException = FreshidSdkException.getOtherException(errorString)
		sendErrorResult(context, otherException, intent)
	}

	fun launchAuthorization(
		context: Context,
		authorizationUrl: String?,
		orgUrl: String,
		clientId: String,
		reDirectionUri: Uri,
		additionalParams: Map<String, String>,
		supportedBrowsers: List<String>,
		pendingIntent: PendingIntent
	) {
		val updateServerUrl = if (!orgUrl.startsWith("https://")) "https://$orgUrl" else orgUrl
		val orgUrlHost = Uri.parse(updateServerUrl).host
		if (orgUrlHost == null) {
			sendErrorMessage(context, "org url Host is null", pendingIntent)
		} else if (clientId.isBlank()) {
			sendErrorMessage(context, "clientId is null", pendingIntent)
		} else if (reDirectionUri.scheme == null) {
			sendErrorMessage(context, "reDirectionUri scheme is null", pendingIntent)
		} else if (!isNetworkAvailable(context)) {
			val networkException = FreshidSdkException.getNetworkException()
			sendErrorResult(context, networkException, pendingIntent)
		} else {
			// A non-blank authorizationUrl overrides the default authorize endpoint, but the token
			// endpoint is always built from the org host.
			val authEndPoint = if (authorizationUrl != null && authorizationUrl.isNotBlank()) {
				authorizationUrl
			} else {
				String.format("https://%s/oauth/authorize", orgUrlHost)
			}
			val uri = Uri.parse(authEndPoint)
			val tokenEndpoint = String.format("https://%s/oauth/token", orgUrlHost)
			val tokenUri = Uri.parse(tokenEndpoint)
			val config = AuthorizationServiceConfiguration(uri, tokenUri)
			val authRequestBuilder = AuthorizationRequest.Builder(config, clientId, "code", reDirectionUri)
			// Works on a copy, so the caller's map is left unchanged when prompt is removed.
			val map = additionalParams.toMutableMap()
			// With no prompt entry, the request asks for prompt=login. A supplied prompt is moved
			// out of the extra parameters so that it is set only once, through setPrompt.
			if (!map.containsKey("prompt")) {
				authRequestBuilder.setPrompt("login")
			} else {
				val promptValue = map["prompt"]
				authRequestBuilder.setPrompt(promptValue)
				map.remove("prompt")
			}
			authRequestBuilder.setAdditionalParameters(map)
			val authRequest = authRequestBuilder.build()
			val appAuthConfiguration = AppAuthConfiguration.Builder()
				.setBrowserMatcher { descriptor ->
					isSupportedBrowser(supportedBrowsers, descriptor)
				}
				.build()
			val authService = AuthorizationService(context, appAuthConfiguration)
			try {
				// Completion and cancellation both get the same redirect intent, so both outcomes
				// reach UrlRedirectionActivity. ActivityNotFoundException means no browser could
				// handle the request.
				authService.performAuthorizationRequest(authRequest, createRedirectIntent(context, pendingIntent, orgUrlHost), createRedirectIntent(
					context, pendingIntent, orgUrlHost))
			} catch (e: ActivityNotFoundException) {
				val browserNotFoundException = FreshidSdkException.getBrowserNotFoundException()
				sendErrorResult(context, browserNotFoundException, pendingIntent)
			}
		}
	}
}
