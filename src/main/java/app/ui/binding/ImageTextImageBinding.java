/*
 * Binds a LinearLayout root holding an image, a text and a second image to typed fields. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind finds the three children in
 * order and throws, naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView trailingImage;

  /**
   * The two ImageViews share a type, so swapping leadingImage and trailingImage in the call in
   * bind would compile and quietly cross them.
   */
  private ImageTextImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingImage,
      @NonNull TextView messageText, @NonNull ImageView trailingImage) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.messageText = messageText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as this layout's root. The addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(2131493125, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Each lookup writes its id first, so a null result breaks out with that id. For example, if
    // leadingImage is absent, its id is reported and neither later lookup runs.
    missingId: {
      id = 2131297061;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = 2131297189;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131297498;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type gives
      // ClassCastException, not a missing-view message.
      return new ImageTextImageBinding((LinearLayout) rootView, leadingImage, messageText,
          trailingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
