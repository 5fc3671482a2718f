/*
 * Maps each customer action to its message string id; the exhaustive when forces a mapping for any
 * new action.
 */
package customer.list2

import app.content.StringValue
import strings.StringIds

val CustomerAction.userMessage: StringValue
    get() = when (this) {
        CustomerAction.DEACTIVATE -> StringValue.StringID(StringIds.deactivateMessage)
        CustomerAction.RESTORE -> StringValue.StringID(StringIds.restoreMessage)
    }
