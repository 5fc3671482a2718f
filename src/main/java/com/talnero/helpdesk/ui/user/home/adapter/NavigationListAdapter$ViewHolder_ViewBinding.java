/*
 * Connects a NavigationListAdapter.ViewHolder to the image, title and divider views inside one
 * list row view, and later clears those references through unbind.
 */
package com.talnero.helpdesk.ui.user.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class NavigationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NavigationListAdapter.ViewHolder target;
    @UiThread
    public NavigationListAdapter$ViewHolder_ViewBinding(NavigationListAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the row has no view with that id or the
        // view has the wrong type, so a bad row layout fails immediately.
        target.image = (ImageView) Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        target.title = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        NavigationListAdapter.ViewHolder target = this.target;
        // The binding can be cleared only once; a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first and then the holder's view fields leaves the holder with no
            // references to the row's views.
            this.target = null;
            target.image = null;
            target.title = null;
            target.divider = null;
        }
    }
}
