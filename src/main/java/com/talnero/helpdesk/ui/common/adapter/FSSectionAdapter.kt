/*
 * Adapter for a list that mixes item rows, section header rows and a trailing load-more row,
 * deciding each row's type from its position. Positions below items.size are headers when they are
 * keys of sectionIndicesToTitleMap, and item rows otherwise. Any later position is the load-more
 * row. Item rows are created and bound by the subclass; headers show a title chosen from the
 * notification date groups.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import app.notification2.NotificationListPresenter
import ui.tracking.ViewEventTracker

abstract class FSSectionAdapter(items: MutableList<Any?>) : FSBaseWithLoadMoreAdapter(items) {

    /**
     * Must be assigned before the list is laid out, since getItemViewType reads it. Keys are
     * adapter positions, and values are matched against the string form of the
     * NotificationDateGroup constants.
     */
    lateinit var sectionIndicesToTitleMap: Map<Int, String>

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseSelectableViewHolder {
        var holder: BaseSelectableViewHolder? = null

        // Type 1 is delegated to the subclass, type 2 is the load-more indicator and
        // VIEW_TYPE_SECTION is a header.
        when (viewType) {
            1 -> holder = createItemViewHolder(viewGroup, viewType)
            2 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_load_indicator, viewGroup, false)
                holder = LoadMoreViewHolder(view)
            }

            VIEW_TYPE_SECTION -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_section_header_view, viewGroup, false)
                holder = SectionViewHolder(view)
            }
        }

        // Any view type other than 1, 2 or VIEW_TYPE_SECTION leaves holder null, and this throws
        // NullPointerException.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val abstractViewHolder = holder as BaseSelectableViewHolder
        bindViewHolder(abstractViewHolder, position)
    }

    override fun bindViewHolder(holder: BaseSelectableViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> bindItemViewHolder(holder, position)
            // The load-more row shows whatever loadMoreState the base adapter currently holds.
            2 -> (holder as LoadMoreViewHolder).updateLoadMoreState(
                loadMoreState
            )

            VIEW_TYPE_SECTION -> (holder as SectionViewHolder).bind(
                sectionIndicesToTitleMap, position
            )

        }
    }

    override fun getItem(position: Int): Any? {
        // Header and load-more positions return null, so callers get data only for real item rows.
        return if (getItemViewType(position) == 1) {
            super.getItem(position)
        } else null
    }

    override fun getItemViewType(position: Int): Int {
        // Header slots count toward items.size, so items must hold an entry at each header index.
        // For example, with 5 items and keys {0, 3}, positions 0 and 3 are headers, 1, 2 and 4 are
        // items, and 5 is load-more.
        return if (position < items.size) {
            // check for the header
            if (isSectionPosition(position)) VIEW_TYPE_SECTION else 1
        } else 2
    }

    private fun isSectionPosition(position: Int): Boolean {
        return sectionIndicesToTitleMap.containsKey(position)
    }

    inner class SectionViewHolder(itemView: View) : BaseSelectableViewHolder(itemView, this@FSSectionAdapter) {

        @BindView(R.id.item_section_title) var itemSectionTitle: TextView? = null

        init {
            bindViews()
            // Clears any click and long-click listener on the row so that tapping a header has no
            // effect.
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)
        }

        /**
         * A null or unrecognised key yields an empty title instead of throwing.
         */
        private fun getSectionTitle(key: String?): String {
            return when (key) {
                NotificationListPresenter.NotificationDateGroup.RECENT.toString() ->
                    itemView.context.getString(R.string.notification_section_recent)
                NotificationListPresenter.NotificationDateGroup.YESTERDAY.toString() ->
                    itemView.context.getString(R.string.notification_section_yesterday)
                NotificationListPresenter.NotificationDateGroup.LAST_WEEK.toString() ->
                    itemView.context.getString(R.string.notification_section_last_week)
                NotificationListPresenter.NotificationDateGroup.OLDER.toString() ->
                    itemView.context.getString(R.string.notification_section_older)
                else -> ""
            }
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        fun bind(sectionTitle: Map<Int, String>, position: Int) {
            // Relies on the ButterKnife binding made in init; an unbound itemSectionTitle would
            // throw here.
            ViewEventTracker.setTextValue(itemSectionTitle!!, getSectionTitle(sectionTitle[position]))
        }
    }

    companion object {
        private const val VIEW_TYPE_SECTION = 3
    }
}
