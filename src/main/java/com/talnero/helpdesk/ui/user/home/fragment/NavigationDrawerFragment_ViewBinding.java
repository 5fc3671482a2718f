/*
 * Connects NavigationDrawerFragment to its root group, menu list and progress bar, and routes list
 * item clicks to the fragment's onClickMenu; unbind removes the listener and clears those
 * references.
 */
package com.talnero.helpdesk.ui.user.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

import ui.tracking.ViewEventTracker;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    private NavigationDrawerFragment target;

    private View menuListView;

    @UiThread
    public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View view) {
        this.target = target;
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        // The menu list is looked up once as a plain View so the same reference can be cast to
        // ListView for the field and kept for removing the click listener later.
        View listView = Utils.findRequiredView(view, R.id.menuList, "field 'menuList' and method 'onClickMenu'");
        target.menuList = (ListView) Utils.castView(listView, R.id.menuList, "field 'menuList'", ListView.class);
        // Kept so unbind can detach the item click listener even after the fragment's menuList
        // field has been cleared.
        this.menuListView = listView;
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View itemView, int position, long id) {
                // The press is recorded before onClickMenu runs, and only the position is passed
                // on, not the item view or id.
                ViewEventTracker.onViewPressed(itemView);
                target.onClickMenu(position);
            }
        });
        target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        // Like the other bindings, unbind can run only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.vgRoot = null;
            target.menuList = null;
            target.progressBar = null;
            ((AdapterView) this.menuListView).setOnItemClickListener(null);
            this.menuListView = null;
        }
    }
}
