/*
 * Connects the views of the asset create/edit screen's layout to the matching fields of an
 * AssetCreateEditActivity, and routes clicks on the done button to the activity's
 * onDoneButtonClick. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. unbind clears those fields and detaches the click listener. It can
 * run only once per binding.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class AssetCreateEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private AssetCreateEditActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the activity's
     * doneButton field has been cleared.
     */
    private View doneButtonView;

    @UiThread
    public AssetCreateEditActivity_ViewBinding(final AssetCreateEditActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string names both the field and the click method, so a missing btnDone
        // view produces an error that points at both.
        View view = Utils.findRequiredView(source, R.id.btnDone, "field 'doneButton' and method 'onDoneButtonClick'");
        target.doneButton = Utils.castView(view, R.id.btnDone, "field 'doneButton'", Button.class);
        doneButtonView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not run
        // onDoneButtonClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneButtonClick();
            }
        });
        target.svFormFieldRoot = Utils.findRequiredViewAsType(source, R.id.svFormFieldRoot, "field 'svFormFieldRoot'", ScrollView.class);
        target.vgMainSectionHolder1 = Utils.findRequiredViewAsType(source, R.id.vgMainSectionHolder1, "field 'vgMainSectionHolder1'", ViewGroup.class);
        target.vgCITypeSectionHolder = Utils.findRequiredViewAsType(source, R.id.vgCITypeSectionHolder, "field 'vgCITypeSectionHolder'", ViewGroup.class);
        target.vgMainSectionHolder2 = Utils.findRequiredViewAsType(source, R.id.vgMainSectionHolder2, "field 'vgMainSectionHolder2'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.formFields = Utils.findRequiredViewAsType(source, R.id.formFields, "field 'formFields'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AssetCreateEditActivity target = this.target;
        // Calling unbind a second time fails here rather than silently clearing fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.doneButton = null;
        target.svFormFieldRoot = null;
        target.vgMainSectionHolder1 = null;
        target.vgCITypeSectionHolder = null;
        target.vgMainSectionHolder2 = null;
        target.pbProgress = null;
        target.formFields = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button no longer keeps the destroyed activity alive.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
