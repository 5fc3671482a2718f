/*
 * A PairCallback whose onResult discards every name and message.
 */
package app.callback3

object NoOpLogger : PairCallback {
    override fun onResult(name: String, message: String) {

    }
}
