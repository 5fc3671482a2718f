/*
 * Pages announcement cards in a ViewPager; each card shows a title and a relative creation time
 * and forwards clicks to an optional listener. The adapter owns a mutable list. addAnnouncements
 * and clearAnnouncements change it and call notifyDataSetChanged so the pager reads getCount
 * again. instantiateItem inflates a card, attaches it to the container and returns its root view
 * as the page key. isViewFromObject compares against that key, and destroyItem removes the view.
 */
package announcement.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.formfield.FormFieldMapper
import app.remoteconfig.DateParser
import app.ui.binding.CardTextBinding
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import ui.tracking.ViewEventTracker

/**
 * announcementList is public and mutable; code that changes it directly must call
 * notifyDataSetChanged itself, or the pager's count goes out of sync.
 */
class AnnouncementPagerAdapter(private val mContext: Context, val announcementList: ArrayList<AnnouncementListItem>) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(viewPager: ViewPager, view: View, position: Int, items: ArrayList<AnnouncementListItem>)
    }

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun addAnnouncements(announcements: List<AnnouncementListItem>) {
        announcementList.addAll(announcements)
        notifyDataSetChanged()
    }

    fun clearAnnouncements() {
        announcementList.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = announcementList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup,position: Int): Any {
        val item = announcementList[position]
        val binding = CardTextBinding.inflate(LayoutInflater.from(mContext),container,false)
        val finalView = binding.root
        // An unparsable createdAt yields null and leaves the tertiary text empty.
        val createdAtDate = DateParser.parse(item.createdAt)
        ViewEventTracker.setTextValue(binding.primaryText, item.title)
        ViewEventTracker.setTextValue(binding.tertiaryText, if (createdAtDate != null) {
            FormFieldMapper.getRelativeTimeText(createdAtDate.time)
        } else ""
        )

        // The listener field is read at click time, so a listener set after the page was built
        // still gets clicks. The position passed is the one captured when the page was created,
        // and the whole live list is passed with it. The container cast assumes the adapter is
        // attached to a ViewPager.
        binding.card.setOnClickListener { v ->
            ViewEventTracker.onViewClick(v)
            onItemClickListener?.onItemClick(container as ViewPager,v,position,announcementList)
        }

        container.addView(finalView)

        // This root view is the object the pager later passes to isViewFromObject and destroyItem.
        return finalView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
