/*
 * Gives typed access to a card layout whose root is a LinearLayout, with its five required
 * children held in final fields. inflate builds the view tree from a layout resource and passes
 * its root to bind, and bind can also take a view that already exists. bind resolves every child
 * by resource id before the private constructor runs, so a finished binding holds no null fields.
 * A missing child instead raises a NullPointerException that names its resource.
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

public final class CardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView badge, @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.badge = badge;
    this.subtitle = subtitle;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the new views layout params from the parent
    // but still returns the layout's own root for bind. The root is then attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493181, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if the 2131297357 lookup returns null, the message names that resource.
    missingId: {
      id = 2131296740;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131297357;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297358;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297359;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297609;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CardBinding((LinearLayout) rootView, container, badge, subtitle, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
