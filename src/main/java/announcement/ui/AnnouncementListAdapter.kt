/*
 * Shows announcements in a selectable list that can load more, one row per announcement with its
 * title, its relative creation time and a background colour for read or unread.
 * createItemViewHolder inflates a three-text row and hands this adapter to the holder's base
 * class. bindItemViewHolder looks up the item at the position and passes it to the holder's bind.
 * getLoadedResultsText builds the result-count header from a plural resource run through
 * TemplateRenderer. All text goes through ViewEventTracker rather than being set on the views
 * directly.
 */
package announcement.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.formfield.FormFieldMapper
import app.remoteconfig.DateParser
import app.template.TemplateRenderer
import app.ui.binding.ThreeTextBinding
import com.talnero.helpdesk.R
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.google.android.material.color.MaterialColors
import ui.tracking.ViewEventTracker

class AnnouncementListAdapter(private val context: Context, private val announcements: List<AnnouncementListItem>) : FSBaseWithLoadMoreAdapter(
    announcements
) {

    /**
     * Both casts assume every holder came from createItemViewHolder and every entry in items is an
     * AnnouncementListItem; any other type throws ClassCastException.
     */
    override fun bindItemViewHolder(holder: BaseSelectableAdapter.BaseSelectableViewHolder, position: Int) {
        (holder as AnnouncementItemViewHolder).bind(items[position] as AnnouncementListItem)
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectableAdapter.BaseSelectableViewHolder {
        return AnnouncementItemViewHolder(
            ThreeTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this
        )
    }

    /**
     * totalCount is passed twice: first to choose the plural form (one or other), then as the
     * format argument that fills the number placeholder.
     */
    override fun getLoadedResultsText(totalCount: Int): String {
        return TemplateRenderer.render(
            context.resources.getQuantityString(
                R.plurals.title_result_with_total,
                totalCount,
                totalCount
            )
        )
    }

    inner class AnnouncementItemViewHolder(
        private val binding: ThreeTextBinding,
        baseAdapter: BaseSelectableAdapter
    ) : BaseSelectableAdapter.BaseSelectableViewHolder(binding.root, baseAdapter) {

        /**
         * Recycled holders keep the text of their previous row, so all three fields are cleared
         * first; bind never fills the second field, and this reset is what keeps it empty.
         */
        private fun resetViews() {
            ViewEventTracker.setTextValue(binding.firstTextView, "")
            ViewEventTracker.setTextValue(binding.secondTextView, "")
            ViewEventTracker.setTextValue(binding.thirdTextView, "")
        }

        fun bind(announcementViewModel: AnnouncementListItem) {
            resetViews()
            // When createdAt cannot be parsed the result is null, and the null check below leaves
            // the third field blank.
            val createdAtDate = DateParser.parse(announcementViewModel.createdAt)
            ViewEventTracker.setTextValue(binding.firstTextView, announcementViewModel.title)
            ViewEventTracker.setTextValue(binding.thirdTextView, if (createdAtDate != null) {
                FormFieldMapper.getRelativeTimeText(createdAtDate.time)
            } else "")
            // Comparing with true treats a null read flag as unread, so such rows get the variant
            // surface colour; both branches set a colour, so a recycled row never keeps the old
            // background.
            if (announcementViewModel.isRead == true) {
                itemView.setBackgroundColor(MaterialColors.getColor(itemView, R.attr.colorSurface))
            } else {
                itemView.setBackgroundColor(
                    MaterialColors.getColor(
                        itemView,
                        R.attr.colorSurfaceVariant
                    )
                )
            }
        }
    }
}
