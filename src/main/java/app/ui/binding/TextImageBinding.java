/*
 * Binds a ConstraintLayout root holding a TextView, two ImageViews and a LinearLayout. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind finds the four children in
 * order and throws naming the first missing id, or else builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingImage;

  /**
   * leadingImage and trailingImage are both ImageViews, and bind passes them by position. A swap
   * in either place compiles but crosses the two images.
   */
  private TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView leadingImage, @NonNull LinearLayout bodyLayout,
      @NonNull ImageView trailingImage) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.leadingImage = leadingImage;
    this.titleText = titleText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, with attachToRoot false. The addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // id is refreshed before every lookup, so the exception names the view that failed. For
    // example, if only trailingImage is absent, the first three lookups succeed and its id is
    // reported.
    missingId: {
      id = 2131296818;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297381;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = 2131297382;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131297498;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as ClassCastException
      // after all children are found.
      return new TextImageBinding((ConstraintLayout) rootView, titleText, leadingImage, bodyLayout,
          trailingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
