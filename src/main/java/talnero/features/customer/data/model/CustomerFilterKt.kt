/*
 * Maps a lowercase filter key to a CustomerFilter, case-sensitively, so "Verified", an empty
 * string or any unknown key yields ALL.
 */
@file:JvmName("CustomerFilterKt")

package talnero.features.customer.data.model

fun String.toCustomerFilter(): CustomerFilter {
    return when (this) {
        "verified" -> CustomerFilter.VERIFIED
        "unverified" -> CustomerFilter.UN_VERIFIED
        "blocked" -> CustomerFilter.BLOCKED
        "deleted" -> CustomerFilter.DELETED

        else -> CustomerFilter.ALL
    }
}
