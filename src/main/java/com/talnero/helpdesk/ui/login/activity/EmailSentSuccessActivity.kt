/*
 * Shows a confirmation screen with a message passed in the intent extras, and closes when the icon
 * is tapped. createIntent builds the launch intent and stores the message under the same key that
 * readExtras reads back in onCreate. onCreate inflates the binding first, then reads the extra,
 * checks it, shows the text and wires the tap.
 */
package com.talnero.helpdesk.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.base.BaseLoggedInActivity
import app.ui.binding.ImageTextBinding2
import ui.tracking.ViewEventTracker

@StabilityInferred(parameters = 0)
class EmailSentSuccessActivity : BaseLoggedInActivity() {

    private lateinit var binding: ImageTextBinding2

    /**
     * Stays null when the extra is missing, which makes onCreate call finish.
     */
    private var message: String? = null

    private fun setupClicks() {
        binding.iconImage.setOnClickListener { view ->
            ViewEventTracker.onViewClick(view)
            finish()
        }
    }

    private fun finishIfNoMessage() {
        if (message == null) {
            finish()
        }
    }

    private fun readExtras(extras: Bundle?) {
        extras?.let {
            message = it.getString(MESSAGE_KEY)
        }
    }

    private fun bindMessage() {
        ViewEventTracker.setTextValue(binding.titleText, message)
    }

    override fun getLayoutId(): Int = 0

    override fun getRootView(): View {
        return binding.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned first, because every later step in onCreate reads it.
        binding = ImageTextBinding2.inflate(layoutInflater).apply {
            setContentView(root)
        }

        readExtras(intent.extras)
        // finish() does not return from onCreate, so the remaining steps still run in either case.
        finishIfNoMessage()
        bindMessage()
        setupClicks()
    }

    companion object {

        private const val MESSAGE_KEY = "EXTRA_KEY_MESSAGE"

        fun createIntent(context: Context, message: String): Intent {
            val intent = Intent(context, EmailSentSuccessActivity::class.java)
            intent.putExtra(MESSAGE_KEY, message)

            return intent
        }
    }
}
