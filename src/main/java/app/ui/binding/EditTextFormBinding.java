/*
 * Binds a form layout whose root is a LinearLayout to typed fields. inflate inflates one layout
 * resource, optionally attaches it to a parent, and passes the root to bind. bind finds five child
 * views in order and throws on the first one that is missing. rootLayout is the same object that
 * getRoot() returns.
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

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText usernameField;

  public final TextView subtitleText;

  /**
   * bind passes its arguments by position, so the two TextViews, labelText and subtitleText, must
   * stay in the same order here and in that call. A swap compiles but crosses the two views.
   */
  private EditTextFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull EditText usernameField, @NonNull TextView labelText, TextView subtitleText,
      @NonNull LinearLayout rootLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.usernameField = usernameField;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(2131492924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // id is updated before each search, so a break always reports the view that failed. For
    // example, if only the submit button is missing, the four earlier lookups succeed and id holds
    // the submit button's id.
    missingId: {
      id = 2131296475;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296770;
      EditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = 2131296771;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297365;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is itself the layout; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131297631;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new EditTextFormBinding((LinearLayout) rootView, iconImage, usernameField, labelText,
          subtitleText, rootLayout, submitButton);
    }
    // Only a break reaches this point; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
