/*
 * Joins template, signature and quoted text into HTML with two br breaks before the last two,
 * dropping empty parts, so an empty template makes the body start with breaks.
 */
package app.ticket.reply

class ReplyBodyComposer() {
    fun buildReplyBody(template: String, quotedText: String, signature: String): String = buildString {
        if (template.isNotEmpty()) {
            append(template)
        }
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
