/*
 * Launches InsertSolutionsActivity with a string input and reads back the solution link it returns
 * in the result intent, or null otherwise.
 */
package app.solutions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.ui.user.solutions.activity.InsertSolutionsActivity

class InsertSolutionsContract : ActivityResultContract<String, String?>() {
    override fun createIntent(context: Context, input: String): Intent {
        // The !! throws a NullPointerException if the activity's factory returns null.
        return InsertSolutionsActivity.createIntent(context, input)!!
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A non-OK result code, a missing intent or a missing extra each yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("EXTRA_KEY_SOLUTION_LINK")
        } else {
            null
        }
    }
}
