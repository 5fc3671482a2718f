/*
 * Binds the ten views of an AssetItemViewHolder row to the holder's fields by their R.id values:
 * the name, CI type and asset type texts, two line layouts, four field containers and the
 * workspace avatar. Each lookup is required, so a layout missing any of these ids fails when the
 * binding is built, and the field's description appears in the error. unbind nulls every field and
 * its own target. Calling it again after that throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class AssetItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the views were already released.
   */
  private AssetItemViewHolder target;

  @UiThread
  public AssetItemViewHolder_ViewBinding(AssetItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCiType = Utils.findRequiredViewAsType(source, R.id.tv_ci_type, "field 'tvCiType'", TextView.class);
    target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line_1, "field 'layoutLine1'", LinearLayout.class);
    target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line_2, "field 'layoutLine2'", LinearLayout.class);
    target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field_1, "field 'layoutField1'", LinearLayout.class);
    target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field_2, "field 'layoutField2'", LinearLayout.class);
    target.layoutField3 = Utils.findRequiredViewAsType(source, R.id.layout_field_3, "field 'layoutField3'", LinearLayout.class);
    target.layoutField4 = Utils.findRequiredViewAsType(source, R.id.layout_field_4, "field 'layoutField4'", LinearLayout.class);
    target.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.workspace_avatar_view, "field 'workspaceAvatarView'", UserAvatarView.class);
    target.tvAssetType = Utils.findRequiredViewAsType(source, R.id.tv_asset_type, "field 'tvAssetType'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any later unbind hits the check above and throws,
    // instead of running on a released holder.
    this.target = null;

    target.tvName = null;
    target.tvCiType = null;
    target.layoutLine1 = null;
    target.layoutLine2 = null;
    target.layoutField1 = null;
    target.layoutField2 = null;
    target.layoutField3 = null;
    target.layoutField4 = null;
    target.workspaceAvatarView = null;
    target.tvAssetType = null;
  }
}
