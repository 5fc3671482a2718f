/*
 * Inflates a LinearLayout and binds two of its children: a LinearLayout kept as content, and a
 * view bound through ToolbarBinding and kept as section. inflate produces the root and calls bind,
 * and bind can also be used on a view inflated another way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the container bindings that reuse their root, this content is a child found by id, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ToolbarBinding section;

  private ItemContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ToolbarBinding section) {
    this.rootView = rootView;
    this.content = content;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent adds the view afterwards, so it
    // requires a non-null parent.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296395;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297759;
      // Looked up as a plain View, because only ToolbarBinding.bind needs its specific type.
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      ToolbarBinding binding_section = ToolbarBinding.bind(section);

      // The root is cast to LinearLayout only here, after both lookups and the nested bind have
      // succeeded.
      return new ItemContainerBinding((LinearLayout) rootView, content, binding_section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
