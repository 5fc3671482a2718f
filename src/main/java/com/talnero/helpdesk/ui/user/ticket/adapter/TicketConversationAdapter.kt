/*
 * Lays out a ticket's detail screen as one RecyclerView list. The list holds an optional summary
 * row (a loaded card or a loading skeleton), the overview header, an optional block of requested
 * items under their own section header, then an updates section header, an optional load-more row
 * and the conversation rows. Every row position is worked out on demand from summaryState,
 * requestedItems, extraItemCount and conversations, so getItemCount, getItemViewType and
 * onBindViewHolder must all use the same offsets. An id-to-index map lets callers refresh single
 * conversation rows. Clicks and WebView resource loading go back to the host through
 * ConversationListener and WebResourceInterceptor.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ticket.adapter.ItemViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.SectionHeaderViewHolder
import talnero.libraries.user.data.model.user.User
import language.FsPirateLanguage
import org.greenrobot.eventbus.EventBus
import ticket.viewmodel.RequestedItemViewModel
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketConversationViewModel
import ui.tracking.ViewEventTracker

/**
 * setConversations, setLoadingType and resetSummaryState refresh the whole list. setExtraItemCount
 * and setRequestedItems only store their value, so call them before one of those refreshes.
 */
class TicketConversationAdapter(
    private var context: Context,
    private var conversations: List<TicketConversationViewModel>,
    private val eventBus: EventBus,
    private val userType: User.UserType,
    private val overviewConversation: TicketConversationViewModel?,
    private val adapterDataProvider: WebResourceInterceptor,
    private val listener: ConversationListener?,
    private val fsPirateLanguage: FsPirateLanguage,
    private var summaryState: SummaryState?
) : RecyclerView.Adapter<ViewHolder>() {
    private var requestedItems: List<RequestedItemViewModel> = ArrayList()
    /**
     * Above zero, this adds the load-more row, but only while conversations is not empty. The same
     * count is shown in that row's text.
     */
    private var extraItemCount: Int = 0
    private var loadingType = LoadingType.NONE
    /**
     * Maps a conversation id to its index in conversations. It must be rebuilt whenever
     * conversations is replaced.
     */
    private var conversationIndexById: MutableMap<String, Int> = LinkedHashMap()

    init {
        // Indexes the constructor's list, so notifyConversationsChanged works before any call to
        // setConversations.
        rebuildConversationIndex()
    }

    /**
     * Despite its name, this returns the position of the updates section header. That is the row
     * after the last requested item, or the row right after the headers when there are none.
     * Example: with headerCount 2 and 2 items, the items sit at 3..4 and this returns 5.
     */
    private fun getRequestedItemsStart(): Int {
        return if (requestedItems.isNotEmpty()) getRequestedItemsEnd() + 1 else getHeaderCount()
    }

    /**
     * Returns the first conversation row, which comes after the load-more row when one is shown.
     * Example: with the updates header at 5 and extraItemCount 5, load-more is at 6 and
     * conversations start at 7.
     */
    private fun getConversationsStart(): Int {
        return if (extraItemCount > 0) getLoadMorePosition() + 1 else getRequestedItemsStart() + 1
    }

    /**
     * The overview header sits under the summary row when there is one, otherwise at the top.
     */
    private fun getDetailOverviewPosition(): Int {
        return if (hasTicketSummary()) 1 else 0
    }

    private fun getLoadMorePosition(): Int {
        return getRequestedItemsStart() + 1
    }

    /**
     * The requested items section header is at headerCount and the items follow it, so the last
     * item is at headerCount + size. Example: 2 + 2 = 4.
     */
    private fun getRequestedItemsEnd(): Int {
        return getHeaderCount() + requestedItems.size
    }

    private fun getHeaderCount(): Int {
        // Counts the summary row plus the overview header, or the overview header alone.
        return if (hasTicketSummary()) 2 else 1
    }

    /**
     * Only SummaryData and Loading have a row type. A null result makes position 0 the overview
     * header.
     */
    private fun getSummaryViewType(): Int? {
        return when (summaryState) {
            is SummaryState.SummaryData -> VIEW_TYPE_TICKET_SUMMARY
            is SummaryState.Loading -> VIEW_TYPE_TICKET_SUMMARY_SKELETON
            else -> null
        }
    }

    private fun getSummaryPosition(): Int {
        return if (hasTicketSummary()) 0 else NO_POSITION
    }

    private fun hasTicketSummary(): Boolean {
        // Any non-null state other than Failed counts as having a summary row, which shifts every
        // later position by one.
        return summaryState != null && summaryState !is SummaryState.Failed
    }

    // Optional summary, overview header, requested items with their section header,
    // then the conversations section header, an optional load-more row and the conversations.
    override fun getItemCount(): Int =
        getHeaderCount() + (if (requestedItems.isNotEmpty()) requestedItems.size + 1 else 0) +
                (if (conversations.isNotEmpty()) (conversations.size + 1) + (if (extraItemCount > 0) 1 else 0) else 0)

    /**
     * The checks run from top to bottom and the first match wins. The requested items section
     * header at headerCount is matched before the item range, which would otherwise include it.
     * Example layout with a summary, 2 items, 3 conversations and extras: 0 summary, 1 overview, 2
     * items header, 3–4 items, 5 updates header, 6 load-more, 7–9 conversations.
     */
    override fun getItemViewType(position: Int): Int {
        val summaryViewType = getSummaryViewType()
        return when {
            position == 0 -> summaryViewType ?: VIEW_TYPE_DETAIL_OVERVIEW_HEADER
            position == 1 && summaryViewType != null -> VIEW_TYPE_DETAIL_OVERVIEW_HEADER
            position == getHeaderCount() && requestedItems.isNotEmpty() -> VIEW_TYPE_REQUESTED_ITEMS_SECTION_HEADER
            position in getHeaderCount()..getRequestedItemsEnd() && requestedItems.isNotEmpty() -> VIEW_TYPE_REQUESTED_ITEM_HEADER
            position == getRequestedItemsStart() -> VIEW_TYPE_SECTION_HEADER
            position == getLoadMorePosition() && extraItemCount > 0 -> VIEW_TYPE_LOAD_MORE_CONVERSATION
            position in getConversationsStart()..(getConversationsStart() + conversations.size) -> VIEW_TYPE_DETAIL_CONVERSATION
            else -> VIEW_TYPE_DETAIL_OVERVIEW_HEADER
        }
    }

    /**
     * Ids missing from the index are skipped. Each found index is offset by getConversationsStart.
     * Example: index 1 with the start at 7 refreshes row 8.
     */
    fun notifyConversationsChanged(conversationIds: Set<String>) {
        conversationIds.forEach { id ->
            conversationIndexById[id]?.let { index ->
                notifyItemChanged(getConversationsStart() + index)
            }
        }
    }

    fun notifyOverviewChanged() {
        notifyItemChanged(getDetailOverviewPosition())
    }

    /**
     * Dispatches on the view type stored in the holder, so it relies on onCreateViewHolder having
     * made the matching holder class.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            VIEW_TYPE_DETAIL_OVERVIEW_HEADER -> (viewHolder as TicketDetailOverviewHeaderViewHolder).setConversation(overviewConversation)

            VIEW_TYPE_REQUESTED_ITEM_HEADER -> {
                if (requestedItems.isNotEmpty()) {
                    (viewHolder as RequestedItemViewHolder).bindRequest(requestedItems[position - getFirstConversationPosition()])
                }
            }

            VIEW_TYPE_DETAIL_CONVERSATION -> (viewHolder as TicketDetailConversationViewHolder).bind(conversations[position - getConversationsStart()])
            VIEW_TYPE_LOAD_MORE_CONVERSATION -> (viewHolder as LoadMoreConversationViewHolder).bindLoadMore(loadingType, extraItemCount, listener)
            VIEW_TYPE_REQUESTED_ITEMS_SECTION_HEADER -> (viewHolder as SectionHeaderViewHolder).bind(context.getString(com.talnero.helpdesk.R.string.ticket_detail_requested_items))
            VIEW_TYPE_SECTION_HEADER -> (viewHolder as SectionHeaderViewHolder).bind(context.getString(com.talnero.helpdesk.R.string.ticket_detail_updates))
            VIEW_TYPE_TICKET_SUMMARY -> (viewHolder as TicketSummaryViewHolder).bind(summaryState)
            // The skeleton row shows no data and only gets a click handler.
            VIEW_TYPE_TICKET_SUMMARY_SKELETON -> viewHolder.itemView.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                listener?.onSummaryClicked()
            }
        }
    }

    /**
     * An unknown view type falls through to null, and the !! then throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DETAIL_OVERVIEW_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_overview_ticket_detail_header, parent, false)
                TicketDetailOverviewHeaderViewHolder(view, parent.context, eventBus, adapterDataProvider, listener) {
                    // This is the header's "view more" callback. It rebinds every row after the
                    // header rows. Example: itemCount 10 with headerCount 2 refreshes rows 2..9.
                    if (itemCount > 2) {
                        notifyItemRangeChanged(getHeaderCount(), itemCount - getHeaderCount())
                    }
                }
            }
            VIEW_TYPE_DETAIL_CONVERSATION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_detail_conversation, parent, false)
                TicketDetailConversationViewHolder(view,
                    parent.context,
                    eventBus,
                    userType,
                    adapterDataProvider,
                    listener)
            }
            // Both section header types share one layout and holder. Only the title given in
            // onBindViewHolder differs.
            VIEW_TYPE_REQUESTED_ITEMS_SECTION_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_generic_section_header, parent, false)
                SectionHeaderViewHolder(view)
            }
            VIEW_TYPE_SECTION_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_generic_section_header, parent, false)
                SectionHeaderViewHolder(view)
            }
            VIEW_TYPE_LOAD_MORE_CONVERSATION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_more_conversation, parent, false)
                LoadMoreConversationViewHolder(view)
            }
            VIEW_TYPE_REQUESTED_ITEM_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_requested_item, parent, false)
                RequestedItemViewHolder(view, parent.context, listener)
            }
            VIEW_TYPE_TICKET_SUMMARY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_summary, parent, false)
                TicketSummaryViewHolder(view, parent.context, fsPirateLanguage, eventBus, listener)
            }
            VIEW_TYPE_TICKET_SUMMARY_SKELETON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_skeleton_ticket_summary, parent, false)
                ItemViewHolder(view)
            }
            else -> null
        }!!
    }

    fun resetSummaryState() {
        // Loading counts as having a summary, so the header count can go from 1 to 2. A full
        // refresh is used because every position may shift.
        summaryState = SummaryState.Loading
        notifyDataSetChanged()
    }

    fun setLoadingType(additionalConversationLoadingType: LoadingType) {
        // A full refresh, so the load-more row rebinds with its new text and click behaviour.
        loadingType = additionalConversationLoadingType
        notifyDataSetChanged()
    }

    fun setConversations(conversations: List<TicketConversationViewModel>) {
        // The index is rebuilt before the refresh, so ids map to positions in the new list.
        this.conversations = conversations.toMutableList()
        rebuildConversationIndex()
        notifyDataSetChanged()
    }

    fun setExtraItemCount(count: Int) {
        // Does not notify. The load-more row and the conversation offsets change only on the next
        // refresh.
        extraItemCount = count
    }

    fun setRequestedItems(items: List<RequestedItemViewModel>) {
        // Does not notify, and all positions after the headers depend on this size.
        requestedItems = items
    }

    /** The requested item that the row at this adapter position shows. */
    fun getRequestedItem(position: Int): RequestedItemViewModel = requestedItems[position - getFirstConversationPosition()]

    /**
     * Only an existing summary row is updated in place, or removed when the new state is null or
     * Failed. When no summary row is shown, the new state is not stored.
     */
    fun updateSummaryState(state: SummaryState?) {
        // This position is 0 only while a summary row is shown. Otherwise the new state is not
        // stored.
        val position = getSummaryPosition()
        if (position != NO_POSITION) {
            summaryState = state
            // A null or Failed state drops the header count from 2 to 1. Removing row 0 moves
            // every later row up by one.
            if (hasTicketSummary()) notifyItemChanged(position) else notifyItemRemoved(position)
        }
    }

    /**
     * Returns the first requested item row, right after the requested items section header. This
     * is 3 with a summary and 2 without.
     */
    fun getFirstConversationPosition(): Int {
        return (getHeaderCount()) + 1
    }

    /**
     * With duplicate ids, the later conversation's index overwrites the earlier one.
     */
    private fun rebuildConversationIndex() {
        conversationIndexById.clear()
        var index = 0
        conversations.forEach { conversation ->
            conversationIndexById[conversation.getId()] = index++
        }
    }

    /**
     * Each row kind has its own view type, so RecyclerView only recycles a holder into rows of the
     * same kind.
     */
    companion object {
        private const val VIEW_TYPE_DETAIL_OVERVIEW_HEADER = 1
        private const val VIEW_TYPE_REQUESTED_ITEMS_SECTION_HEADER = 2
        private const val VIEW_TYPE_REQUESTED_ITEM_HEADER = 3
        private const val VIEW_TYPE_SECTION_HEADER = 4
        private const val VIEW_TYPE_LOAD_MORE_CONVERSATION = 5
        private const val VIEW_TYPE_DETAIL_CONVERSATION = 6
        private const val VIEW_TYPE_TICKET_SUMMARY = 7
        private const val VIEW_TYPE_TICKET_SUMMARY_SKELETON = 8
        /**
         * Sentinel used by getSummaryPosition when there is no summary row.
         */
        private const val NO_POSITION = -1
    }

    /**
     * The adapter and its holders receive the listener as nullable, and each call is skipped when
     * it is null.
     */
    interface ConversationListener {
        fun onRefreshRequested()
        fun onTranslateClicked()
        fun onSummaryClicked()
        fun onRequestedItemSelected(selectedIndex: Int)
        fun onConversationTranslateClicked(viewModel: TicketConversationViewModel)
        fun onLoadMoreClicked()
    }

    interface WebResourceInterceptor {
        /**
         * Under the WebViewClient contract, returning null lets the WebView load the request
         * itself.
         */
        fun interceptRequest(request: WebResourceRequest): WebResourceResponse?
    }

    enum class  LoadingType {
        NONE, LOADING
    }

    /**
     * Its two view fields are filled by ButterKnife when the holder is built.
     */
    class LoadMoreConversationViewHolder(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.vgLoadMore)
        @JvmField
        var loadMoreVg: ViewGroup? = null

        @BindView(R.id.tvLoadMore)
        @JvmField
        var loadMoreTv: TextView? = null

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        init {
            bindViews()
        }

        fun bindLoadMore(
            additionalConversationLoadingType: LoadingType,
            count: Int,
            listener: ConversationListener?
        ) {
            loadMoreTv!!.let {
                ViewEventTracker.setTextValue(
                    it, when (additionalConversationLoadingType) {
                        // The plural text is chosen and filled in by count. Example: count 5 picks
                        // the "other" form with 5 inserted.
                        LoadingType.NONE -> String.format(itemView.context.resources.getQuantityString(R.plurals.additionalelementtitle, count, count))
                        LoadingType.LOADING -> itemView.context.getString(R.string.loading)
                    })
            }

            // This replaces the previous click listener on each bind. Clicks are always tracked
            // but reach the listener only in the NONE state, so taps while loading do nothing.
            loadMoreVg!!.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                if (additionalConversationLoadingType == LoadingType.NONE) {
                    listener?.onLoadMoreClicked()
                }
            }
        }
    }
}
