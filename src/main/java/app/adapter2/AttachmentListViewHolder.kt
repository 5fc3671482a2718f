/*
 * Fills a RecyclerView row with one FSAttachmentView per attachment inside the binding's footer
 * layout, built from each attachment's name and display size. When an attachment view is clicked,
 * the click is recorded with ViewEventTracker and a UserHolder wrapping that attachment is posted
 * to the EventBus.
 */
package app.adapter2

import app.ui.binding.NestedLayoutBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.talnero.helpdesk.ui.common.view.FSAttachmentView
import ticket.attachment.Attachment2
import ticketmodel.UserHolder
import ui.tracking.ViewEventTracker

class AttachmentListViewHolder(private val binding: NestedLayoutBinding, private val eventBus: EventBus) : RecyclerView.ViewHolder(binding.root) {
    private fun clearAttachments() {
        binding.footerLayout.removeAllViews()
    }

    fun bindAttachments(attachments: List<Attachment2>) {
        // Holders are recycled, so without clearing first, the views from an earlier bind would
        // stay and pile up under the new ones.
        clearAttachments()
        attachments.forEach { attachment ->
            val attachmentView = FSAttachmentView(binding.root.context, attachment.name, attachment.displaySize)
            attachmentView.setOnClickListener { view ->
                handleAttachmentClick(this, attachment, view)
            }
            binding.footerLayout.addView(attachmentView)
        }
    }

    private fun handleAttachmentClick(attachmentListViewHolder: AttachmentListViewHolder, attachment: Attachment2, view: View) {
        ViewEventTracker.onViewClick(view)
        attachmentListViewHolder.eventBus.post(UserHolder(attachment))
    }
}
