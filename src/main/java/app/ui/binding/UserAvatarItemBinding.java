/*
 * Binds an item layout with a LinearLayout root holding a UserAvatarView, an icon and a title.
 * inflate builds the layout from its resource and passes the root to bind. bind resolves the three
 * children by id in a fixed order and throws a NullPointerException naming the first missing
 * resource. Only when all are present does it build the binding, so none of its fields is null.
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

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public final class UserAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private UserAvatarItemBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatar,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root. attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296647;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297189;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297885;
      // The lookup's return type is inferred from the variable. A view with this id that is not a
      // UserAvatarView therefore fails with ClassCastException rather than taking the missing-view
      // path.
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new UserAvatarItemBinding((LinearLayout) rootView, avatar, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
