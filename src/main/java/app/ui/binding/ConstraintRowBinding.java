/*
 * Holds typed references to a ConstraintLayout row and its six child views: an icon, a button, two
 * text views, and a badge layout with its icon. The only entry point is bind, which takes an
 * already-inflated view, looks up each child by id in a fixed order, and passes them all to the
 * private constructor. ConstraintWrapperBinding's bind calls this for its nested row. If any child
 * is absent from the tree, the lookups stop and bind throws, so every instance has all seven views
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final ImageView badgeIcon;

  private ConstraintRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull Button actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout badgeLayout, @NonNull ImageView badgeIcon) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, because the cast just below throws
   * ClassCastException before any id is tried. Children are searched for beneath the root, not on
   * the root itself.
   */
  @NonNull
  public static ConstraintRowBinding bind(@NonNull View rootView) {
    // The root view doubles as the container
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Lookups run in declaration order and stop at the first null, with id keeping the failing id.
    // For example, if icon and actionButton are found but titleText is not, id is 2131297453 when
    // the block exits.
    missingId: {
      id = 2131297451;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297452;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297453;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297454;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297455;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131297456;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is passed twice, once as
      // rootView and once as container.
      return new ConstraintRowBinding((ConstraintLayout) rootView, container, icon, actionButton,
          titleText, subtitleText, badgeLayout, badgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this NullPointerException, which carries the resource name;
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
