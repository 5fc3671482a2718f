/*
 * Collects one text input for a forgotten helpdesk URL or password, chosen by a ForgotInfoType
 * passed in the intent. onCreate reads the type, hands it to a component factory that injects this
 * activity, prepares the field and clicks, then attaches itself to presenter. presenter calls back
 * through the TicketFieldsView methods. Submitting passes the trimmed field text to
 * presenter.showError. The callbacks then update the label, subtitle and button, or open
 * EmailSentSuccessActivity with the description and close this screen.
 */
package com.talnero.helpdesk.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.base.BaseLoggedInActivity
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.EditTextFormBinding
import ui.contract.ErrorMessageView
import ui.tracking.ViewEventTracker
import app.user.navigation.ViewUtils
import ticket.view.TicketFieldsView

@StabilityInferred(parameters = 0)
class ForgotLoginInfoActivity: BaseLoggedInActivity(), TicketFieldsView {

    /**
     * The type travels between screens as its constant name, so renaming a constant breaks any
     * intent built with the old name.
     */
    enum class ForgotInfoType {
        FORGOT_HELPDESK_URL,
        FORGOT_PASSWORD
    }

    private lateinit var binding: EditTextFormBinding

    /**
     * Read only after inject(this) in onCreate; as a lateinit, reading it before it is set throws.
     */
    lateinit var presenter: ErrorMessageView

    private var forgotInfoType: ForgotInfoType? = null

    private fun readForgotInfoType(extras: Bundle?) {
        extras?.let {
            val type = it.getString(forgotInfoTypeKey)
            type?.let {
                // valueOf throws IllegalArgumentException if the extra holds a name that is not a
                // ForgotInfoType constant.
                forgotInfoType = ForgotInfoType.valueOf(it)
            }
        }
    }

    private fun setupView() {
        // The label stays hidden until showSubject gives it text.
        binding.labelText.visibility = View.GONE
        binding.usernameField.requestFocus()
        ViewUtils.toggleKeyboard(this)
    }

    private fun submitInput() {
        ViewUtils.hideKeyboard(this)
        val text = binding.usernameField.text.toString().trim()
        presenter.showError(text)
    }

    private fun setupClicks() {
        binding.iconImage.setOnClickListener { onCloseClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCloseClick(view: View) {
        ViewEventTracker.onViewClick(view)
        finish()
    }

    private fun onSubmitClick(view: View) {
        ViewEventTracker.onViewClick(view)
        submitInput()
    }

    private fun finishIfNoType() {
        if (forgotInfoType == null) {
            finish()
        }
    }

    override fun showSubject(subject: String) {
        ViewEventTracker.setTextValue(binding.labelText, subject)
        binding.labelText.visibility = View.VISIBLE
    }

    override fun showDescription(description: String) {
        // The description becomes the success screen's message, and finishing here keeps Back from
        // returning to the form.
        startActivity(EmailSentSuccessActivity.createIntent(this, description))
        finish()
    }

    override fun hideEmptyState() {
        ViewEventTracker.setTextValue(binding.labelText,"")
        binding.labelText.visibility = View.GONE
    }

    override fun showToast(message: String) {
        ViewEventTracker.setTextValue(binding.subtitleText, message)
    }

    override fun showProgress() {
        ViewEventTracker.setTextValue(binding.submitButton, getString(R.string.next))
        binding.submitButton.isEnabled = true
    }

    override fun hideProgress() {
        ViewEventTracker.setTextValue(binding.submitButton, getString(R.string.submit))
        binding.submitButton.isEnabled = false
    }

    override fun getLayoutId(): Int = 0

    override fun getRootView(): View {
        return binding.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditTextFormBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        readForgotInfoType(intent.extras)
        finishIfNoType()

        // The type read from the extras is handed to the component factory before this activity's
        // fields are injected.
        TalneRoApp.from(this)
            .appComponent()
            .forgotLoginInfoComponentFactory()
            .create(forgotInfoType!!)
            .inject(this)
        setupView()
        setupClicks()
        // attachView comes last, so any callback it triggers finds the binding and click handlers
        // already set up.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy, while the view is still alive.
        presenter.dispose()
        super.onDestroy()
    }

    companion object {

        private const val forgotInfoTypeKey = "EXTRA_KEY_FORGOT_INFO_TYPE"

        @JvmStatic
        fun createIntent(context: Context, type: ForgotInfoType): Intent {
            val intent = Intent(context, ForgotLoginInfoActivity::class.java)
            // Stores the enum's name string, which readForgotInfoType turns back into the enum
            // with valueOf.
            intent.putExtra(forgotInfoTypeKey, type.name)

            return intent
        }
    }
}
