/*
 * Extends Flutter's StandardMessageCodec so the service types can cross a platform channel.
 * writeValue marks each supported object with a one-byte tag from 129 to 146, then writes its raw
 * code or its toList() form through the same method, so nested supported objects get their own
 * tags. readValueOfType reverses this: it matches the tag, reads the following value with
 * readValue and rebuilds the object with ofRaw or fromList. Tags not listed here fall through to
 * the standard codec, so both sides must keep the same tag-to-type table.
 */
package app.service

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
internal open class ServiceMessageCodec : StandardMessageCodec() {
  /**
   * Tags are compared as signed bytes: 129.toByte() is -127, which is the byte that
   * stream.write(129) emits, so each read branch matches its write branch.
   */
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      129.toByte() -> {
        // A null payload skips let and yields null; otherwise the Long is narrowed with toInt()
        // before the lookup.
        return (readValue(buffer) as Long?)?.let {
          ServiceCatalogErrorType.ofRaw(it.toInt())
        }
      }
      130.toByte() -> {
        return (readValue(buffer) as Long?)?.let {
          FormFieldValueType.ofRaw(it.toInt())
        }
      }
      131.toByte() -> {
        // The safe cast turns a payload that is not a list into a null result instead of an
        // exception, but a list of the wrong shape still fails inside fromList.
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceCatalogItemListResult.fromList(it)
        }
      }
      132.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ServiceCategoryListResult.fromList(it)
        }
      }
      133.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PostServiceItemResult.fromList(it)
        }
      }
      134.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ItemList.fromList(it)
        }
      }
      135.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceCatalogItemMeta.fromList(it)
        }
      }
      136.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ServiceCatalogError.fromList(it)
        }
      }
      137.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          CatalogItemRecord.fromList(it)
        }
      }
      138.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceItemConfig.fromList(it)
        }
      }
      139.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceItemIconDetail.fromList(it)
        }
      }
      140.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          AddServiceItemParam.fromList(it)
        }
      }
      141.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceItemParam.fromList(it)
        }
      }
      142.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          FormField2.fromList(it)
        }
      }
      143.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          FormFieldValue2.fromList(it)
        }
      }
      144.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          FieldChoice.fromList(it)
        }
      }
      145.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChildServiceItemParam.fromList(it)
        }
      }
      146.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGServiceCategory.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  /**
   * Branch order decides the tag for any value that matches more than one type, because the first
   * matching is check wins.
   */
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is ServiceCatalogErrorType -> {
        stream.write(129)
        // Recursing through writeValue rather than super lets the raw code and list elements use
        // any tag this class knows.
        writeValue(stream, value.raw)
      }
      is FormFieldValueType -> {
        stream.write(130)
        writeValue(stream, value.raw)
      }
      is PGServiceCatalogItemListResult -> {
        stream.write(131)
        // The list is written with the standard list encoding, and its elements pass back through
        // this method, so nested supported objects are tagged too.
        writeValue(stream, value.toList())
      }
      is ServiceCategoryListResult -> {
        stream.write(132)
        writeValue(stream, value.toList())
      }
      is PostServiceItemResult -> {
        stream.write(133)
        writeValue(stream, value.toList())
      }
      is ItemList -> {
        stream.write(134)
        writeValue(stream, value.toList())
      }
      is PGServiceCatalogItemMeta -> {
        stream.write(135)
        writeValue(stream, value.toList())
      }
      is ServiceCatalogError -> {
        stream.write(136)
        writeValue(stream, value.toList())
      }
      is CatalogItemRecord -> {
        stream.write(137)
        writeValue(stream, value.toList())
      }
      is PGServiceItemConfig -> {
        stream.write(138)
        writeValue(stream, value.toList())
      }
      is PGServiceItemIconDetail -> {
        stream.write(139)
        writeValue(stream, value.toList())
      }
      is AddServiceItemParam -> {
        stream.write(140)
        writeValue(stream, value.toList())
      }
      is PGServiceItemParam -> {
        stream.write(141)
        writeValue(stream, value.toList())
      }
      is FormField2 -> {
        stream.write(142)
        writeValue(stream, value.toList())
      }
      is FormFieldValue2 -> {
        stream.write(143)
        writeValue(stream, value.toList())
      }
      is FieldChoice -> {
        stream.write(144)
        writeValue(stream, value.toList())
      }
      is ChildServiceItemParam -> {
        stream.write(145)
        writeValue(stream, value.toList())
      }
      is PGServiceCategory -> {
        stream.write(146)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
