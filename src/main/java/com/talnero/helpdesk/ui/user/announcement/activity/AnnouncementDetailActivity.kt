/*
 * Opens one announcement in full screen. onCreate inflates a container layout through view
 * binding, takes the announcement id from the "announcement_detail" intent extra and adds an
 * AnnouncementDetailFragment for it. It then makes the toolbar the action bar, with Up navigation
 * shown and no title.
 */
package com.talnero.helpdesk.ui.user.announcement.activity

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import announcement.detail.AnnouncementDetailFragment
import app.base2.BaseActivity
import com.talnero.helpdesk.R
import app.ui.binding.ItemContainerBinding

@StabilityInferred(parameters = 0)
class AnnouncementDetailActivity : BaseActivity() {
    private val announcementDetailExtraKey = "announcement_detail"

    private lateinit var binding: ItemContainerBinding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required: the `!!` on the next line throws if the intent does not carry it.
        val detailId = intent.getStringExtra(announcementDetailExtraKey)

        // The fragment is built on every onCreate, but it is only added on first creation. After
        // recreation the fragment manager restores the earlier fragment, and this new instance
        // goes unused.
        val f = AnnouncementDetailFragment.newInstance(detailId!!)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.vg_container, f, "Announcement Details")
                    .commit()
        }

        setSupportActionBar(binding.section.toolbar)

        // The action bar is null only if setSupportActionBar did not install one, so this check
        // guards both calls below.
        if (supportActionBar != null) {
            checkNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)
            checkNotNull(supportActionBar).setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Up navigation runs the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return super.onSupportNavigateUp()
    }
}
