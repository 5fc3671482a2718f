/*
 * Hosts ChangePlanningFragment for a single change, fed by a display id and a parcelable
 * ChangePlanningViewModel passed as intent extras. onCreate binds views with ButterKnife, reads
 * the extras, sets up the toolbar and adds the fragment. Leaving by back or by the toolbar's up
 * arrow sends the fragment's getPlanning() value back with RESULT_OK. The result goes under the
 * same planning key the input used, which getPlanningExtraKey exposes to callers.
 */
package com.talnero.helpdesk.ui.user.change.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.base2.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import change.ChangePlanningViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.user.change.fragment.ChangePlanningFragment

class ChangePlanningActivity : BaseActivity() {

    companion object {
        private const val planningKey: String = "EXTRA_KEY_CHANGE_PLANNING"
        private const val displayIdKey: String = "EXTRA_KEY_CHANGE_DISPLAY_ID"
        private const val planningFragmentTag: String = "FRAGMENT_TAG_PLANNING_VIEW"

        fun getPlanningExtraKey() = planningKey

        @JvmStatic
        fun newIntent(
            context: Context,
            displayId: String?,
            planningViewModel: ChangePlanningViewModel
        ): Intent {
            val intent = Intent(context, ChangePlanningActivity::class.java).apply {
                putExtra(displayIdKey, displayId)
                putExtra(getPlanningExtraKey(), planningViewModel)
            }
            return intent
        }
    }

    private var displayId: String? = null
    private var planningViewModel: ChangePlanningViewModel? = null
    private var planningFragment: ChangePlanningFragment? = null

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var unbinder: Unbinder? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131492919)

        // Binding must follow setContentView so the annotated views exist. restoreState must also
        // run before setupToolbar, because showPlanningFragment reads both fields.
        unbinder = ButterKnife.bind(this)
        intent.extras?.let { restoreState(it) }
        setupToolbar()
    }

    override fun onDestroy() {
        unbinder!!.unbind()
        super.onDestroy()
    }

    /**
     * Once the fragment exists, back returns its planning as the result instead of performing the
     * default back handling.
     */
    override fun onBackPressed() {
        if (planningFragment != null) {
            returnResult()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId() = 0

    override fun getRootView(): View = vgRoot

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        // Routing up through onBackPressed makes both exits return the result; other items report
        // false without calling super.
        val handled: Boolean = if (itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
        return handled
    }

    private fun restoreState(bundle: Bundle) {
        displayId = bundle.getString(displayIdKey)
        planningViewModel = bundle.getParcelable(planningKey)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = getString(2131886368)
            setDisplayHomeAsUpEnabled(true)
        }

        showPlanningFragment()
    }

    private fun showPlanningFragment() {
        supportFragmentManager.run {
            beginTransaction().run {
                val tag: String = planningFragmentTag
                // Removing any fragment already under the tag, in the same transaction, leaves
                // only the new one when the activity is recreated with its old fragment restored.
                findFragmentByTag(tag)?.let {
                    remove(it)
                }

                // planningViewModel!! throws if the intent carried no planning extra, so the
                // caller must always supply one through newIntent.
                planningFragment = ChangePlanningFragment.newInstance(
                    displayId,
                    planningViewModel!!
                )

                add(R.id.frameLayoutRoot, planningFragment!!, tag)
                // commitAllowingStateLoss does not throw if state has already been saved, but the
                // change can then be lost.
                commitAllowingStateLoss()
            }
        }
    }

    private fun returnResult() {
        val bundle = Bundle().apply {
            // This reads the planning from the live fragment, so edits made in it are what the
            // caller receives.
            putParcelable(planningKey, planningFragment!!.getPlanning())
        }
        val intent = Intent().apply {
            putExtras(bundle)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
