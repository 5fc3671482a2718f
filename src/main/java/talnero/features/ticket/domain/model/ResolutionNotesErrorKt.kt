/*
 * Exposes a ResolutionNotesError's message as StringValue.Text, under a fixed JVM class name.
 */
@file:JvmName("ResolutionNotesErrorKt")

package talnero.features.ticket.domain.model

import app.content.StringValue

fun ResolutionNotesError.getMessageStringValue(): StringValue =
    StringValue.Text(message)
