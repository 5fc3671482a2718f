/*
 * Sealed set of events carrying a phone number, an email address or a LorveLorResult.
 */
package app.priority

import oncall.LorveLorResult

sealed class LorveLorEvent {
    data class Dial(val phoneNumber: String) : LorveLorEvent()
    data class SendEmail(val email: String) : LorveLorEvent()
    data class ReturnResult(val result: LorveLorResult) : LorveLorEvent()
}
