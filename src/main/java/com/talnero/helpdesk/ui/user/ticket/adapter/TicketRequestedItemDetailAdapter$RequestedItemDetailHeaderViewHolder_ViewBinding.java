/*
 * Wires the ten views of the requested-item header row into its holder and releases them again.
 * The constructor resolves each id against the inflated row, checks the view's type and assigns it
 * to the matching holder field, so the holder's bind can use the fields as soon as construction
 * ends. unbind drops its own reference to the holder first, then nulls every field, and rejects a
 * second call.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class TicketRequestedItemDetailAdapter$RequestedItemDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private TicketRequestedItemDetailAdapter.RequestedItemDetailHeaderViewHolder target;

  @UiThread
  public TicketRequestedItemDetailAdapter$RequestedItemDetailHeaderViewHolder_ViewBinding(TicketRequestedItemDetailAdapter.RequestedItemDetailHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type,
    // construction fails instead of leaving a null field.
    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_quantity_label, "field 'tvQuantityLabel'", TextView.class);
    target.tvQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tvQuantityValue'", TextView.class);
    target.costContainer = Utils.findRequiredViewAsType(source, R.id.ll_cost_fields, "field 'costContainer'", LinearLayout.class);
    target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
    target.tvCostValue = Utils.findRequiredViewAsType(source, R.id.tv_cost_value, "field 'tvCostValue'", TextView.class);
    target.quantityAndCostContainer = Utils.findRequiredViewAsType(source, R.id.ll_quantity_and_cost_fields, "field 'quantityAndCostContainer'", LinearLayout.class);
    target.tvStageLabel = Utils.findRequiredViewAsType(source, R.id.tv_stage_label, "field 'tvStageLabel'", TextView.class);
    target.tvStageValue = Utils.findRequiredViewAsType(source, R.id.tv_stage_value, "field 'tvStageValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketRequestedItemDetailAdapter.RequestedItemDetailHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder, even though the
    // local copy is still used below.
    this.target = null;

    target.nivIcon = null;
    target.tvName = null;
    target.tvQuantityLabel = null;
    target.tvQuantityValue = null;
    target.costContainer = null;
    target.tvCostLabel = null;
    target.tvCostValue = null;
    target.quantityAndCostContainer = null;
    target.tvStageLabel = null;
    target.tvStageValue = null;
  }
}
