/*
 * Binds a profile layout with a LinearLayout root holding a UserAvatarView, three text views, an
 * icon and two buttons. inflate builds the layout resource and passes the root to bind, and bind
 * can also wrap an existing view. bind looks up all seven children by id, in ascending id order,
 * and throws a NullPointerException naming the first missing resource. The constructed binding
 * therefore has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public final class UserProfileBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private; bind is the only caller and supplies every view already checked for null.
   */
  private UserProfileBinding3(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatar,
      @NonNull TextView description, @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull Button primaryButton, @NonNull TextView name, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.subtitle = subtitle;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.name = name;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout root for bind. When attachToParent is true
    // the root is added to parent here, which must then be non-null.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If, say, avatar and description are found but the 2131297189 lookup returns null, the block
    // exits with id equal to 2131297189. The message then carries that resource's name.
    missingId: {
      id = 2131296473;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296732;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131297189;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297380;
      // Each typed lookup casts unchecked to the variable's type. A view with this id that is not
      // a Button throws ClassCastException instead of taking the missing-view path.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131297649;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131297706;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297821;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new UserProfileBinding3((LinearLayout) rootView, avatar, description, subtitle, icon,
          primaryButton, name, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
