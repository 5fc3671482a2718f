/*
 * View holder for a section header that shows the given title, or hides the title view entirely
 * when the title is null.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import ui.tracking.ViewEventTracker

class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_section_name)
    lateinit var tvSectionName: TextView

    private fun bindViews() {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Restores the visible, empty state so a recycled holder never shows the previous header's
     * text.
     */
    private fun resetTitle() {
        tvSectionName.visibility = View.VISIBLE
        ViewEventTracker.setTextValue(tvSectionName, "")
    }

    fun bind(title: String?) {
        resetTitle()
        // A null title collapses the view with GONE, so the header takes no space. An empty string
        // keeps it visible.
        if (title == null) {
            tvSectionName.visibility = View.GONE
        } else {
            tvSectionName.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(tvSectionName, title)

        }
    }

    /**
     * Runs on construction, so tvSectionName is bound before any bind call can read it.
     */
    init {
        bindViews()
    }
}
