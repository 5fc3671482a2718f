/*
 * Ties the main LinearLayout screen to its button, frames, scroll view and footer, plus two nested
 * bindings: one through WebViewBinding and one through ToolbarBinding. inflate inflates the layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * children by id in field order and binds each nested view as soon as it is found. It fails on the
 * first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Bound from the child view, so its own getRoot is that child. Any failure inside
   * WebViewBinding.bind propagates before the later lookups run.
   */
  @NonNull
  public final WebViewBinding panel;

  @NonNull
  public final ToolbarBinding section;

  /**
   * Same object as the root: bind casts the root to LinearLayout instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout footerLayout;

  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout contentFrame, @NonNull WebViewBinding panel,
      @NonNull ToolbarBinding section, @NonNull LinearLayout bodyLayout,
      @NonNull ScrollView scrollContent, @NonNull FrameLayout overlayFrame,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.panel = panel;
    this.section = section;
    this.bodyLayout = bodyLayout;
    this.scrollContent = scrollContent;
    this.overlayFrame = overlayFrame;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. With attachToParent true, it must be
    // non-null.
    View root = inflater.inflate(2131492908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed id. For example, if actionButton
    // and contentFrame are found but the panel is not, id is 2131296955 when the block ends.
    missingId: {
      id = 2131296517;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296814;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296955;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      WebViewBinding binding_panel = WebViewBinding.bind(panel);

      id = 2131296963;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The toolbar binding is made before the scroll view lookup, so a failure in the toolbar's
      // own children is reported even if later views are also missing.
      ToolbarBinding binding_section = ToolbarBinding.bind(section);

      // The root view doubles as the body layout
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // The body cast just above sets no id, so a root that is not a LinearLayout throws
      // ClassCastException before this lookup, rather than producing a missing-view error.
      id = 2131297645;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131297847;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131297848;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new MainScreenBinding((LinearLayout) rootView, actionButton, contentFrame,
          binding_panel, binding_section, bodyLayout, scrollContent, overlayFrame, footerLayout);
    }
    // Reached only through a break, and names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
