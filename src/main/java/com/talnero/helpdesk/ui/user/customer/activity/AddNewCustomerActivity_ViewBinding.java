/*
 * Looks up each view AddNewCustomerActivity uses in the source view, casts it to the field's type
 * and stores it on the activity. Every lookup is required, so a missing or wrongly typed view
 * fails during binding, and the description string names the field in the error. The done button
 * also gets a debouncing click listener that calls onDoneButtonClick. unbind nulls every bound
 * field and removes that listener, and it may run only once.
 */
package com.talnero.helpdesk.ui.user.customer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it to tell a first call from
     * a repeated one.
     */
    private AddNewCustomerActivity target;

    /**
     * Kept apart from the doneButton field because unbind nulls that field before it needs the
     * view again to clear its listener.
     */
    private View doneButtonView;

    @UiThread
    public AddNewCustomerActivity_ViewBinding(final AddNewCustomerActivity addNewCustomerActivity, View source) {
        this.target = addNewCustomerActivity;

        View view;
        addNewCustomerActivity.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        addNewCustomerActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view really is a Button.
        view = Utils.findRequiredView(source, R.id.button_done, "field 'doneButton' and method 'onDoneButtonClick'");
        addNewCustomerActivity.doneButton = (Button) Utils.castView(view, R.id.button_done, "field 'doneButton'", Button.class);
        doneButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
        // onDoneButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                addNewCustomerActivity.onDoneButtonClick();
            }
        });
        addNewCustomerActivity.nameLabel = (TextView) Utils.findRequiredViewAsType(source, R.id.label_name, "field 'nameLabel'", TextView.class);
        addNewCustomerActivity.name = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_name, "field 'name'", EditText.class);
        addNewCustomerActivity.emailLabel = (TextView) Utils.findRequiredViewAsType(source, R.id.label_email, "field 'emailLabel'", TextView.class);
        addNewCustomerActivity.email = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'email'", EditText.class);
        addNewCustomerActivity.title = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_title, "field 'title'", EditText.class);
        addNewCustomerActivity.phone = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'phone'", EditText.class);
        addNewCustomerActivity.backgroundInformation = (EditText) Utils.findRequiredViewAsType(source, R.id.background_information, "field 'backgroundInformation'", EditText.class);
        addNewCustomerActivity.nameErrorTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.error_name, "field 'nameErrorTextView'", TextView.class);
        addNewCustomerActivity.emailErrorTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.error_email, "field 'emailErrorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the null check and the clearing act on one reference; a
        // second call finds null and reaches the throw below.
        AddNewCustomerActivity addNewCustomerActivity = this.target;
        if (addNewCustomerActivity != null) {
            this.target = null;
            addNewCustomerActivity.vgRoot = null;
            addNewCustomerActivity.toolbar = null;
            addNewCustomerActivity.doneButton = null;
            addNewCustomerActivity.nameLabel = null;
            addNewCustomerActivity.name = null;
            addNewCustomerActivity.emailLabel = null;
            addNewCustomerActivity.email = null;
            addNewCustomerActivity.title = null;
            addNewCustomerActivity.phone = null;
            addNewCustomerActivity.backgroundInformation = null;
            addNewCustomerActivity.nameErrorTextView = null;
            addNewCustomerActivity.emailErrorTextView = null;
            // Removing the listener drops the anonymous listener's reference to the activity.
            this.doneButtonView.setOnClickListener(null);
            this.doneButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
