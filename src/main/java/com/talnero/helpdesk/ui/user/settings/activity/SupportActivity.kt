/*
 * Shows a support screen whose reach-us row leads to a feedback email. A click asks the presenter
 * for the user's email. The presenter's showTitle callback then opens an email to the fixed
 * support address, with the user's email in the second recipient array and a fixed subject.
 * onDestroy releases the view binding and disposes the presenter.
 */
package com.talnero.helpdesk.ui.user.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import app.base2.BaseActivity
import app.intents.IntentHelper
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import javax.inject.Inject
import contract.SupportPresenter
import user.view.UserTitleView

class SupportActivity : BaseActivity(), UserTitleView {
    
    @BindView(R.id.vgRoot)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    lateinit var unbinder: Unbinder
    private val supportEmail = "support@helpdesk.example"
    private val feedbackSubject = "Helpdesk Android App Feedback"

    @Inject
    lateinit var presenter: SupportPresenter

    // region - UserTitleView Contract Implementation Methods
    override fun getLayoutId(): Int = 0

    /**
     * This callback launches the email composer rather than setting a title, and it puts the
     * user's email in the second array passed to IntentHelper.
     */
    override fun showTitle(email: String) {
        IntentHelper.sendEmail(
            arrayOf(supportEmail),
            arrayOf(email),
            feedbackSubject,
            this,
            packageManager
        )
    }

    override fun getRootView(): View = vgRoot
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        // Binding must come before setupToolbar, which reads the bound toolbar field.
        unbinder = ButterKnife.bind(this)
        TalneRoApp.from(this).getAppComponent().supportComponentFactory().create().inject(this)
        setupToolbar()
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(getString(R.string.title_activity_settings_support))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroy() {
        // Unbinds the views and disposes the presenter before the base class teardown runs.
        unbinder.unbind()
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            false
        }

    @OnClick(R.id.ll_reach_us)
    fun onReachUsClicked() {
        presenter.showUserEmail()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, SupportActivity::class.java)
    }
}
