/*
 * Wires the ticket settings activity to its layout. It looks up the root, toolbar and five
 * switches, assigns them to the activity's fields and puts a click listener on each switch that
 * calls the matching activity handler. The switch views are also kept in this object's fields, so
 * unbind can remove their listeners after clearing the activity's references. unbind may run once,
 * and a second call throws.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class SettingsTicketNotificationsActivity_ViewBinding implements Unbinder {
    private SettingsTicketNotificationsActivity target;

    /**
     * Kept only so unbind can detach the click listeners once the activity's own fields are null.
     */
    private View viewNewTicketCreated;
    private View viewNewResponse;
    private View viewStatusUpdate;
    private View viewAssignedToGroup;
    private View viewAssignedToMe;

    @UiThread
    public SettingsTicketNotificationsActivity_ViewBinding(SettingsTicketNotificationsActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        // findRequiredView fails when the id is absent, and castView then checks the type. Both
        // error messages name the field and the handler.
        View view = Utils.findRequiredView(source, R.id.settings_ticket_new_created, "field 'swNewTicketCreatedSwitch' and method 'onClickedSwNewTicketCreatedSwitch'");
        target.swNewTicketCreatedSwitch = Utils.castView(view, R.id.settings_ticket_new_created, "field 'swNewTicketCreatedSwitch'", Switch.class);
        // The same local variable is reused for each switch, so the view is saved here before
        // being reassigned.
        viewNewTicketCreated = view;
        // A debouncing listener collapses rapid repeated taps, so a quick double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the activity's handler, which reads the switch state and sends it to the
                // presenter.
                target.onClickedSwNewTicketCreatedSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_ticket_new_response, "field 'swNewResponseToTicket' and method 'onClickedSwNewResponseToTicket'");
        target.swNewResponseToTicket = Utils.castView(view, R.id.settings_ticket_new_response, "field 'swNewResponseToTicket'", Switch.class);
        viewNewResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSwNewResponseToTicket();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_ticket_status_update, "field 'swStatusUpdateOnTicket' and method 'onClickedSwStatusUpdateOnTicket'");
        target.swStatusUpdateOnTicket = Utils.castView(view, R.id.settings_ticket_status_update, "field 'swStatusUpdateOnTicket'", Switch.class);
        viewStatusUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSwStatusUpdateOnTicket();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_ticket_assigned_to_group, "field 'swAssignedToGroup' and method 'onClickedSwAssignedToGroup'");
        target.swAssignedToGroup = Utils.castView(view, R.id.settings_ticket_assigned_to_group, "field 'swAssignedToGroup'", Switch.class);
        viewAssignedToGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSwAssignedToGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_ticket_assigned_to_me, "field 'swAssignedToMe' and method 'onClickedSwAssignedToMe'");
        target.swAssignedToMe = Utils.castView(view, R.id.settings_ticket_assigned_to_me, "field 'swAssignedToMe'", Switch.class);
        viewAssignedToMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedSwAssignedToMe();
            }
        });
        // The toolbar has no click handler, so it is looked up by type alone.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsTicketNotificationsActivity target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.swNewTicketCreatedSwitch = null;
        target.swNewResponseToTicket = null;
        target.swStatusUpdateOnTicket = null;
        target.swAssignedToGroup = null;
        target.swAssignedToMe = null;
        target.toolbar = null;

        // Removing the listeners stops taps from calling into the activity after its fields have
        // been nulled.
        viewNewTicketCreated.setOnClickListener(null);
        viewNewTicketCreated = null;
        viewNewResponse.setOnClickListener(null);
        viewNewResponse = null;
        viewStatusUpdate.setOnClickListener(null);
        viewStatusUpdate = null;
        viewAssignedToGroup.setOnClickListener(null);
        viewAssignedToGroup = null;
        viewAssignedToMe.setOnClickListener(null);
        viewAssignedToMe = null;
    }
}
