/*
 * Summary actions, each with its string id.
 */
package option.selection

enum class SummaryActionId(val id: String) {
    REGENERATE("regenerate"),
    EXPAND("expand")
}
