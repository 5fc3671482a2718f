/*
 * A bottom-sheet dialog that asks the user to confirm closing one or more tickets, with an
 * optional checkbox to notify the requester. newInstance stores the ticket count and the checkbox
 * flag in the arguments bundle, and onCreate reads them back. onCreateView binds the views, and
 * onActivityCreated fills in the text and the checkbox state. Tapping Yes passes the checkbox
 * state to the listener and closes the sheet. Tapping No only closes it.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import app.template.TemplateRenderer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;

public class TicketCloseConfirmationDialogFragment extends BottomSheetDialogFragment {
    /**
     * Held only in this field and not in the arguments bundle. onActionYesClicked skips the
     * callback when it is null.
     */
    private OnTicketCloseConfirmedListener listener;

    @BindView(R.id.title) TextView tvTitle;
    @BindView(R.id.message) TextView tvMessage;
    @BindView(R.id.positiveButton) TextView tvActionYes;
    @BindView(R.id.negativeButton) TextView tvActionNo;
    @BindView(R.id.notify_requester) CheckBox cbNotifyRequester;

    private int ticketCount;
    private boolean showNotifyRequesterOption;

    private Unbinder unbinder;

    public static TicketCloseConfirmationDialogFragment newInstance(int ticketCount, boolean showNotifyRequesterOption, OnTicketCloseConfirmedListener listener) {
        TicketCloseConfirmationDialogFragment fragment = new TicketCloseConfirmationDialogFragment();
        fragment.setup(ticketCount, showNotifyRequesterOption, listener);
        return fragment;
    }

    /**
     * Count and flag go into arguments so readArguments can restore them in onCreate; setup must
     * run before the fragment is added, as setArguments requires.
     */
    protected void setup(int ticketCount, boolean showNotifyRequesterOption, OnTicketCloseConfirmedListener listener) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_KEY_NO_OF_TICKETS_TO_CLOSE", ticketCount);
        args.putBoolean("EXTRA_KEY_IS_SHOW_NOTIFY_REQUESTER_OPTION", showNotifyRequesterOption);
        setArguments(args);
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ticket_close_confirmation_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has read the arguments and onCreateView has bound the views, because
        // updateViews needs both.
        updateViews();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view goes away; the click handlers must not run
        // after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.positiveButton)
    public void onActionYesClicked() {
        if (listener != null) {
            // Reports the checkbox state. When the option is hidden, updateViews left the box
            // unchecked, so this passes false.
            listener.onTicketCloseConfirmed(cbNotifyRequester.isChecked());
        }
        dismiss();
    }

    @OnClick(R.id.negativeButton)
    public void onActionNoClicked() {
        dismiss();
    }

    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            // Falls back to 1 when the key is missing. The count selects the plural title; for
            // example, 3 uses the plural's "other" form in English.
            ticketCount = args.getInt("EXTRA_KEY_NO_OF_TICKETS_TO_CLOSE", 1);
            // Defaults to false when missing, which hides the checkbox and reports false.
            showNotifyRequesterOption = args.getBoolean("EXTRA_KEY_IS_SHOW_NOTIFY_REQUESTER_OPTION");
        }
    }

    private void updateViews() {
        // Starts checked only when the option is shown, and onActionYesClicked reads this state.
        cbNotifyRequester.setChecked(showNotifyRequesterOption);
        HeapInternal.suppress_android_widget_TextView_setText(cbNotifyRequester,
                TemplateRenderer.INSTANCE.render(getString(R.string.ticket_action_close_notifyRequester_mail)));
        // getQuantityText picks the plural form for ticketCount before the template is rendered.
        HeapInternal.suppress_android_widget_TextView_setText(tvTitle,
                TemplateRenderer.INSTANCE.render(getResources().getQuantityText(R.plurals.ticket_close_confirmation_title, ticketCount).toString()));
        HeapInternal.suppress_android_widget_TextView_setText(tvMessage, getString(R.string.common_ui_pleaseConfrim));

        // The checkbox is only hidden, never shown here, so its default layout visibility applies
        // when the option is on.
        if (!showNotifyRequesterOption) {
            cbNotifyRequester.setVisibility(View.GONE);
        }
    }

    /**
     * Callback that receives whether the user left the notify-requester box checked.
     */
    public interface OnTicketCloseConfirmedListener {
        void onTicketCloseConfirmed(boolean notifyRequester);
    }
}
