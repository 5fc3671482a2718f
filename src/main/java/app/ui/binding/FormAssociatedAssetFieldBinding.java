/*
 * Binds the form_associated_asset_field layout: an add-asset button, a divider and label for the
 * selected section, the asset list, and an included error row kept as a nested
 * FormFieldErrorBinding. The single inflate overload always takes a parent argument, then hands
 * the inflated root to bind, which finds each child with plain findViewById and builds the binding
 * in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talnero.helpdesk.R;

/**
 * Binds form_associated_asset_field.
 */
public final class FormAssociatedAssetFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAssetButton;

  @NonNull
  public final View selectedDivider;

  @NonNull
  public final TextView selectedLabel;

  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final FormFieldErrorBinding errorLayout;

  private FormAssociatedAssetFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addAssetButton, @NonNull View selectedDivider,
      @NonNull TextView selectedLabel, @NonNull RecyclerView assetList,
      @NonNull FormFieldErrorBinding errorLayout) {
    this.rootView = rootView;
    this.addAssetButton = addAssetButton;
    this.selectedDivider = selectedDivider;
    this.selectedLabel = selectedLabel;
    this.assetList = assetList;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormAssociatedAssetFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.form_associated_asset_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormAssociatedAssetFieldBinding bind(@NonNull View rootView) {
    // No lookup result is checked: a child absent from the layout is stored as null, and an absent
    // error_layout reaches FormFieldErrorBinding.bind as null, where the cast to TextView passes
    // and the nested binding holds null; a view of the wrong class instead throws
    // ClassCastException at its assignment.
    return new FormAssociatedAssetFieldBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.add_asset_button), rootView.findViewById(R.id.selected_divider),
        rootView.findViewById(R.id.selected_label), rootView.findViewById(R.id.asset_list),
        FormFieldErrorBinding.bind(rootView.findViewById(R.id.error_layout)));
  }
}
