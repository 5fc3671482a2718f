package fields

import kotlinx.serialization.json.JsonObject

/**
 * A record's custom fields, keyed by field name, as the server sends them.
 */
typealias CustomFields = JsonObject
