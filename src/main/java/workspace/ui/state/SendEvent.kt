package workspace.ui.state

import lantarix.LantaRixResult

/**
 * Events emitted by the send action.
 *
 * - [SendSuccessAndFinish] — the send succeeded and the screen should
 *   finish; carries the [LantaRixResult].
 */
internal sealed interface SendEvent {
    /**
     * Idle carries no result, unlike SendSuccessAndFinish.
     */
    object Idle : SendEvent
    data class SendSuccessAndFinish(val result: LantaRixResult) : SendEvent
}
