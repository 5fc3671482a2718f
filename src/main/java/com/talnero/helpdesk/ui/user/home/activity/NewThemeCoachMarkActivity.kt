/*
 * Runs a four-page walkthrough and returns RESULT_OK with an empty Intent once the user presses
 * the action button on the last page. createIntent packs the agent and ESM flags, and onCreate
 * reads them back before building the pager. The adapter then chooses agent or admin images from
 * isAgent, while PageChangeListener reads the ESM flag through the isEsmEnabled accessor to pick
 * the last page's title. The adapter inflates each page on demand, and the listener rewrites the
 * title and button text as the pager scrolls.
 */
package com.talnero.helpdesk.ui.user.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.talnero.helpdesk.R
import app.ui.binding.PagerDetailBinding
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class NewThemeCoachMarkActivity : AppCompatActivity() {
    companion object {
        private const val AGENT_EXTRA_KEY = "EXTRA_KEY_IS_AGENT"
        private const val ESM_EXTRA_KEY = "EXTRA_KEY_IS_ESM_ENABLED"

        @JvmStatic
        fun createIntent(context: Context, isAgent: Boolean, isEsmEnabled: Boolean): Intent {
            return Intent(context, NewThemeCoachMarkActivity::class.java).apply {
                putExtra(AGENT_EXTRA_KEY, isAgent)
                putExtra(ESM_EXTRA_KEY, isEsmEnabled)
            }
        }

        private fun onNextClicked(binding: PagerDetailBinding, activity: NewThemeCoachMarkActivity, ignored: View) {
            ViewEventTracker.onViewClick(ignored)
            val currentItem: Int = binding.pager.getCurrentItem()
            // Index 3 is the last of the four pages the adapter reports, so pressing the button
            // there finishes; on any earlier page, for example 1, the pager smooth-scrolls to 2.
            if (currentItem == 3) {
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            } else {
                binding.pager.setCurrentItem(currentItem + 1, true)
            }
        }

        /**
         * Exposes the private flag to PageChangeListener, which only holds a reference to the
         * activity.
         */
        fun isEsmEnabled(activity: NewThemeCoachMarkActivity): Boolean = activity.isEsmEnabled
    }

    /**
     * Defaults apply when the intent has no extras or lacks a key: agent images and the non-ESM
     * final message.
     */
    private var isAgent: Boolean = true

    private var isEsmEnabled: Boolean = false
    private lateinit var binding: PagerDetailBinding

    private fun setupPager() {
        // Sets page 0's title up front, since the listener only changes text once a scroll event
        // arrives.
        ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(getString(R.string.my_profile_theme)))
        binding.pager.setAdapter(object : PagerAdapter() {
            override fun getCount(): Int {
                return 4
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the page view itself as its key, so identity with the
                // view marks which page owns it.
                return view == `object`
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated without attaching so it can be added explicitly below and removed again
                // in destroyItem.
                val layout = LayoutInflater.from(container.context).inflate(R.layout.item_pager_view, container, false)
                val secondaryView = layout.findViewById<View>(R.id.secondaryImage) as ImageView
                when (position) {
                    // The first page shows the same image for agents and non-agents
                    0 -> secondaryView.setImageResource(R.drawable.theme_agent_1)
                    1 -> if (this@NewThemeCoachMarkActivity.isAgent) {
                        secondaryView.setImageResource(R.drawable.theme_agent_2)
                    } else {
                        secondaryView.setImageResource(R.drawable.theme_admin_2)
                    }

                    2 -> if (this@NewThemeCoachMarkActivity.isAgent) {
                        secondaryView.setImageResource(R.drawable.theme_agent_3)
                    } else {
                        secondaryView.setImageResource(R.drawable.theme_admin_3)
                    }

                    3 -> if (this@NewThemeCoachMarkActivity.isAgent) {
                        secondaryView.setImageResource(R.drawable.theme_agent_4)
                    } else {
                        secondaryView.setImageResource(R.drawable.theme_admin_4)
                    }
                }

                container.addView(layout)
                return layout
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        })
        binding.pager.addOnPageChangeListener(PageChangeListener(binding, this@NewThemeCoachMarkActivity))
        binding.pageIndicator.setViewPager(binding.pager)
        val pagerBinding = binding
        binding.actionButton.setOnClickListener { onNextClicked(pagerBinding, this@NewThemeCoachMarkActivity, it) }
    }

    private fun readExtras(bundle: Bundle?) {
        bundle?.let {
            isAgent = bundle.getBoolean(AGENT_EXTRA_KEY, true)
            isEsmEnabled = bundle.getBoolean(ESM_EXTRA_KEY, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PagerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setupPager so the pages and the listener see the intent's flags rather
        // than the defaults.
        readExtras(getIntent().getExtras())
        setupPager()
    }
}
