/*
 * Appends the signature and then the quoted text to an HTML string, each preceded by two br breaks
 * and left out when empty.
 */
package app.ticket.reply

class QuoteSignatureFormatter() {
    fun buildQuoteWithSignature(quotedText: String, signature: String): String = buildString {
        if (signature.isNotEmpty()) {
            append("<br><br>")
            append(signature)
        }
        if (quotedText.isNotEmpty()) {
            append("<br><br>")
            append(quotedText)
        }
    }
}
