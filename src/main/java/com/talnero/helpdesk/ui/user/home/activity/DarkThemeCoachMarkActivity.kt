/*
 * Shows a dark-theme prompt and reports the user's choice back to the screen that launched it.
 * Either button or Back ends the activity through finishWithResult, which always sets RESULT_OK
 * and puts a Boolean under EXTRA_KEY_IS_ENABLE_DARK_THEME: true only for buttonTwo, false for
 * buttonOne or Back. Both click handlers also record a screen name through the injected analytics
 * tracker.
 */
package com.talnero.helpdesk.ui.user.home.activity

import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseActivity
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.LottieButtonsBinding
import javax.inject.Inject
import ui.tracking.ViewEventTracker

class DarkThemeCoachMarkActivity : BaseActivity() {
    companion object {
        private fun onMayBeLaterClicked(activity: DarkThemeCoachMarkActivity, ignored: View) {
            ViewEventTracker.onViewClick(ignored)
            activity.analytics.setScreenName("Pop up-May be later- Dark mode")
            activity.finishWithResult(false)
        }

        private fun onTryNowClicked(activity: DarkThemeCoachMarkActivity, ignored: View) {
            ViewEventTracker.onViewClick(ignored)
            activity.analytics.setScreenName("Pop up-Try now- Dark mode")
            activity.finishWithResult(true)
        }

        private const val EXTRA_KEY_IS_ENABLE_DARK_THEME = "EXTRA_KEY_IS_ENABLE_DARK_THEME"
    }

    @Inject
    lateinit var analytics: AnalyticsTracker
    private lateinit var binding: LottieButtonsBinding

    /**
     * Reads the lateinit binding, so it must not be called before onCreate assigns it, or the
     * property access throws.
     */
    override fun getRootView(): View {
        return binding.rootLayout
    }
    override fun getLayoutId(): Int = 0

    private fun setUpListeners() {
        binding.buttonOne.setOnClickListener { onMayBeLaterClicked(this@DarkThemeCoachMarkActivity, it) }
        binding.buttonTwo.setOnClickListener { onTryNowClicked(this@DarkThemeCoachMarkActivity, it) }
    }

    private fun finishWithResult(result: Boolean) {
        val darkThemeResult = Intent().apply {
            putExtra(EXTRA_KEY_IS_ENABLE_DARK_THEME, result)
        }
        setResult(RESULT_OK, darkThemeResult)
        finish()
    }

    /**
     * Back does not call super; it is treated as declining, so the caller still gets RESULT_OK
     * with false rather than RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieButtonsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // Injection fills analytics; it runs before setUpListeners, so no click handler can reach
        // the lateinit tracker before it is set.
        TalneRoApp.from(this).getHomeComponent().injectDarkThemeCoachMark(this)
        setUpListeners()
    }
}
