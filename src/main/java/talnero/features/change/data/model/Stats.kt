/*
 * Holds only a change id and no other statistic values.
 */
package talnero.features.change.data.model

data class Stats(
    val changeId: Long
)
