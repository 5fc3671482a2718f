/*
 * Wraps an inflated ConstraintLayout together with two nested bindings, so callers reach the child
 * views through typed fields instead of doing lookups. Either inflate overload inflates the layout
 * resource and hands the root to bind. bind finds the header and footer views by id, binds each
 * through its own binding class, and then builds the instance. bind can also be called directly on
 * a view inflated elsewhere. If any lookup fails, bind throws and no instance is made.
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

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ContentBinding header;

  @NonNull
  public final FooterBinding footer;

  private ConstraintContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ContentBinding header,
      @NonNull FooterBinding footer) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The view is attached
    // by hand below, which means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintContainerBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // error below names the first missing view. For example, if the header is present but the
    // footer is absent, id is left at 2131297855.
    missingId: {
      id = 2131297854;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, before the footer is looked up.
      ContentBinding binding_header = ContentBinding.bind(header);

      id = 2131297855;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      return new ConstraintContainerBinding((ConstraintLayout) rootView, content, binding_header,
          binding_footer);
    }
    // Turns the numeric id into its resource name for the message. This line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
