/*
 * Pairs a named form field with its typed value and a default flag, written as [name, value,
 * isDefault] and rebuilt by position in fromList.
 */
package pigeon.change

data class NorveRioFormFieldDomainModel (
    val name: String,
    val value: NorveRioFormFieldValue,
    val isDefault: Boolean
)
{
    fun toList(): List<Any?>
    {
        return listOf(
            name,
            value,
            isDefault
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioFormFieldDomainModel {
            val name = pigeonVar_list[0] as String
            // Index 1 must already be a decoded NorveRioFormFieldValue; a raw list there fails
            // this cast.
            val value = pigeonVar_list[1] as NorveRioFormFieldValue
            // A null or non-Boolean entry at index 2 throws here, since isDefault is non-nullable.
            val isDefault = pigeonVar_list[2] as Boolean
            return NorveRioFormFieldDomainModel(name, value, isDefault)
        }
    }
}
