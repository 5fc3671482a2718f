/*
 * Base screen that inflates MainScreenBinding in onCreate and routes its web editor, two click
 * targets, the toolbar up button and system back to four abstract hooks. Subclasses call
 * setupToolbar and setupListeners only after onCreate has assigned binding. showContent reveals
 * the overlay and footer and loads styled HTML once per instance.
 */
package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import com.talnero.helpdesk.R
import app.base2.BaseActivity
import app.content.UserMessage
import app.content.UserMessage.Style
import app.content.resolve
import app.ui.binding.MainScreenBinding
import app.user.navigation.ViewUtils
import ui.tracking.ViewEventTracker
import webview.WebViewUtils
import java.util.Locale

abstract class BaseBindingActivity : BaseActivity() {

    /**
     * Assigned in onCreate. getRootView and every setup helper read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: MainScreenBinding
    /**
     * Latch set by the first showContent call, so later calls change nothing.
     */
    private var contentShown = false

    abstract fun onContentChanged(content: String)
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
    abstract fun onNavigateBack()

    /**
     * The layout comes from the binding set in onCreate rather than from a resource id.
     */
    override fun getLayoutId(): Int = 0

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow runs the same onNavigateBack as system back. The item is still
        // passed to super, and super's result is returned.
        if (item.itemId == android.R.id.home) {
            onNavigateBack()
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun setupListeners() {
        registerBackCallback()
        registerContentChangeListener()
        bindClickListeners()
    }

    private fun registerBackCallback() {
        // This enabled callback is tied to the activity's lifecycle, so system back calls
        // onNavigateBack instead of the default back handling.
        onBackPressedDispatcher.addCallback(this, true) {
            onNavigateBack()
        }
    }

    private fun registerContentChangeListener() {
        binding.panel.webView.setOnContentChangeListener { onContentChanged(it) }
    }

    private fun bindClickListeners() {
        // Each click is reported to the tracker before the hook runs.
        binding.actionButton.setOnClickListener { ViewEventTracker.onViewClick(it); onPrimaryAction() }
        binding.contentFrame.setOnClickListener { ViewEventTracker.onViewClick(it); onSecondaryAction() }
    }

    protected fun setupToolbar() {
        binding.section.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(binding.section.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupWebView()
    }

    private fun setupWebView() {
        binding.panel.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            WebViewUtils.configure(this)
            setParentScrollView(binding.scrollContent)
            // The minimum content height is ViewUtils.dpToPx(100f), truncated to Int.
            setContentMinHeight(
                ViewUtils.dpToPx(
                    100f,
                    this@BaseBindingActivity
                ).toInt()
            )
        }
    }

    protected fun showContent(body: String) {
        if (!contentShown) {
            contentShown = true
            binding.overlayFrame.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            loadHtmlBody(body)
        }
    }

    /**
     * Callable directly to reload HTML, without the once-only check in showContent. The
     * CommonCss.css asset is read again on each call.
     */
    protected fun loadHtmlBody(body: String) {
        binding.panel.webView.loadHtml(
            body,
            ViewUtils.readAssetText(this, "html/CommonCss.css")
        )
    }

    protected fun showUserMessage(userMessage: UserMessage) {
        when (userMessage.style) {
            // Snack-bar style goes through the base showToastMessage, and toast style shows a
            // short Toast. Both resolve the message against this context.
            Style.SNACK_BAR -> showToastMessage(userMessage.message.resolve(this))
            Style.TOAST -> Toast.makeText(this, userMessage.message.resolve(this), Toast.LENGTH_SHORT).show()
        }
    }

    protected fun setLoading(loading: Boolean) {
        if (loading) showProgressDialog(null, getString(R.string.please_wait), false)
        else hideProgressDialog()
    }

    /**
     * Hides the keyboard first, then shows an alert whose uppercase yes button finishes the
     * activity and whose dismiss button has no action.
     */
    protected fun showConfirmDialog() {
        ViewUtils.hideKeyboard(this)
        showAlertDialog(
            getString(R.string.content_alert_title),
            getString(R.string.content_alert_message),
            getString(R.string.action_yes).uppercase(Locale.ROOT),
            { ViewEventTracker.onViewClick(it); finish() },
            getString(R.string.dismiss).uppercase(Locale.ROOT),
            null,
            false
        )
    }

    companion object
}
