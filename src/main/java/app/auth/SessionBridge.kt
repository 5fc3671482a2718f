/*
 * Serves the host side of DataHostApi: it answers requests for user and domain details, tokens,
 * support-portal defaults and feature flags, and forwards analytics and app-review actions.
 * Methods without a callback return at once, though getInitData blocks its calling thread on three
 * user-interactor lookups through runBlocking. Methods taking a callback launch a coroutine in the
 * injected application scope and report their outcome through that callback. The key-value methods
 * delegate to the injected InMemoryStore, so their values are shared with any other holder of that
 * instance.
 */
package app.auth

import app.analytics2.AnalyticsTracker
import app.featureflag.FeatureFlagMapper
import app.flutter.codec.DataHostApi
import app.flutter.codec.FeatureFlag
import app.flutter.codec.FreshIdServiceInfo
import app.flutter.codec.InitData
import app.flutter.codec.TicketAction2
import app.review.AppReviewService
import app.ticket.preference.TicketPreferenceStore
import app.user.UserMapper
import talnero.libraries.common.base.domain.CommonDataProvider
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.provider.FreshIdTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SessionBridge(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val inMemoryStore: InMemoryStore,
    private val freshIdTokenProvider: FreshIdTokenProvider,
    private val commonDataProvider: CommonDataProvider,
    private val flutterSupportPortalDataProvider: TicketPreferenceStore,
    private val flutterAppReviewService: AppReviewService,
    private val analytics: AnalyticsTracker,
    private val applicationCoroutineScope: CoroutineScope,
) : DataHostApi {

    override fun getInitData(): InitData {
        // Each runBlocking blocks the calling thread until its lookup finishes, and the three run
        // one after another, so the total wait is their sum.
        val currentUser = runBlocking { authenticatedUserInteractor.getCurrentUser() }
        val currentUserAndAccountInfo = runBlocking { authenticatedUserInteractor.getCurrentUserAndAccountInfo() }
        val currentDomainDetail = runBlocking { authenticatedUserInteractor.getCurrentDomainDetail() }

        // Turns each translation entry into a key-value pair; toMap below keeps the last value if
        // a key repeats.
        val moduleNames = currentUserAndAccountInfo.accountInfo.customTranslations.moduleNames.map { (key, value) ->
            key to value
        }
        return InitData(
            user = UserMapper.map(
                user = currentUser,
                userDisplayName = currentUserAndAccountInfo.userInfo.userDetail.displayName,
                domain = currentDomainDetail.displayDomain,
            ),
            customTranslations = moduleNames.toMap(),
        )
    }

    override fun getFreshIdServiceInfo(callback: (Result<FreshIdServiceInfo>) -> Unit) {
        applicationCoroutineScope.launch {
            // A null orgUrl ends the coroutine with a failure result, so the token provider is
            // never asked without an org URL.
            val orgUrl = authenticatedUserInteractor.getCurrentDomainDetail().orgUrl ?: run {
                callback.invoke(Result.failure(Exception("Failed to get org url")))
                return@launch
            }

            // getOrNull turns a failed token result into null, which is then reported as a failure
            // rather than passed on as a token.
            val freshIdToken = freshIdTokenProvider.getFreshIdToken(orgUrl).getOrNull()
            if (freshIdToken == null) {
                callback.invoke(Result.failure(Exception("Failed to get fresh id token")))
                return@launch
            }

            callback.invoke(Result.success(FreshIdServiceInfo(token = freshIdToken)))
        }
    }

    override fun getValueFromInMemoryStore(key: String): String? = inMemoryStore.get(key)

    override fun setValueInInMemoryStore(key: String, value: String) =
        inMemoryStore.put(key, value)

    override fun removeValueFromInMemoryStore(key: String) = inMemoryStore.remove(key)

    override fun clearInMemoryStore() = inMemoryStore.clear()

    /**
     * The event params, including a null map, go to the tracker unchanged.
     */
    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        analytics.logEventWithParams(eventName, params)
    }

    override fun isIntuneApp(): Boolean {
        return commonDataProvider.isIntuneApp
    }

    /**
     * The lookup runs in the application scope and the callback fires later from that coroutine; a
     * null id is delivered as a success, not a failure.
     */
    override fun getSupportPortalDefaultCategoryId(callback: (Result<Long?>) -> Unit) {
        applicationCoroutineScope.launch {
            callback.invoke(Result.success(flutterSupportPortalDataProvider.getDefaultCategoryId()))
        }
    }

    /**
     * This follows the same pattern as the category id, so a null workspace id also arrives as a
     * successful result.
     */
    override fun getSupportPortalDefaultWorkspaceId(callback: (Result<Long?>) -> Unit) {
        applicationCoroutineScope.launch {
            callback.invoke(Result.success(flutterSupportPortalDataProvider.getDefaultWorkspaceId()))
        }
    }

    override fun getUTIForExtension(extensions: List<String?>): Map<String, String> {
        // Extension lookups are not supported here; the result is always empty.
        return mapOf()
    }

    /**
     * The codec's flag is translated to the library's flag type before FeatureFlagManager is
     * asked.
     */
    override fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean =
        FeatureFlagManager.isEnabled(FeatureFlagMapper.map(featureFlag))

    override fun updateUserActionAndShowAppRatingPrompt(
        userAction: TicketAction2,
        callback: (Result<Unit>) -> Unit
    ) {
        // Success is reported only after the review service call returns, so the caller learns of
        // completion only once that step is done.
        applicationCoroutineScope.launch {
            flutterAppReviewService.updateUserActionAndShowAppRatingPrompt(userAction)
            callback(Result.success(Unit))
        }
    }
}
