/*
 * Binds a LinearLayout root holding a UserAvatarView and two TextViews. inflate builds the tree,
 * optionally attaches it, and passes it to bind. bind finds the avatar and both texts in order,
 * throwing on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public final class UserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final UserAvatarView userAvatar;

  @NonNull
  public final TextView userNameText;

  /**
   * userNameText and emailText are both TextViews, passed by position from bind. Their order here
   * must match that call or the two texts swap silently.
   */
  private UserAvatarBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView userAvatar,
      @NonNull TextView userNameText, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.userAvatar = userAvatar;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. Attaching goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(2131493134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Because id is set before each search, a break names the lookup that failed. For example, if
    // the avatar is missing, its id is reported and neither text is searched for.
    missingId: {
      id = 2131296473;
      // findChildViewById is generic in its return type, so the result is assigned as a
      // UserAvatarView.
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = 2131296732;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = 2131297189;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new UserAvatarBinding((LinearLayout) rootView, userAvatar, userNameText, emailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
