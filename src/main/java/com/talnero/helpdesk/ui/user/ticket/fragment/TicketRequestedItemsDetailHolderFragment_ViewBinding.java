/*
 * Attaches and detaches the holder fragment's ViewPager field. The constructor finds
 * R.id.requested_items_detail in the inflated view and assigns it as a ViewPager; Butter Knife's
 * required lookup fails when the view is missing or has another type. unbind nulls that field and
 * drops the target.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class TicketRequestedItemsDetailHolderFragment_ViewBinding implements Unbinder {
    private TicketRequestedItemsDetailHolderFragment target;

    @UiThread
    public TicketRequestedItemsDetailHolderFragment_ViewBinding(TicketRequestedItemsDetailHolderFragment target, View source) {
        this.target = target;

        target.vpRequestedItemsDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.requested_items_detail, "field 'vpRequestedItemsDetail'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketRequestedItemsDetailHolderFragment target = this.target;
        // The target is cleared after the first unbind, so a second call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpRequestedItemsDetail = null;
    }
}
