/*
 * Binds the user_avatar_row layout: a LinearLayout root with a ConstraintLayout row container, an
 * icon, a title, a UserAvatarView, and nested header and footer text sections. inflate builds the
 * tree detached, attaches it when asked, and calls bind. bind looks up six children in a fixed
 * order, casting or wrapping them as needed. It throws a NullPointerException naming the first id
 * it cannot find.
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

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public final class UserAvatarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatarView;

  /**
   * This field is filled from R.id.row_container, not R.id.container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FooterTextBinding footer;

  @NonNull
  public final HeaderTextBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private UserAvatarRowBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatarView,
      @NonNull ConstraintLayout container, @NonNull FooterTextBinding footer,
      @NonNull HeaderTextBinding header, @NonNull ImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_avatar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarRowBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      View container;
      id = R.id.row_container;
      // The container is fetched as a plain View and cast afterwards, so a row_container of
      // another type throws ClassCastException instead of the missing-view error.
      container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      ConstraintLayout binding_container = (ConstraintLayout) container;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      View footer;
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterTextBinding binding_footer = FooterTextBinding.bind(footer);

      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderTextBinding binding_header = HeaderTextBinding.bind(header);

      // The avatar is checked last, so it is reported only when all earlier views were found.
      id = R.id.user_avatar;
      UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Constructor order differs from lookup order: the avatar comes second here although it is
      // found last.
      return new UserAvatarRowBinding((LinearLayout) rootView, avatarView, binding_container,
          binding_footer, binding_header, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
