/*
 * Wraps the Flutter screen launch as an ActivityResultContract with a Boolean result.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.routes.FSFlutterCommonArgs
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity

/**
 * Opens a Flutter route and reports whether it finished with an update.
 */
class FlutterResultContract : ActivityResultContract<FSFlutterCommonArgs, Boolean>() {
    override fun createIntent(context: Context, input: FSFlutterCommonArgs): Intent {
        return FSFlutterCommonActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // True needs both RESULT_OK and the extra set to true. A cancel, a null intent or an
        // absent extra gives false, because the safe call yields null and getBooleanExtra falls
        // back to false.
        return resultCode == Activity.RESULT_OK &&
            intent?.getBooleanExtra("FS_FLUTTER_ACTIVITY_RESULT_KEY", false) == true
    }
}
