package app.ticket

/**
 * One condition of a saved filter's query hash, as sent with SaveTicketFiltersParams.queryHash.
 * value is a string, a list or a map; dataSource is a Long when numeric, else the string.
 */
data class TicketFilterQuery(
    val value: Any?,
    val condition: String,
    val operator: String,
    val type: String,
    val dataSource: Any?
)
