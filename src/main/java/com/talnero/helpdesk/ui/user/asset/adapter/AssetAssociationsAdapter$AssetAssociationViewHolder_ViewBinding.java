/*
 * Wires each view of an asset association row to the matching field of its holder and later
 * releases them. The constructor finds every child of the source view by id and casts it to the
 * field's type, so a layout that lacks one fails when the binding is built rather than later in
 * bind. unbind nulls all the fields and the stored target. A second call then finds target null
 * and throws, so each binding can be released once.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class AssetAssociationsAdapter$AssetAssociationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled here; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private AssetAssociationsAdapter.AssetAssociationViewHolder target;

    @UiThread
    public AssetAssociationsAdapter$AssetAssociationViewHolder_ViewBinding(AssetAssociationsAdapter.AssetAssociationViewHolder target, View source) {
        super();
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, 2131296935, "field \'ivIcon\'", ImageView.class);
        target.tvDisplayType = Utils.findRequiredViewAsType(source, 2131296729, "field \'tvDisplayType\'", TextView.class);
        target.tvDisplayId = Utils.findRequiredViewAsType(source, 2131296727, "field \'tvDisplayId\'", TextView.class);
        target.tvDisplayStatus = Utils.findRequiredViewAsType(source, 2131296728, "field \'tvDisplayStatus\'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, 2131297629, "field \'tvSubject\'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131296661, "field \'tvDate\'", TextView.class);
        // The avatar is looked up as the project's UserAvatarView, so the cast is checked against
        // that custom view class.
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, 2131297882, "field \'workspaceAvatarView\'", UserAvatarView.class);
    }

    @Override
    public void unbind() {
        AssetAssociationsAdapter.AssetAssociationViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.ivIcon = null;
        target.tvDisplayType = null;
        target.tvDisplayId = null;
        target.tvDisplayStatus = null;
        target.tvSubject = null;
        target.tvDate = null;
        target.workspaceAvatarView = null;
    }
}
