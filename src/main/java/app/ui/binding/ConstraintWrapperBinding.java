/*
 * Inflates a ConstraintLayout whose single required child is bound as a ConstraintRowBinding,
 * giving callers the root and the typed row fields in one object. The inflate overloads produce a
 * view and pass it to bind. bind finds the row by id, delegates to ConstraintRowBinding.bind, and
 * only then constructs this wrapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Built from the child view found under the wrapper's root, so its getRoot returns that child,
   * not this wrapper's root.
   */
  @NonNull
  public final ConstraintRowBinding row;

  private ConstraintWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintRowBinding row) {
    this.rootView = rootView;
    this.content = content;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the child is inflated unattached and
    // then added by hand.
    View root = inflater.inflate(2131492916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintWrapperBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = 2131296571;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      // If any of the row's six children is missing, this call throws from inside the row binding,
      // with that child's id in the message.
      ConstraintRowBinding binding_row = ConstraintRowBinding.bind(row);

      return new ConstraintWrapperBinding((ConstraintLayout) rootView, content, binding_row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
