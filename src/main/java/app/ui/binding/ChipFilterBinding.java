/*
 * Inflates or attaches to the chip_filter layout and keeps typed references to its views, so
 * callers use fields instead of repeated id lookups. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, then passes it to bind. bind looks up each
 * required child and fails on the first one it cannot find. The footer and header children are
 * wrapped in their own FooterTextBinding and HeaderTextBinding objects. Two pairs of fields are
 * aliases: chip and emptyFilterSelect hold the same Chip, and itemLayout and contentLayout both
 * hold the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FooterTextBinding footer;

  @NonNull
  public final HeaderTextBinding header;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Chip emptyFilterSelect;

  @NonNull
  public final Chip chip;

  @NonNull
  public final LinearLayout contentLayout;

  private ChipFilterBinding(@NonNull LinearLayout rootView, @NonNull View anchorView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout container,
      @NonNull FooterTextBinding footer, @NonNull HeaderTextBinding header,
      @NonNull LinearLayout itemLayout, @NonNull TextView titleText,
      @NonNull Chip emptyFilterSelect) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.chipGroup = chipGroup;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.emptyFilterSelect = emptyFilterSelect;
    // These aliases are set here rather than passed in, so configuring chip or emptyFilterSelect
    // changes the same view, and the same holds for contentLayout and itemLayout.
    this.chip = emptyFilterSelect;
    this.contentLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false still lets the root's layout_ attributes become
    // parent's layout params. Because the view is then added by hand, parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.chip_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // reported. For example, with both container and filter_title gone, id still holds
    // R.id.container at the break.
    missingId: {
      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      View footer;
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The found child itself must be a TextView, since FooterTextBinding.bind casts it.
      FooterTextBinding binding_footer = FooterTextBinding.bind(footer);

      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderTextBinding binding_header = HeaderTextBinding.bind(header);

      // The root is used as itemLayout instead of a looked-up child, so this cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.filter_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_filter_select;
      Chip emptyFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterSelect == null) {
        break missingId;
      }

      return new ChipFilterBinding((LinearLayout) rootView, anchorView, chipGroup, container,
          binding_footer, binding_header, itemLayout, titleText, emptyFilterSelect);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
