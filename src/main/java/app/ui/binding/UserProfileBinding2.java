/*
 * Binds a LinearLayout user profile view: six row layouts, three image views, a title, name, email
 * and phone text views, a card layout and a custom avatar view. The single inflate overload
 * inflates the layout unattached, optionally adds it to parent, and calls bind. bind checks
 * children by id in field order and builds the instance only when every lookup finds a view. The
 * root is stored twice, as rootView and as detailRow, while the other fifteen fields point at
 * children beneath it.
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

public final class UserProfileBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final LinearLayout rowSixth;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final TextView titleText;

  /**
   * Not a child: bind assigns the root itself to this field, so detailRow and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  /**
   * Found by id under the root, so it is a different view from detailRow.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconTertiary;

  /**
   * Typed as the app's own view class. Because the lookup result is assigned to this type, a view
   * of another type under that id fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final UserAvatarView avatarView;

  private UserProfileBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout rowFirst,
      @NonNull LinearLayout rowSecond, @NonNull LinearLayout rowThird,
      @NonNull LinearLayout rowFourth, @NonNull LinearLayout rowFifth,
      @NonNull LinearLayout rowSixth, @NonNull ImageView iconPrimary, @NonNull TextView titleText,
      @NonNull LinearLayout detailRow, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull LinearLayout cardLayout,
      @NonNull ImageView iconSecondary, @NonNull ImageView iconTertiary,
      @NonNull UserAvatarView avatarView) {
    this.rootView = rootView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.iconPrimary = iconPrimary;
    this.titleText = titleText;
    this.detailRow = detailRow;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.cardLayout = cardLayout;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always choose parent and attachToParent. A true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static UserProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so parent only supplies layout params. The add below attaches
    // the view when requested.
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding2 bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left at the failed id. For example, if the first five rows are
    // found but rowSixth is not, id is 2131297041.
    missingId: {
      id = 2131297035;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = 2131297036;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = 2131297037;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = 2131297038;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = 2131297040;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = 2131297041;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = 2131297157;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = 2131297335;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view doubles as the detail row
      LinearLayout detailRow = (LinearLayout) rootView;

      // The detailRow cast just above sets no id, so a root that is not a LinearLayout throws
      // ClassCastException there, instead of being reported by resource name.
      id = 2131297491;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297492;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131297493;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131297494;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131297506;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = 2131297810;
      ImageView iconTertiary = ViewBindings.findChildViewById(rootView, id);
      if (iconTertiary == null) {
        break missingId;
      }

      // This is the last lookup: getting past it means all fifteen child lookups succeeded.
      id = 2131297882;
      UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as detailRow.
      return new UserProfileBinding2((LinearLayout) rootView, rowFirst, rowSecond, rowThird,
          rowFourth, rowFifth, rowSixth, iconPrimary, titleText, detailRow, nameText, emailText,
          phoneText, cardLayout, iconSecondary, iconTertiary, avatarView);
    }
    // Turns the failed id into its resource name. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
