/*
 * Shows a list of Option entries with a single row type, where each inflated row holds an optional
 * icon and a name. Each bind first resets the row, then applies the option's icon, name and
 * selected state, so a recycled row keeps nothing from its previous option.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import account.Option;
import ui.tracking.ViewEventTracker;

public class SelvoLinAdapter extends BaseSelectableAdapter {
  private Context context;

  public SelvoLinAdapter(Context context, List items) {
    super(items);
    this.context = context;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindOptionViewHolder((BaseSelectableViewHolder) holder, position);
  }

  @Override public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(2131493142, parent, false);
    return new OptionViewHolder(view);
  }

  public void bindOptionViewHolder(BaseSelectableViewHolder holder, int position) {
    // Every item must be an Option, since the cast throws ClassCastException otherwise.
    Option option = (Option) items.get(position);
    OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
    optionViewHolder.bindOption(option);
  }

  class OptionViewHolder extends BaseSelectableViewHolder {
    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvName) TextView tvName;
    private ColorStateList defaultNameColors;

    private OptionViewHolder(View itemView) {
      super(itemView, SelvoLinAdapter.this);

      bindViews();
      // Captured before any bind changes the color, so unselected rows can go back to the layout's
      // own colors.
      defaultNameColors = tvName.getTextColors();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    private void resetViews() {
      ivIcon.setImageDrawable(null);
      ViewEventTracker.setTextValue(tvName, "");
    }

    public void bindOption(Option option) {
      resetViews();

      // bind option icon
      if (option.getIconResource() != -1) {
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier option whose icon was -1.
        ivIcon.setImageResource(option.getIconResource());
        ivIcon.setVisibility(View.VISIBLE);
      } else {
        ivIcon.setVisibility(View.GONE);
      }

      // bind option name
      ViewEventTracker.setTextValue(tvName, option.getName());

      // bind option selection state
      if (option.isSelected()) {
        // Selected rows take the color from a theme attribute resolved through tvName, while
        // unselected rows get the saved defaults back.
        tvName.setTextColor(MaterialColors.getColor(tvName, 2130968966));
      } else {
        tvName.setTextColor(defaultNameColors);
      }
    }
  }
}
