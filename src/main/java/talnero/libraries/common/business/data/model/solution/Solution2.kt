/*
 * Holds one solution's id, title, three description strings and an optional external URL.
 */
package talnero.libraries.common.business.data.model.solution

data class Solution2(
    val id: Long,
    val title: String,
    val description: String,
    val descUnHtml: String,
    val descriptionHtml: String,
    val externalUrl: String?
)
