/*
 * Shows a single list row that either offers to load hidden conversations or reports that a load
 * is running, and turns taps on it into a load request posted on the shared EventBus. The
 * constructor binds the views through ButterKnife, so showConversationState can only be called
 * after construction. Each call first clears the row and then applies one of the two states.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.event.TicketActionEvent;
import com.heapanalytics.android.internal.HeapInternal;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailLoadAdditionalConversationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root)
    ViewGroup vgRoot;
    @BindView(R.id.additional_conversation_text)
    TextView tvAdditionalConversationText;

    /**
     * Used only to resolve the string resources for the row text.
     */
    private Context context;
    /**
     * Receives a LOAD_ADDITIONAL_CONVERSATIONS event for each handled tap; subscribers decide what
     * loading means.
     */
    private EventBus eventBus;

    public TicketDetailLoadAdditionalConversationViewHolder(View itemView, Context context, EventBus eventBus) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        // Must run before any view field is used, since vgRoot and tvAdditionalConversationText
        // stay null until ButterKnife binds them.
        bindViews();
    }

    public void showConversationState(int numberOfHiddenConversation, boolean isLoadingMore) {
        resetViews();
        // Idle state formats the hidden count into the common_list_more string and makes the root
        // clickable; for 3 hidden conversations its placeholder is filled with 3. Loading state
        // shows common_action_loading and makes the root non-clickable, so taps during a load are
        // not handled as clicks and post no further events.
        if (!isLoadingMore) {
            HeapInternal.suppress_android_widget_TextView_setText(tvAdditionalConversationText, String.format(this.context.getString(R.string.common_list_more), numberOfHiddenConversation));
            vgRoot.setClickable(true);
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(tvAdditionalConversationText, this.context.getString(R.string.common_action_loading));
            vgRoot.setClickable(false);
        }
    }

    @OnClick(R.id.root)
    void loadAdditionalConversation() {
        eventBus.post(new TicketActionEvent(TicketActionEvent.TicketDetailEventType.LOAD_ADDITIONAL_CONVERSATIONS));
    }

    private void bindViews() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Clears the text and clickability left by an earlier call, so a recycled holder starts blank
     * before the new state is applied.
     */
    private void resetViews() {
        HeapInternal.suppress_android_widget_TextView_setText(tvAdditionalConversationText, "");
        itemView.setClickable(false);
    }
}
