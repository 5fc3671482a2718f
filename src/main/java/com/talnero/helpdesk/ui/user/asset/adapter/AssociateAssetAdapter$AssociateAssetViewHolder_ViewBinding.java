/*
 * Binds the name and used-by text views of an associate-asset row to the holder's fields, failing
 * at construction if either id is missing from the layout. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class AssociateAssetAdapter$AssociateAssetViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is checked to reject a repeated call.
     */
    private AssociateAssetAdapter.AssociateAssetViewHolder target;

    @UiThread
    public AssociateAssetAdapter$AssociateAssetViewHolder_ViewBinding(AssociateAssetAdapter.AssociateAssetViewHolder target, View source) {
        super();
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, 2131297189, "field \'tvName\'", TextView.class);
        target.tvUsedBy = Utils.findRequiredViewAsType(source, 2131297816, "field \'tvUsedBy\'", TextView.class);
    }

    @Override
    public void unbind() {
        AssociateAssetAdapter.AssociateAssetViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvName = null;
        target.tvUsedBy = null;
    }
}
