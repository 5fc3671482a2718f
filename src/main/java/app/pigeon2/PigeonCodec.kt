/*
 * Serializes the note message types by writing a one-byte tag from 129 to 140 followed by the
 * value's raw number or field list, and reads them back by matching the same tag. writeValue and
 * readValueOfType must keep each type paired with the same tag, or bytes decode as the wrong
 * class. Enums travel as their raw number; data classes travel as field lists built by asList or
 * toList and rebuilt positionally by fromList. Any other value or tag falls through to
 * StandardMessageCodec.
 */
package app.pigeon2

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Message codec for the note data classes.
 */
open class PigeonCodec : StandardMessageCodec() {
    /**
     * The tag byte has already been consumed here, and readValue decodes the payload that follows,
     * so nested note types inside that payload are read through this same codec.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            // Tags are compared as signed bytes: 129.toByte() is -127, which is the byte that
            // stream.write(129) produces when read back. A null payload yields null instead of an
            // enum.
            129.toByte() -> {
                return (readValue(buffer) as Long?)?.let {
                    NoteErrorType.ofRaw(it.toInt())
                }
            }
            130.toByte() -> {
                return (readValue(buffer) as Long?)?.let {
                    ModuleKind.ofRaw(it.toInt())
                }
            }
            131.toByte() -> {
                // The safe cast gives null rather than throwing when the payload is not a list,
                // and fromList then reads each field by its index.
                return (readValue(buffer) as? List<Any?>)?.let {
                    NoteError.fromList(it)
                }
            }
            132.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    Note2.fromList(it)
                }
            }
            133.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    NoteAttachment.fromList(it)
                }
            }
            134.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    NoteCloudAttachment.fromList(it)
                }
            }
            135.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    NoteUser.fromList(it)
                }
            }
            136.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    PGAddNoteParam.fromList(it)
                }
            }
            137.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    PGEditNoteParam.fromList(it)
                }
            }
            138.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    NotesListResult.fromList(it)
                }
            }
            139.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    PGAddEditNoteResult.fromList(it)
                }
            }
            140.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    PGDeleteNoteResult.fromList(it)
                }
            }
            else -> super.readValueOfType(type, buffer)
        }
    }
    /**
     * Each branch writes its tag and then calls writeValue again on the payload, so list elements
     * that are themselves note types get their own tags.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
            is NoteErrorType -> {
                // write keeps only the low eight bits of the int, so each tag from 129 to 140
                // takes exactly one byte.
                stream.write(129)
                writeValue(stream, value.raw)
            }
            is ModuleKind -> {
                stream.write(130)
                writeValue(stream, value.raw)
            }
            is NoteError -> {
                stream.write(131)
                writeValue(stream, value.asList())
            }
            is Note2 -> {
                stream.write(132)
                writeValue(stream, value.asList())
            }
            is NoteAttachment -> {
                stream.write(133)
                writeValue(stream, value.asList())
            }
            is NoteCloudAttachment -> {
                stream.write(134)
                writeValue(stream, value.asList())
            }
            is NoteUser -> {
                stream.write(135)
                writeValue(stream, value.toList())
            }
            is PGAddNoteParam -> {
                stream.write(136)
                writeValue(stream, value.toList())
            }
            is PGEditNoteParam -> {
                stream.write(137)
                writeValue(stream, value.toList())
            }
            is NotesListResult -> {
                stream.write(138)
                writeValue(stream, value.asList())
            }
            is PGAddEditNoteResult -> {
                stream.write(139)
                writeValue(stream, value.toList())
            }
            is PGDeleteNoteResult -> {
                stream.write(140)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
