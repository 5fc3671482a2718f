// Stand-in for the Iris notification SDK's setup (iris), which is not served on Maven Central and
// not in the tree. Push is an outside service that is not here: setting it up connects to nothing.
package iris

import android.content.Context

object IrisSetupHelper {
    fun initialize(context: Context, irisUrl: String, irisJwtToken: String) {
    }
}
