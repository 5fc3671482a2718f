/*
 * Binds a LinearLayout root holding a divider View, a TextView and a footer LinearLayout. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind treats the root itself as
 * innerLayout, then finds the three children in order, throwing on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * innerLayout comes second in the parameter list but is the root itself. The call in bind passes
   * the root twice, first as rootView and then as innerLayout.
   */
  private NestedLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull View footerDivider, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false; the addView below
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(2131493130, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout innerLayout = (LinearLayout) rootView;

      // From here, id holds the current lookup's id. For example, if the footer layout is missing,
      // the divider and title were found and the footer layout's id is reported.
      id = 2131296460;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = 2131296461;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296465;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new NestedLayoutBinding((LinearLayout) rootView, innerLayout, footerDivider, titleText,
          footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
