/*
 * Describes a portal by id, name and portalUrl, converted to and from a three-slot list in that
 * order. Only id is required, and equals and hashCode cover all three fields.
 */
package rensavel.user.flutter

data class PGPortal(
    val id: Long,
    val name: String?,
    val portalUrl: String?,
 ) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): PGPortal {
            val id = pigeonVar_list[0] as Long
            val name = pigeonVar_list[1] as String?
            val portalUrl = pigeonVar_list[2] as String?
            return PGPortal(id, name, portalUrl)
        }
    }
    fun toList(): List<Any?> { return listOf<Any?>(
        id,
        name,
        portalUrl,
    ) }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PGPortal) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (portalUrl != other.portalUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode mixes the upper and lower 32 bits of the id. For id 5 with name and
        // portalUrl null, the result runs 5, 155, 4805.
        var pigeonVar_result = id.hashCode()
        pigeonVar_result = 31 * pigeonVar_result + (name?.hashCode() ?: 0)
        pigeonVar_result = 31 * pigeonVar_result + (portalUrl?.hashCode() ?: 0)
        return pigeonVar_result
    }


}
