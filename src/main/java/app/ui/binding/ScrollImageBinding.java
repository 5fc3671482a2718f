/*
 * Binds a layout whose root is a ScrollView containing an image and a text view, with the root
 * also kept in scroll. inflate produces the view tree and passes its root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  /**
   * The argument order is icon, text, scroll, which is not the field declaration order; bind
   * passes them to match.
   */
  private ScrollImageBinding(@NonNull ScrollView rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout's own root. Attaching to parent happens below and then
    // requires parent to be non-null.
    View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296597;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296613;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Cast from the root, not found by id, so scroll and getRoot() are one object. A
      // non-ScrollView root throws ClassCastException here.
      ScrollView scroll = (ScrollView) rootView;

      return new ScrollImageBinding((ScrollView) rootView, icon, text, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
