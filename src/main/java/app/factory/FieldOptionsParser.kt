/*
 * Reads the "conditions" array of a Gson field-options object and returns the value strings of
 * conditions tagged "change_fields", in array order.
 */
package app.factory

import com.google.gson.JsonObject

class FieldOptionsParser {

    // Collects the "value" of every condition whose "parent_value" is "change_fields".
    fun getChangeFieldValues(fieldOptions: JsonObject): ArrayList<String> {
        val result = arrayListOf<String>()
        // A missing or non-array "conditions" entry yields an empty list instead of throwing.
        if(fieldOptions.has("conditions") && fieldOptions.get("conditions").isJsonArray){
            for(condition in fieldOptions.getAsJsonArray("conditions")){
                // A non-object element makes asJsonObject throw, and duplicate values are all
                // kept.
                condition.asJsonObject.let {conditionAsJsonObject ->
                    if(conditionAsJsonObject.has("parent_value")
                        && conditionAsJsonObject.has("value")
                        && conditionAsJsonObject.get("parent_value").asString == "change_fields"){
                        result.add(conditionAsJsonObject.get("value").asString)
                    }
                }
            }
        }
        return result.toCollection(ArrayList())
    }

}
