/*
 * Holds an activity's class name and hash code as one value, compared on both.
 */
package activity

data class ActivityInfo(
    val activityClassName: String,
    val activityHashCode: Int
)
