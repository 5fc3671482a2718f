/*
 * Answers whether a language key is supported. On the first call it reads a JSON language list
 * from a raw resource on the given dispatcher, then keeps the decoded map for later calls.
 */
package talnero.libraries.common.business.domain.util

import android.content.Context
import talnero.libraries.common.business.domain.model.language.SupportedLanguages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.res.StringResIds

class LanguageUtil(
    private val context: Context,
    private val json: Json,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Filled only by initSupportedLanguages, and its keys are what isLanguageSupported matches
     * against.
     */
    private lateinit var supportedLanguages: Map<String, List<String>>

    private suspend fun initSupportedLanguages() {
        withContext(dispatcher) {
            val inputStream = context.resources.openRawResource(StringResIds.stringResId)
            // use closes the reader, and the raw stream under it, even when reading throws.
            val fileContent = inputStream.bufferedReader().use { it.readText() }
            val languagesJson =
                json.decodeFromString(SupportedLanguages.serializer(), fileContent)
            supportedLanguages = languagesJson.languages
        }
    }

    suspend fun isLanguageSupported(language: String): Boolean {
        // The language list is read from the raw resource on first use
        if (!::supportedLanguages.isInitialized) {
            initSupportedLanguages()
        }
        // Matching is exact on the map key, so a key differing in case or form counts as
        // unsupported.
        return supportedLanguages.containsKey(language)
    }
}
