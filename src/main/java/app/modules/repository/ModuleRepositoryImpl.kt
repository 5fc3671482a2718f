/*
 * The repository's generic method names map onto asset operations on a change or ticket. Each
 * operation sends one channel request through call. Call suspends until the channel's callback
 * fires. orThrow then turns the reply's error field into an FSFlutterException before any payload
 * is read.
 */
package app.modules.repository

import app.channel.AssetApi2
import app.channel.AssetPayload
import app.channel.ErrorType
import app.channel.ModuleType2
import app.channel.PGAsset
import app.channel.PGAssetError
import app.channel.PGAssetToAssociate
import app.channel.PGAssetType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import libraries.flutter.lib.domain.common.exception.FSFlutterException
import talnero.libraries.common.base.data.model.ModuleType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The asset calls of the Flutter asset channel as suspend functions. Each call goes out on the
 * main thread; an error in the reply or a channel failure is thrown to the caller.
 */
class ModuleRepositoryImpl(
    private val assetApi: AssetApi2,
    private val mainImmediateDispatcher: CoroutineDispatcher,
) : ModuleRepository {

    /**
     * This repository keeps nothing of its own, so there is nothing to load or clear here.
     */
    override suspend fun fetchAllModules(): Any = Unit

    /**
     * A set error wins over the payload, so nothing is returned. A null asset list gives an empty
     * list, and filterIsInstance drops null or foreign entries.
     */
    override suspend fun fetchModule(moduleType: ModuleType, moduleId: String): List<PGAsset> =
        call { callback -> assetApi.getAssociatedAssets(moduleType.toPigeon(), moduleId, callback) }
            .let { result -> result.error.orThrow(); result.assets.orEmpty().filterIsInstance<PGAsset>() }

    override suspend fun getAssetTypes(): List<PGAssetType> =
        call { callback -> assetApi.getAssetTypes(callback) }
            .let { result -> result.error.orThrow(); result.assetTypes.orEmpty().filterIsInstance<PGAssetType>() }

    /**
     * Detaches the asset whose id is given as value from the module.
     */
    override suspend fun saveSetting(moduleType: ModuleType, key: String, value: String) {
        // Both key and value must parse as Long, or NumberFormatException is thrown before
        // anything is sent. With key "12" and value "7", asset 7 is detached.
        call { callback -> assetApi.detachAsset(moduleType.toPigeon(), key.toLong(), value.toLong(), callback) }
            .error.orThrow()
    }

    override suspend fun updateModuleStatus(moduleType: ModuleType, searchAssetParam: AssetPayload): List<PGAssetToAssociate> =
        call { callback -> assetApi.searchAssetsToAssociate(moduleType.toPigeon(), searchAssetParam, callback) }
            .let { result -> result.error.orThrow(); result.assets.orEmpty().filterIsInstance<PGAssetToAssociate>() }

    override suspend fun updateModules(moduleType: ModuleType, moduleId: String, items: List<String>) {
        // Every id must be numeric. One bad id throws before the request goes out, so no asset is
        // attached.
        call { callback -> assetApi.attachAssets(moduleType.toPigeon(), moduleId.toLong(), items.map { it.toLong() }, callback) }
            .error.orThrow()
    }

    /**
     * The continuation resumes once, from the callback; if the API never calls back, the caller
     * stays suspended. A failed Result is rethrown to the caller.
     */
    private suspend fun <T> call(send: ((Result<T>) -> Unit) -> Unit): T = withContext(mainImmediateDispatcher) {
        suspendCoroutine { continuation ->
            send { result ->
                result.onSuccess { continuation.resume(it) }
                    .onFailure { continuation.resumeWithException(it) }
            }
        }
    }

    /**
     * Every module other than CHANGES maps to TICKET.
     */
    private fun ModuleType.toPigeon(): ModuleType2 = if (this == ModuleType.CHANGES) ModuleType2.CHANGE else ModuleType2.TICKET

    private fun PGAssetError?.orThrow() {
        // A null error means success and returns without throwing.
        if (this != null) {
            // Error types not listed here map to Unknown.
            throw when (errorType) {
                ErrorType.NO_NETWORK -> FSFlutterException.NetworkError
                ErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
                ErrorType.APPLICATION -> FSFlutterException.ApplicationError(message ?: "Unknown error")
                else -> FSFlutterException.Unknown
            }
        }
    }
}
