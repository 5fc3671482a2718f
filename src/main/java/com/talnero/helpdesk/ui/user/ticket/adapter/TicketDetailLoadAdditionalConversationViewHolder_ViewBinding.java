/*
 * Binds the conversation-loading holder's root and text views from its item view and routes clicks
 * on the root to loadAdditionalConversation. Unbind clears all of that and may run only once per
 * binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketDetailLoadAdditionalConversationViewHolder_ViewBinding implements Unbinder {
    private TicketDetailLoadAdditionalConversationViewHolder target;

    private View rootView;

    @UiThread
    public TicketDetailLoadAdditionalConversationViewHolder_ViewBinding(final TicketDetailLoadAdditionalConversationViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the layout has no
        // view with this id, so a bad layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.root, "field 'vgRoot' and method 'loadAdditionalConversation'");
        target.vgRoot = Utils.castView(view, R.id.root, "field 'vgRoot'", ViewGroup.class);
        // Kept so unbind can detach the click listener after the target's fields have been nulled.
        rootView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
        // past the current one, then forwards each accepted click to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loadAdditionalConversation();
            }
        });
        target.tvAdditionalConversationText = Utils.findRequiredViewAsType(source, R.id.additional_conversation_text, "field 'tvAdditionalConversationText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketDetailLoadAdditionalConversationViewHolder target = this.target;

        // Because target is nulled just below, a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.vgRoot = null;
        target.tvAdditionalConversationText = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
    }
}
