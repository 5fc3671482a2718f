/*
 * Binds the views of an associated-CI row to the holder's fields and sends taps on the
 * more-options button to the holder's onDissociateCIClicked. The button view is found once. It is
 * stored both as the holder's ImageView field and in dissociateView, and it is given a debouncing
 * click listener. unbind nulls the fields, removes that listener through dissociateView and
 * releases it, and throws IllegalStateException if the binding was already released.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class AssociatedCIListAdapter$AssociatedCIItemViewHolder_ViewBinding implements Unbinder {
    private AssociatedCIListAdapter.AssociatedCIItemViewHolder target;
    /**
     * Kept here so unbind can still remove the click listener after the holder's field has been
     * nulled.
     */
    private View dissociateView;

    @UiThread
    public AssociatedCIListAdapter$AssociatedCIItemViewHolder_ViewBinding(AssociatedCIListAdapter.AssociatedCIItemViewHolder target, View source) {
        super();
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, 2131297335, "field \'tvName\'", TextView.class);
        target.tvCiType = Utils.findRequiredViewAsType(source, 2131297492, "field \'tvCiType\'", TextView.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, 2131297040, "field \'layoutLine1\'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, 2131297035, "field \'layoutField1\'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, 2131297036, "field \'layoutField2\'", LinearLayout.class);
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, 2131297882, "field \'workspaceAvatarView\'", UserAvatarView.class);
        View view = Utils.findRequiredView(source, 2131297157, "field \'moreOptionsBtn\' and method \'onDissociateCIClicked\'");
        // castView checks that the view found above is an ImageView, reusing it rather than
        // looking up the id a second time.
        target.moreOptionsBtn = Utils.castView(view, 2131297157, "field \'moreOptionsBtn\'", ImageView.class);
        this.dissociateView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap triggers a single dissociate call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDissociateCIClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AssociatedCIListAdapter.AssociatedCIItemViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvName = null;
        target.tvCiType = null;
        target.layoutLine1 = null;
        target.layoutField1 = null;
        target.layoutField2 = null;
        target.workspaceAvatarView = null;
        target.moreOptionsBtn = null;
        // Removing the listener stops the row's view from calling back into a holder whose fields
        // are now null.
        this.dissociateView.setOnClickListener(null);
        this.dissociateView = null;
    }
}
