/*
 * Extension that returns true only for the ReplyNotePrivate case.
 */
package app.ticket.common

fun ReplyNoteType.isPrivate(): Boolean = this is ReplyNoteType.ReplyNotePrivate
