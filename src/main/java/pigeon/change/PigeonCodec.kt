/*
 * Extends Flutter's StandardMessageCodec so the channel's custom types can cross it, giving each
 * type a one-byte tag from 129 to 165 that is written ahead of its payload. writeValue emits the
 * tag and then the object's toList() output, or an enum's raw value, which the base codec encodes.
 * readValueOfType reverses this by reading the payload with readValue and passing it to the
 * matching fromList, decode or ofRaw. Both methods recurse through the overridden entry points, so
 * custom objects nested inside a payload list are tagged and restored the same way. The tag table
 * in the two methods must stay in step with each other and with the peer on the other end of the
 * channel.
 */
package pigeon.change

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Private, so only code in this file can construct it; starting the tags at 129 keeps them clear
 * of the base codec's own small type codes.
 */
private class PigeonCodec : StandardMessageCodec() {
  /**
   * Called by the base codec after it has consumed the type byte, with the buffer positioned at
   * the payload; any tag not listed here, including every built-in one, is passed to
   * super.readValueOfType unchanged.
   */
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      (129).toByte() -> {
        // Enum payloads are read as a Long and narrowed to Int before ofRaw; a null payload yields
        // null, and a payload that is not a Long makes the cast throw.
        return (readValue(buffer) as Long?)?.let {
          NorveRioErrorType.ofRaw(it.toInt())
        }
      }
      (130).toByte() -> {
        return (readValue(buffer) as Long?)?.let {
          NorveRioFormFieldValueType.ofRaw(it.toInt())
        }
      }
      (131).toByte() -> {
        // From here on each payload is a list; the safe cast as? turns a payload that is not a
        // list into null instead of throwing, and nested tagged values inside the list have
        // already been rebuilt by readValue before fromList sees them.
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioListResult.fromList(it)
        }
      }
      (132).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioError.fromList(it)
        }
      }
      (133).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioListItem.fromList(it)
        }
      }
      (134).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioStatus.fromList(it)
        }
      }
      (135).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          Requester2.fromList(it)
        }
      }
      (136).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGGroup.fromList(it)
        }
      }
      (137).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioFilterListResult.fromList(it)
        }
      }
      (138).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioFilterListItem.fromList(it)
        }
      }
      (139).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeBulkActionSingleFailedError.fromList(it)
        }
      }
      (140).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeBulkActionMultipleFailedError.fromList(it)
        }
      }
      (141).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeBulkActionCommonError.fromList(it)
        }
      }
      (142).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeBulkActionsResult.fromList(it)
        }
      }
      (143).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeActionsResult.fromList(it)
        }
      }
      (144).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGCreateChangeSubmissionParam.fromList(it)
        }
      }
      (145).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioFormFieldDomainModel.fromList(it)
        }
      }
      (146).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioFormFieldValue.fromList(it)
        }
      }
      (147).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          // The five types defined in this package's own files (this one and tags 149 to 152) are
          // rebuilt through their companion decode rather than fromList.
          PlanningFieldParam.decode(it)
        }
      }
      (148).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioPlanningFieldsResult.fromList(it)
        }
      }
      (149).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PostPutPlanningFieldsResult.decode(it)
        }
      }
      (150).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PostPlanningFieldParam.decode(it)
        }
      }
      (151).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          // Tag 151 pairs with the write branch for MoveChangeWorkspaceParam; decode then indexes
          // a three-item list, so a shorter list throws IndexOutOfBoundsException.
          MoveChangeWorkspaceParam.decode(it)
        }
      }
      (152).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          MoveMultipleChangesWorkspaceParam.decode(it)
        }
      }
      (153).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioPlanningField.fromList(it)
        }
      }
      (154).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          Attachment2.fromList(it)
        }
      }
      (155).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioTemplateListResult.fromList(it)
        }
      }
      (156).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioTemplateListItem.fromList(it)
        }
      }
      (157).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeCreateEditBusinessRuleError.fromList(it)
        }
      }
      (158).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioCreateEditViolatedChangeLifecycleError.fromList(it)
        }
      }
      (159).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeCreateEditFieldError.fromList(it)
        }
      }
      (160).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeCreateEditCommonError.fromList(it)
        }
      }
      (161).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PutEditChangeResult.fromList(it)
        }
      }
      (162).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeCreateEditResult.fromList(it)
        }
      }
      (163).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PGEditChangeParam.fromList(it)
        }
      }
      (164).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          NorveRioFieldChoice.fromList(it)
        }
      }
      (165).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          ChangeAssetParam.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  /**
   * Overrides the base entry point, so recursive calls made while writing a list, including the
   * ones the base codec makes for list elements, come back here and let nested custom objects get
   * their own tags.
   */
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    // Branches are tried in order with is-checks and the first match wins; anything unmatched,
    // such as strings, numbers, lists and null, goes to super.writeValue.
    when (value) {
      is NorveRioErrorType -> {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so 129 is stored as byte 0x81,
        // which the read side matches as (129).toByte(), that is -127.
        stream.write(129)
        // The raw value follows as an ordinary number encoded by the base codec and is read back
        // through the Long cast in readValueOfType.
        writeValue(stream, value.raw)
      }
      is NorveRioFormFieldValueType -> {
        stream.write(130)
        writeValue(stream, value.raw)
      }
      is NorveRioListResult -> {
        stream.write(131)
        // Writes the object's fields as a list; for example a PostPutPlanningFieldsResult is
        // written as 149, then a two-item list whose elements get tags 153 and 132 in turn, or the
        // base codec's null marker when absent.
        writeValue(stream, value.toList())
      }
      is NorveRioError -> {
        stream.write(132)
        writeValue(stream, value.toList())
      }
      is NorveRioListItem -> {
        stream.write(133)
        writeValue(stream, value.toList())
      }
      is NorveRioStatus -> {
        stream.write(134)
        writeValue(stream, value.toList())
      }
      is Requester2 -> {
        stream.write(135)
        writeValue(stream, value.toList())
      }
      is PGGroup -> {
        stream.write(136)
        writeValue(stream, value.toList())
      }
      is NorveRioFilterListResult -> {
        stream.write(137)
        writeValue(stream, value.toList())
      }
      is NorveRioFilterListItem -> {
        stream.write(138)
        writeValue(stream, value.toList())
      }
      is ChangeBulkActionSingleFailedError -> {
        stream.write(139)
        writeValue(stream, value.toList())
      }
      is ChangeBulkActionMultipleFailedError -> {
        stream.write(140)
        writeValue(stream, value.toList())
      }
      is ChangeBulkActionCommonError -> {
        stream.write(141)
        writeValue(stream, value.toList())
      }
      is ChangeBulkActionsResult -> {
        stream.write(142)
        writeValue(stream, value.toList())
      }
      is ChangeActionsResult -> {
        stream.write(143)
        writeValue(stream, value.toList())
      }
      is PGCreateChangeSubmissionParam -> {
        stream.write(144)
        writeValue(stream, value.toList())
      }
      is NorveRioFormFieldDomainModel -> {
        stream.write(145)
        writeValue(stream, value.toList())
      }
      is NorveRioFormFieldValue -> {
        stream.write(146)
        writeValue(stream, value.toList())
      }
      is PlanningFieldParam -> {
        stream.write(147)
        writeValue(stream, value.toList())
      }
      is NorveRioPlanningFieldsResult -> {
        stream.write(148)
        writeValue(stream, value.toList())
      }
      is PostPutPlanningFieldsResult -> {
        stream.write(149)
        writeValue(stream, value.toList())
      }
      is PostPlanningFieldParam -> {
        stream.write(150)
        writeValue(stream, value.toList())
      }
      is MoveChangeWorkspaceParam -> {
        // Tag numbers here must equal those in readValueOfType; a mismatch would rebuild the bytes
        // as the wrong type or fail its casts.
        stream.write(151)
        writeValue(stream, value.toList())
      }
      is MoveMultipleChangesWorkspaceParam -> {
        stream.write(152)
        writeValue(stream, value.toList())
      }
      is NorveRioPlanningField -> {
        stream.write(153)
        writeValue(stream, value.toList())
      }
      is Attachment2 -> {
        stream.write(154)
        writeValue(stream, value.toList())
      }
      is NorveRioTemplateListResult -> {
        stream.write(155)
        writeValue(stream, value.toList())
      }
      is NorveRioTemplateListItem -> {
        stream.write(156)
        writeValue(stream, value.toList())
      }
      is ChangeCreateEditBusinessRuleError -> {
        stream.write(157)
        writeValue(stream, value.toList())
      }
      is NorveRioCreateEditViolatedChangeLifecycleError -> {
        stream.write(158)
        writeValue(stream, value.toList())
      }
      is ChangeCreateEditFieldError -> {
        stream.write(159)
        writeValue(stream, value.toList())
      }
      is ChangeCreateEditCommonError -> {
        stream.write(160)
        writeValue(stream, value.toList())
      }
      is PutEditChangeResult -> {
        stream.write(161)
        writeValue(stream, value.toList())
      }
      is ChangeCreateEditResult -> {
        stream.write(162)
        writeValue(stream, value.toList())
      }
      is PGEditChangeParam -> {
        stream.write(163)
        writeValue(stream, value.toList())
      }
      is NorveRioFieldChoice -> {
        stream.write(164)
        writeValue(stream, value.toList())
      }
      is ChangeAssetParam -> {
        stream.write(165)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
