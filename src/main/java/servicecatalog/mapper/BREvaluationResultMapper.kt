/*
 * Converts a JSON object into a list of BREvaluationResult, one for each key whose value is an
 * array, in the object's entry order. Keys with non-array values are skipped.
 */
package servicecatalog.mapper

import com.talnero.helpdesk.domain.common.model.v2.BREvaluationResult
import com.google.gson.JsonObject
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class BREvaluationResultMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<BREvaluationResultMapper.Input, List<BREvaluationResult>>(dispatcher) {

    protected override suspend fun map(input: Input): List<BREvaluationResult> {
        return buildList {
            input.jsonObject.entrySet().map {
                if (it.value.isJsonArray) {
                    val array = it.value.asJsonArray

                    val results = ArrayList<Boolean?>()

                    // Non-primitive entries are kept as null so positions stay aligned
                    for (index in 0 until array.size()) {
                        if (array.get(index).isJsonPrimitive) {
                            // Gson reads a non-boolean primitive through its string form, so only
                            // "true" in any letter case gives true. For example, [true, "x", 1,
                            // {}] becomes [true, false, false, null].
                            results.add(array.get(index).asBoolean)
                        } else results.add(null)
                    }

                    add(BREvaluationResult(it.key, results))
                }
            }
        }
    }

    data class Input(
        val jsonObject: JsonObject
    )
}
