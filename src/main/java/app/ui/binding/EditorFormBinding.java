/*
 * Binds an editor form layout whose root is a LinearLayout, exposing eight children found by id
 * plus the root itself as container. The one-argument inflate delegates with no parent and no
 * attach. The three-argument form inflates the layout resource and forwards the root to bind. bind
 * looks up every child, failing fast with a NullPointerException that names the first missing
 * resource, and only then constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView helper;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView clear;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private EditorFormBinding(@NonNull LinearLayout rootView, @NonNull Button submit,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull LinearLayout footer,
      @NonNull TextView helper, @NonNull TextView label, @NonNull LinearLayout container,
      @NonNull TextView error, @NonNull ImageView clear) {
    this.rootView = rootView;
    this.submit = submit;
    this.input = input;
    this.icon = icon;
    this.footer = footer;
    this.helper = helper;
    this.label = label;
    this.container = container;
    this.error = error;
    this.clear = clear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to derive layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout root rather than parent.
    // Attaching is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the lookup that just failed, so the message after the block
    // names exactly that view. For example, a missing submit reports the name of 2131297069.
    missingId: {
      id = 2131296476;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296732;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131296733;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = 2131296857;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131296915;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = 2131297053;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131297069;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = 2131297071;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // container is not looked up because ViewBindings.findChildViewById searches only beneath
      // the root. The root itself is cast instead, so container and getRoot() hold the same view.
      LinearLayout container = (LinearLayout) rootView;

      return new EditorFormBinding((LinearLayout) rootView, submit, input, icon, footer, helper,
          label, container, error, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
