/*
 * Declares suspend calls for the Flutter library. Translation and language calls wrap their
 * answers in FSResult, so callers handle success and failure, while the agent and requester
 * look-ups return bare lists.
 */
package commonlib

import app.coroutine.bridge.BaseRepository
import app.pigeon.DetectLanguageParams
import app.pigeon.FreddyTranslateMessage
import app.pigeon.GetFreddyTranslateResult
import app.pigeon.GetFreddyTranslateResultParam
import app.pigeon.SplitTranslateMessage
import app.pigeon.TranslateParams
import talnero.libraries.core.domain.model.FSResult

/**
 * Calls into the Flutter common library: Freddy translation and language detection, and agent and
 * requester look-ups.
 */
interface CommonLibFlutterInteractor : BaseRepository {
    suspend fun getFreddyTranslateResult(param: GetFreddyTranslateResultParam): FSResult<GetFreddyTranslateResult>

    /**
     * One message comes back as a list of split pieces, each a SplitTranslateMessage.
     */
    suspend fun splitText(message: FreddyTranslateMessage): FSResult<List<SplitTranslateMessage>>

    suspend fun postTranslateLang(params: TranslateParams): FSResult<Boolean>

    suspend fun detectLanguage(params: DetectLanguageParams): FSResult<Boolean>

    /**
     * Items are typed Any? and may be null, so callers must check and cast each one.
     */
    suspend fun fetchAgents(query: String): List<Any?>

    suspend fun fetchRequesters(query: String): List<Any?>
}
