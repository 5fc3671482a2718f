package app.ticket

/**
 * One condition of a saved filter's query hash, as sent with SaveTicketFiltersParams.queryHash.
 * value is a string, a list or a map; dataSource is a Long when numeric, else the string.
 * queryHash is a list of plain values, so the channel's codec writes each condition as the map of
 * its fields, which the Dart side reads by key.
 */
data class TicketFilterQuery(
    val value: Any?,
    val condition: String,
    val operator: String,
    val type: String,
    val dataSource: Any?
) : Map<String, Any?> by mapOf("value" to value, "condition" to condition, "operator" to operator, "type" to type,
    "datasource" to dataSource)
