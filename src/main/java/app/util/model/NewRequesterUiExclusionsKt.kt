/*
 * Case-insensitive membership checks against the excluded domain and plan lists.
 */
package app.util.model

fun NewRequesterUiExcludedDomainAndPlans.excludedDomainContains(value: String?): Boolean{
    // A null list gives false, and a null value matches no entry.
    return excludedDomain?.any { it.equals(value, ignoreCase = true) } ?: false
}


fun NewRequesterUiExcludedDomainAndPlans.excludedPlansContains(value: String?): Boolean{
    return excludedPlans?.any { it.equals(value, ignoreCase = true) } ?: false
}
