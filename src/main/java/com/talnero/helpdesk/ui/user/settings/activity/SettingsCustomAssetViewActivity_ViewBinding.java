/*
 * Binds the views of the custom asset view settings screen onto its activity's fields and wires
 * the add-new-field button to the activity's click handler. The constructor looks each view up by
 * id in the given source view, and unbind undoes this only once by clearing the same fields and
 * detaching the listener. The two methods must stay in step whenever the layout or the activity's
 * fields change.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public final class SettingsCustomAssetViewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value here marks the binding as already
     * cleared.
     */
    private SettingsCustomAssetViewActivity target;

    private View newFieldBtnView;

    /**
     * Each required lookup throws if the id is absent from the source or the view has another
     * type, so a layout that lacks any of these ids fails at bind time rather than later on a null
     * field.
     */
    @UiThread
    public SettingsCustomAssetViewActivity_ViewBinding(final SettingsCustomAssetViewActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.primaryField = Utils.findRequiredViewAsType(source, R.id.primary_field, "field 'primaryField'", TextView.class);
        // The secondary field is read from the secondary_field_2 id.
        target.secondaryField = Utils.findRequiredViewAsType(source, R.id.secondary_field_2, "field 'secondaryField'", TextView.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line_1, "field 'layoutLine1'", LinearLayout.class);
        target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line_2, "field 'layoutLine2'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field_1, "field 'layoutField1'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field_2, "field 'layoutField2'", LinearLayout.class);
        target.layoutField3 = Utils.findRequiredViewAsType(source, R.id.layout_field_3, "field 'layoutField3'", LinearLayout.class);
        target.layoutField4 = Utils.findRequiredViewAsType(source, R.id.layout_field_4, "field 'layoutField4'", LinearLayout.class);
        // The button is looked up once and serves both the field and the listener, and the
        // description names both uses so a failed lookup reports each of them.
        View view = Utils.findRequiredView(source, R.id.new_field_btn, "field 'newFieldBtn' and method 'onAddNewFieldClicked'");
        target.newFieldBtn = Utils.castView(view, R.id.new_field_btn, "field 'newFieldBtn'", Button.class);
        // Kept here so unbind can still remove the listener after the activity's own field has
        // been set to null.
        newFieldBtnView = view;
        // The debouncing listener ignores further clicks until a re-enable step posted after the
        // first click has run on the main thread, so taps landing together start the add-field
        // action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewFieldClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsCustomAssetViewActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.toolbar = null;
        target.vgRoot = null;
        target.primaryField = null;
        target.secondaryField = null;
        target.layoutLine1 = null;
        target.layoutLine2 = null;
        target.layoutField1 = null;
        target.layoutField2 = null;
        target.layoutField3 = null;
        target.layoutField4 = null;
        target.newFieldBtn = null;
        // Removing the listener drops the anonymous class's reference to the activity, which the
        // button would otherwise keep alive.
        newFieldBtnView.setOnClickListener(null);
        newFieldBtnView = null;
    }
}
