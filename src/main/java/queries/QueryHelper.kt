/*
 * Runs a query function on a QuerySession wrapping this Element, returning its result.
 */
package queries

import app.callback3.Element

fun <T> Element.runQuery(query: (QuerySession) -> T): T {
    return query(QuerySession(this))
}
