package app.pigeon

import app.channel.ErrorType
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Message codec for the common library's data classes: enums travel as their raw number, classes
 * as their positional list, each behind its own type byte.
 */
open class CommonPigeonCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // The codec's own tags run from 129; below them are StandardMessageCodec's (strings, lists ...).
        if ((type.toInt() and 0xff) < 129) return super.readValueOfType(type, buffer)
        if (type == 129.toByte()) return (readValue(buffer) as Long?)?.let { ErrorType.ofRaw(it.toInt()) }
        if (type == 130.toByte()) return (readValue(buffer) as Long?)?.let { ContentKind.fromRaw(it.toInt()) }
        val list = readValue(buffer) as? List<Any?> ?: return super.readValueOfType(type, buffer)
        return when (type.toInt() and 0xff) {
            131 -> CommonError.fromList(list)
            132 -> GetFreddyTranslateResultParam.fromList(list)
            133 -> GetFreddyTranslateResult.fromList(list)
            134 -> TranslateResult.fromList(list)
            135 -> GetFreddyTranslateResultSuccessMessage.fromList(list)
            136 -> GetFreddyTranslateResultErrorMessage.fromList(list)
            137 -> FreddyTranslateMessage.fromList(list)
            138 -> SplitTranslateMessage.fromList(list)
            139 -> MessageRef.fromList(list)
            140 -> TranslateParams.fromList(list)
            141 -> TranslateResponse.fromList(list)
            142 -> DetectLanguageParams.fromList(list)
            143 -> FreddyDetectEntity.fromList(list)
            144 -> FreddyDetectLanguageResult.fromList(list)
            145 -> GetAutoCompleteAgentsResult.fromList(list)
            146 -> AutoCompleteAgents.fromList(list)
            147 -> GetAutoCompleteRequestersResult.fromList(list)
            148 -> AutoCompleteRequesters.fromList(list)
            149 -> SuccessMessage.fromList(list)
            150 -> ErrorMessage.fromList(list)
            else -> list
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        val (type, payload) = when (value) {
            is ErrorType -> 129 to value.raw.toLong()
            is ContentKind -> 130 to value.raw.toLong()
            is CommonError -> 131 to value.toList()
            is GetFreddyTranslateResultParam -> 132 to value.toList()
            is GetFreddyTranslateResult -> 133 to value.toList()
            is TranslateResult -> 134 to value.toList()
            is GetFreddyTranslateResultSuccessMessage -> 135 to value.toList()
            is GetFreddyTranslateResultErrorMessage -> 136 to value.toList()
            is FreddyTranslateMessage -> 137 to value.toList()
            is SplitTranslateMessage -> 138 to value.toList()
            is MessageRef -> 139 to value.toList()
            is TranslateParams -> 140 to value.toList()
            is TranslateResponse -> 141 to value.toList()
            is DetectLanguageParams -> 142 to value.toList()
            is FreddyDetectEntity -> 143 to value.toList()
            is FreddyDetectLanguageResult -> 144 to value.toList()
            is GetAutoCompleteAgentsResult -> 145 to value.toList()
            is AutoCompleteAgents -> 146 to value.toList()
            is GetAutoCompleteRequestersResult -> 147 to value.toList()
            is AutoCompleteRequesters -> 148 to value.toList()
            is SuccessMessage -> 149 to value.toList()
            is ErrorMessage -> 150 to value.toList()
            else -> return super.writeValue(stream, value)
        }
        stream.write(type)
        writeValue(stream, payload)
    }
}
