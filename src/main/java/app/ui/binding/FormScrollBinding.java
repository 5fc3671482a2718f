/*
 * Binds a form layout whose root is a ScrollView, exposing eleven children found by resource id
 * plus the root itself as scroll. inflate builds the layout and hands its root to bind, and bind
 * can also wrap a view that is already inflated. Children are resolved in a fixed order, and the
 * first one missing stops the process with a NullPointerException naming its resource. A
 * constructed binding therefore never holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also stored in scroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText notes;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView status;

  /**
   * Typed only as View, so no subclass methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  private FormScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView avatar,
      @NonNull TextView footer, @NonNull TextView email, @NonNull TextView name,
      @NonNull EditText notes, @NonNull ImageView photo, @NonNull TextView hint,
      @NonNull ScrollView scroll, @NonNull Button saveButton, @NonNull TextView status,
      @NonNull View divider, @NonNull EditText input) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.footer = footer;
    this.email = email;
    this.name = name;
    this.notes = notes;
    this.photo = photo;
    this.hint = hint;
    this.scroll = scroll;
    this.saveButton = saveButton;
    this.status = status;
    this.divider = divider;
    this.input = input;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout's own ScrollView root while still using
    // parent for layout params. addView below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296477;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296858;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131296885;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = 2131297069;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131297071;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131297072;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131297300;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = 2131297301;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // scroll is the root cast to ScrollView, not a looked-up child, because findChildViewById
      // searches only the root's descendants. This cast sits between lookups, so a non-ScrollView
      // root throws ClassCastException here, before divider is checked.
      ScrollView scroll = (ScrollView) rootView;

      // Once id is reassigned here, a later null reports divider's resource, not any earlier one.
      // The order of these assignments decides which name the error gives.
      id = 2131297519;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297835;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131297836;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast repeats the one made
      // for scroll.
      return new FormScrollBinding((ScrollView) rootView, avatar, footer, email, name, notes, photo,
          hint, scroll, saveButton, status, divider, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
