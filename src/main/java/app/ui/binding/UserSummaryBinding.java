/*
 * Binds a summary layout with a LinearLayout root containing a header LinearLayout, a title, a
 * subtitle and a UserAvatarView; the root is also exposed as body. inflate builds the layout and
 * hands the root to bind. bind looks up the four children by id and throws a NullPointerException
 * naming the first one missing.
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

public final class UserSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView title;

  private UserSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull LinearLayout header, @NonNull TextView subtitle, @NonNull UserAvatarView avatar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout's root. attachToParent true adds it to
    // parent below, which requires parent to be non-null.
    View root = inflater.inflate(2131493180, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break carries out the id last assigned. For example, a missing title leaves id at
    // 2131297059, which getResourceName turns into the name used in the error.
    missingId: {
      id = 2131296821;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131297058;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297059;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297060;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // body is the root cast, not a child, since the lookups only search beneath the root. body
      // and getRoot() therefore return the same view.
      LinearLayout body = (LinearLayout) rootView;

      return new UserSummaryBinding((LinearLayout) rootView, body, header, subtitle, avatar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
