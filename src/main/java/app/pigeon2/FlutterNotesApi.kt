/*
 * Sends note operations (listing, adding, deleting and editing notes) from the Android host to the
 * Dart side over Flutter basic message channels, and turns each reply into a Kotlin Result. Every
 * call builds a channel name from a fixed prefix, the operation name and an optional suffix, opens
 * a BasicMessageChannel with the shared codec, and sends its arguments as one positional list. The
 * raw reply then goes to the matching private extension, which maps it to a success value, a
 * PigeonError sent back by Dart, or a connection error. The only state shared between calls is the
 * messenger, the suffix and the lazily created codec.
 */
package app.pigeon2

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * API to be implemented on the Flutter side.
 */
class FlutterNotesApi(
    private val binaryMessenger: BinaryMessenger,
    private val messageChannelSuffix: String = "",
) {
    /** Sends a message to the Flutter side, Callable to get notes list. */
    fun getNotesList(
        id: Long,
        moduleNameArg: String,
        ticketIdArg: Long,
        callback: (Result<NotesListResult>) -> Unit,
    ) {
        // A non-empty suffix is joined with a dot, so "tablet" yields "...getNotesList.tablet",
        // while an empty suffix adds nothing; the name must exactly match the one the Dart side
        // registers, or no handler answers.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGFlutterNotesAPI.getNotesList$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        // The list order (id, module name, ticket id) is the positional order the Dart side reads,
        // and the callback runs later, when the reply arrives, not before send returns.
        channel.send(listOf(id, moduleNameArg, ticketIdArg)) { reply: Any? -> callback(reply.handleGetNotesListReply(channelName)) }
    }

    /** Sends a message to the Flutter side, Callable to post note. */
    fun addNote(
        id: Long,
        moduleTypeArg: ModuleKind,
        paramArg: PGAddNoteParam,
        callback: (Result<PGAddEditNoteResult>) -> Unit,
    ) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGFlutterNotesAPI.addNote$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        channel.send(listOf(id, moduleTypeArg, paramArg)) { reply: Any? -> callback(reply.handleAddNoteReply(channelName)) }
    }

    /** Sends a message to the Flutter side, Callable to delete note. */
    fun deleteNote(
        id: Long,
        moduleTypeArg: ModuleKind,
        noteIdArg: Long,
        callback: (Result<PGDeleteNoteResult>) -> Unit,
    ) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGFlutterNotesAPI.deleteNote$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        channel.send(listOf(id, moduleTypeArg, noteIdArg)) { reply: Any? -> callback(reply.handleDeleteNoteReply(channelName)) }
    }

    /** Sends a message to the Flutter side, Callable to edit note. */
    fun editNote(
        id: Long,
        moduleTypeArg: ModuleKind,
        noteIdArg: Long,
        paramArg: PGEditNoteParam,
        callback: (Result<PGAddEditNoteResult>) -> Unit,
    ) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGFlutterNotesAPI.editNote$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        // This is the only call with four elements, and noteIdArg comes before paramArg, so the
        // two must not be swapped.
        channel.send(listOf(id, moduleTypeArg, noteIdArg, paramArg)) { reply: Any? -> callback(reply.handleEditNoteReply(channelName)) }
    }

    companion object {
        /** The codec used by FlutterNotesApi. */
        val codec: MessageCodec<Any?> by lazy {
            // Created on first use, then shared by all four calls, so every message is encoded and
            // decoded with the same codec.
            PigeonCodec()
        }

        /**
         * The reply is read as an envelope: a list of more than one element carries an error, a
         * one-element list carries the return value, and anything that is not a list, such as a
         * null reply, becomes a channel-error.
         */
        private fun Any?.handleGetNotesListReply(channelName: String): Result<NotesListResult> {
            return when {
                // This test must come first, because an error envelope also passes the later list
                // checks; for example, ["not-found", "missing", null] becomes
                // PigeonError("not-found", "missing", null).
                this is List<*> && this.size > 1 ->
                    Result.failure(
                        PigeonError(
                            this[0] as String,
                            this[1] as String,
                            this[2] as String?,
                        ),
                    )
                // A reply of [null] fails with null-error, because the declared return type does
                // not allow null.
                this is List<*> && this[0] == null ->
                    Result.failure(
                        PigeonError("null-error", "Flutter api returned null value for non-null return value.", ""),
                    )
                // If the codec decoded some other type, the cast throws ClassCastException here
                // instead of returning a failure.
                this is List<*> -> Result.success(this[0] as NotesListResult)
                else -> Result.failure(createConnectionError(channelName))
            }
        }

        /**
         * The reply handling is the same as in handleGetNotesListReply, typed to PGAddEditNoteResult.
         */
        private fun Any?.handleAddNoteReply(channelName: String): Result<PGAddEditNoteResult> {
            return when {
                this is List<*> && this.size > 1 ->
                    Result.failure(
                        PigeonError(
                            this[0] as String,
                            this[1] as String,
                            this[2] as String?,
                        ),
                    )
                this is List<*> && this[0] == null ->
                    Result.failure(
                        PigeonError("null-error", "Flutter api returned null value for non-null return value.", ""),
                    )
                this is List<*> -> Result.success(this[0] as PGAddEditNoteResult)
                else -> Result.failure(createConnectionError(channelName))
            }
        }

        /**
         * The reply handling is the same as in handleGetNotesListReply, typed to PGDeleteNoteResult.
         */
        private fun Any?.handleDeleteNoteReply(channelName: String): Result<PGDeleteNoteResult> {
            return when {
                this is List<*> && this.size > 1 ->
                    Result.failure(
                        PigeonError(
                            this[0] as String,
                            this[1] as String,
                            this[2] as String?,
                        ),
                    )
                this is List<*> && this[0] == null ->
                    Result.failure(
                        PigeonError("null-error", "Flutter api returned null value for non-null return value.", ""),
                    )
                this is List<*> -> Result.success(this[0] as PGDeleteNoteResult)
                else -> Result.failure(createConnectionError(channelName))
            }
        }

        /**
         * The reply handling is the same as in handleGetNotesListReply, typed to PGAddEditNoteResult.
         */
        private fun Any?.handleEditNoteReply(channelName: String): Result<PGAddEditNoteResult> {
            return when {
                this is List<*> && this.size > 1 ->
                    Result.failure(
                        PigeonError(
                            this[0] as String,
                            this[1] as String,
                            this[2] as String?,
                        ),
                    )
                this is List<*> && this[0] == null ->
                    Result.failure(
                        PigeonError("null-error", "Flutter api returned null value for non-null return value.", ""),
                    )
                this is List<*> -> Result.success(this[0] as PGAddEditNoteResult)
                else -> Result.failure(createConnectionError(channelName))
            }
        }
    }
}

/**
 * Used by all four reply handlers whenever the reply is not a list; the channel name in the
 * message shows which call failed, and the details are an empty string.
 */
private fun createConnectionError(channelName: String): PigeonError =
    PigeonError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
