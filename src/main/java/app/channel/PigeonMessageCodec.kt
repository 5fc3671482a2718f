/*
 * Extends Flutter's StandardMessageCodec so the channel can carry this package's enums and record
 * classes. Each supported type has one fixed one-byte tag. writeValue emits the tag followed by
 * the payload, and readValueOfType maps the tag back to a decoder. Enums travel as their raw
 * integer, and records travel as their toList output. Nested records work because the list
 * elements pass back through these overrides. For example, a PGAsset is written with tag 135, and
 * its configItem element is written inside that list with tag 136.
 */
package app.channel

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

open class PigeonMessageCodec : StandardMessageCodec() {

    /**
     * The tag table here must match the one in writeValue exactly, because a tag read with the
     * wrong decoder yields a wrong type or a failed cast. Tags not listed fall through to the
     * standard codec.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        129.toByte() -> {
            // Enum payloads are read as a nullable Long and narrowed to Int before lookup. A null
            // payload yields null without calling ofRaw.
            return (readValue(buffer) as Long?)?.let {
                ModuleType2.ofRaw(it.toInt())
            }
        }
        130.toByte() -> {
            return (readValue(buffer) as Long?)?.let {
                ErrorType.ofRaw(it.toInt())
            }
        }
        131.toByte() -> {
            // The safe cast means a payload that is not a list yields null instead of throwing.
            // Errors inside fromList, such as a short list, still throw.
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetError.fromList(it)
            }
        }
        132.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGGetAssetTypesResult.fromList(it)
            }
        }
        133.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetType.fromList(it)
            }
        }
        134.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGGetAssociatedAssetResult.fromList(it)
            }
        }
        135.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAsset.fromList(it)
            }
        }
        136.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetConfig.fromList(it)
            }
        }
        137.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGImpact.fromList(it)
            }
        }
        138.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                AssetPayload.fromList(it)
            }
        }
        139.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetToAssociate.fromList(it)
            }
        }
        140.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetToAssociateResult.fromList(it)
            }
        }
        141.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
                PGAssetCommonResult.fromList(it)
            }
        }
        else -> super.readValueOfType(type, buffer)
    }

    /**
     * Writes the tag byte first, then recurses into writeValue for the payload. The recursion is
     * what lets a record's list elements reach the standard encoding or, for nested records, their
     * own tag.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = when (value) {
        is ModuleType2 -> {
            // ModuleType2 is sent as its raw value, not as a list, which is why the reader decodes
            // this tag as a Long.
            stream.write(129)
            writeValue(stream, value.raw)
        }
        is ErrorType -> {
            stream.write(130)
            writeValue(stream, value.raw)
        }
        is PGAssetError -> {
            stream.write(131)
            writeValue(stream, value.toList())
        }
        is PGGetAssetTypesResult -> {
            stream.write(132)
            writeValue(stream, value.toList())
        }
        is PGAssetType -> {
            stream.write(133)
            writeValue(stream, value.toList())
        }
        is PGGetAssociatedAssetResult -> {
            stream.write(134)
            writeValue(stream, value.toList())
        }
        is PGAsset -> {
            stream.write(135)
            writeValue(stream, value.toList())
        }
        is PGAssetConfig -> {
            stream.write(136)
            writeValue(stream, value.toList())
        }
        is PGImpact -> {
            stream.write(137)
            writeValue(stream, value.toList())
        }
        is AssetPayload -> {
            stream.write(138)
            writeValue(stream, value.toList())
        }
        is PGAssetToAssociate -> {
            stream.write(139)
            writeValue(stream, value.toList())
        }
        is PGAssetToAssociateResult -> {
            stream.write(140)
            writeValue(stream, value.toList())
        }
        is PGAssetCommonResult -> {
            stream.write(141)
            writeValue(stream, value.toList())
        }
        else -> super.writeValue(stream, value)
    }
}
