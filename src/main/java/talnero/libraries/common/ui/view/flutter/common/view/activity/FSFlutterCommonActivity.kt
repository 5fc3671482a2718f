/*
 * Concrete Flutter host that builds its fragment from FSFlutterCommonArgs read from its own
 * launching intent.
 */
package talnero.libraries.common.ui.view.flutter.common.view.activity

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.flutter4.FlutterBaseArgs
import app.norvelio.NorveLioFragment
import app.routes.FSFlutterCommonArgs

@StabilityInferred(parameters = 0)
class FSFlutterCommonActivity : BaseFlutterCommonActivity() {

    /**
     * Kept apart from the base class's private args; it is parsed on first use, inside
     * createFragment.
     */
    private val args: FSFlutterCommonArgs by lazy {
        FSFlutterCommonArgs.toFSFlutterCommonArgs(intent)
    }

    override fun createFragment(): NorveLioFragment {
        return NorveLioFragment.newInstance(args)
    }

    companion object {
        /**
         * The intent carries the data twice: base arguments built from fsFlutterExtraArgs and
         * navigateToNotificationList, plus the full args under "KEY_ARGS".
         */
        fun createIntent(context: Context, args: FSFlutterCommonArgs): Intent {
            return BaseFlutterCommonActivity.newIntent(
                context,
                FSFlutterCommonActivity::class.java,
                FlutterBaseArgs(
                    args.fsFlutterExtraArgs,
                    args.navigateToNotificationList
                )
            ).apply {
                putExtra("KEY_ARGS", args)
            }
        }
    }
}
