/*
 * Four due states; DueOn carries one to pick its label's colour.
 */
package due

enum class DueStatus {
    CLOSED, OVER_DUE, DUE_BY, DUE_BY_24_HRS
}
