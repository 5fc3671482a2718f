/*
 * Builds socket-based Freddy connections: a coroutine scope, per-user channel names and the socket
 * controllers that subscribe to them. Each channel-name helper joins a fixed prefix with the
 * user's ids and either a generated UUID or a ticket id. The resulting names go into a
 * FreddySocketInput, which is handed to FSFreddySocketController along with the HTTP client, the
 * scope and the interactors. The socket builders take the scope and the channel names as
 * arguments, so those must be made first. All members are companion functions that keep no state
 * between calls.
 */
package app.factory5

import kotlinx.coroutines.flow.MutableStateFlow
import io.ktor.client.HttpClient
import app.concurrency.PermitScope
import app.content.ContentMode
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import talnero.libraries.common.business.data.model.socket2.FreddySocketInput
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class FreddyFactory {
    companion object {
        /**
         * Each call makes a fresh Job, so cancelling one returned scope leaves scopes from other
         * calls running. Because it is a plain Job, one failing child cancels its siblings in the
         * same scope.
         */
        fun createSocketScope(defaultDispatcher: CoroutineDispatcher) =
            CoroutineScope(Job() + defaultDispatcher)

        /**
         * Each call draws a new UUID, so two calls for the same user give different names, shaped
         * like fs_freddy_detection_<userId>_<accountId>_<uuid>.
         */
        fun createDetectionChannel(userInteractor: UserInteractor, fsUUIDGenerator: FSUUIDGenerator): String {
            return "fs_freddy_detection_" + userInteractor.getUserId() + "_" + userInteractor.getAccountId() + "_" + fsUUIDGenerator.generateUUID()
        }

        /**
         * This has the same shape as the detection channel, with its own UUID, so the two names
         * never share a suffix.
         */
        fun createTranslationChannel(userInteractor: UserInteractor, fsUUIDGenerator: FSUUIDGenerator): String {
            return "fs_freddy_translation_" + userInteractor.getUserId() + "_" + userInteractor.getAccountId() + "_" + fsUUIDGenerator.generateUUID()
        }

        /**
         * A new flow starting at ORIGINAL is returned on every call, so separate callers never
         * share this state.
         */
        fun getOriginalLanguage() = MutableStateFlow(ContentMode.ORIGINAL)

        fun createDefaultConfig() = PermitScope(3)

        fun createLangSocket(
            detectLangChannel: String,
            translateLangChannel: String,
            httpClient: HttpClient,
            socketScope: CoroutineScope,
            authenticatedUserInteractor: AuthenticatedUserInteractor,
            commonBusinessRemoteDatasource: CommonBusinessRemoteDatasource,
        ): FSFreddySocketController {
            // Both channels sit under the "freddy" name, with detection listed before translation.
            val socketInput = FreddySocketInput(
                "freddy",
                listOf(detectLangChannel, translateLangChannel),
            )
            return FSFreddySocketController(
                socketInput,
                httpClient,
                socketScope,
                authenticatedUserInteractor,
                commonBusinessRemoteDatasource,
            )
        }

        /**
         * This lets the caller keep one UUID and reuse it, for example as the uuid passed to
         * createSuggestionChannels.
         */
        fun generateUuid(fsUUIDGenerator: FSUUIDGenerator): String {
            return fsUUIDGenerator.generateUUID()
        }

        fun createSuggestionChannels(
            uuid: String,
            ticketId: String?,
            userInteractor: UserInteractor,
        ): List<String> {
            // A null ticketId yields an empty list, which also drops the writing-assistant name
            // even though that name needs no ticket id. Otherwise there are six names. The first
            // is keyed by account id, user id and uuid, in that order. The other five are keyed by
            // ticket id and user id; for example, ticket 42 and user 7 give
            // fs_ticket_details_follow_up_42_7.
            return ticketId?.let { nonNullTicketId ->
                listOf(
                    "fs_writing_assistant_${userInteractor.getAccountId()}_${userInteractor.getUserId()}_$uuid",
                    "fs_ticket_details_response_suggester_${nonNullTicketId}_${userInteractor.getUserId()}",
                    "fs_ticket_details_acknowledgement_${nonNullTicketId}_${userInteractor.getUserId()}",
                    "fs_ticket_details_more_info_${nonNullTicketId}_${userInteractor.getUserId()}",
                    "fs_ticket_details_confirm_resolution_${nonNullTicketId}_${userInteractor.getUserId()}",
                    "fs_ticket_details_follow_up_${nonNullTicketId}_${userInteractor.getUserId()}",
                )
            } ?: emptyList()
        }

        fun createTicketDetailsSocket(
            ticketDetailsChannelsList: List<String>,
            httpClient: HttpClient,
            socketScope: CoroutineScope,
            authenticatedUserInteractor: AuthenticatedUserInteractor,
            commonBusinessRemoteDatasource: CommonBusinessRemoteDatasource,
        ): FSFreddySocketController {
            // The list is used exactly as given, so an empty list from createSuggestionChannels
            // reaches the controller unchanged.
            val socketInput = FreddySocketInput("ticket_details", ticketDetailsChannelsList)

            return FSFreddySocketController(
                socketInput,
                httpClient,
                socketScope,
                authenticatedUserInteractor,
                commonBusinessRemoteDatasource,
            )
        }
    }
}
