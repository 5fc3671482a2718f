package com.talnero.helpdesk.ui.user.ticket.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import assets.FreddyResponseSuggesterArgs
import app.flutter4.FlutterBaseArgs
import freddy.responsesuggester.FreddyResponseSuggesterFragment
import talnero.libraries.common.ui.view.flutter.common.view.activity.BaseFlutterCommonActivity

@SuppressLint("MissingSuperCall")
class FreddyResponseSuggesterActivity : BaseFlutterCommonActivity() {

    /**
     * Parsed from the intent on first use, which is when createFragment runs.
     */
    private val args by lazy { parseArgs() }

    private fun parseArgs(): FreddyResponseSuggesterArgs {
        val intent = this.intent
        return FreddyResponseSuggesterArgs.fromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close the screen when it was not opened through createIntent
        if (savedInstanceState == null && pendingArgs == null) {
            finish()
        }
        // Clearing means only the first onCreate after createIntent gets through. A recreation of
        // the same activity, such as after rotation or after the process restarts, skips the check
        // and keeps its args from the intent.
        pendingArgs = null
    }

    override fun createFragment(): FreddyResponseSuggesterFragment {
        return FreddyResponseSuggesterFragment.newInstance(args)
    }

    companion object {
        /**
         * A static field, shared by every instance in the process and lost when the process dies.
         */
        private var pendingArgs: FreddyResponseSuggesterArgs? = null

        fun createIntent(context: Context, args: FreddyResponseSuggesterArgs): Intent {
            stashArgs(args)
            return BaseFlutterCommonActivity.newIntent(context, FreddyResponseSuggesterActivity::class.java, FlutterBaseArgs()).apply {
                putExtra("KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS", args)
            }
        }

        fun stashArgs(args: FreddyResponseSuggesterArgs?) {
            pendingArgs = args
        }
    }
}
